package com.ralsatec.bean;

/**
 * The logged-in user handed to the game's login and switch-account listeners.
 */
public class UserInfo {
    private final String uid;
    private final String username;
    private final String token;

    public UserInfo(String uid, String username, String token) {
        this.uid = uid;
        this.username = username;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
