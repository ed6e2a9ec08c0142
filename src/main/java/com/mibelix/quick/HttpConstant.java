package com.mibelix.quick;

/**
 * Every endpoint is built on API_HOST, so changing it moves the login, order and role calls
 * together.
 */
public class HttpConstant {
    private static final String API_HOST = "https://api.publisher.example";
    public static final String LOGIN = API_HOST + "/publisher/sdk/v1/user/slug";
    public static final String CREATE_ORDER = API_HOST + "/publisher/sdk/v1/order";
    public static final String CHANNEL_ROLE_ACTION = API_HOST + "/publisher/sdk/v1/data/role";
}
