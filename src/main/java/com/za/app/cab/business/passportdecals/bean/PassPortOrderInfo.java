package com.za.app.cab.business.passportdecals.bean;

/**
 * Order created for a passport-decal application.
 */
public class PassPortOrderInfo {
    private String id;

    public String getId() {
        return id;
    }
}
