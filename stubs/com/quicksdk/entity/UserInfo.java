package com.quicksdk.entity;

/** Part of the channel SDK stand-in (stubs/): the channel's signed-in account. */
public class UserInfo {
    private String uid;
    private String userName;
    private String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
