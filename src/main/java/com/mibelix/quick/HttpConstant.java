package com.mibelix.quick;

/**
 * Every endpoint is built on API_HOST, so changing it moves the login, order and role calls
 * together. The system property publisher.api.host points it at another server, such as the
 * stand-in in stubs/ on this machine.
 */
public class HttpConstant {
    private static final String API_HOST = System.getProperty("publisher.api.host", "https://api.publisher.example");
    public static final String INIT = API_HOST + "/publisher/sdk/v1/init";
    public static final String LOGIN = API_HOST + "/publisher/sdk/v1/user/slug";
    public static final String CREATE_ORDER = API_HOST + "/publisher/sdk/v1/order";
    public static final String CHANNEL_ROLE_ACTION = API_HOST + "/publisher/sdk/v1/data/role";
}
