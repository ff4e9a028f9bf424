package com.za.app.cab.pojo;

/**
 * Request body that carries the user's token; request beans with more fields extend it.
 */
public class BaseRequestBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
