/*
 * Stores a username and password given once to the constructor; there are no setters to change
 * them.
 */
package com.bratelor.willpromote.entity;

/**
 * 登录用户
 */
public class User {
    private String username;
    private String passwd;

    public User(String username, String passwd) {
        this.username = username;
        this.passwd = passwd;
    }

    public String getUsername() {
        return username;
    }

    public String getPasswd() {
        return passwd;
    }
}
