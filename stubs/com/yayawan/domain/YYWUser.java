package com.yayawan.domain;

import java.util.UUID;

/** Stand-in for the yayawan channel SDK (not served here): a signed-in user, made from the name typed at login. */
public class YYWUser {

    public String uid;
    public String userName;
    public String token;

    public YYWUser(String userName) {
        this.userName = userName;
        this.uid = String.valueOf(Math.abs(userName.hashCode()));
        this.token = UUID.randomUUID().toString();
    }
}
