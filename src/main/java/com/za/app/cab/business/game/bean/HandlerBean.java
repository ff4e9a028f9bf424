/*
 * Exposes a handler's member code, name and mobile number through getters only; nothing here sets
 * them.
 */
package com.za.app.cab.business.game.bean;

/**
 * The handler found by member code.
 */
public class HandlerBean {
    private String memberCode;
    private String name;
    private String mobile;

    public String getMemberCode() {
        return memberCode;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
