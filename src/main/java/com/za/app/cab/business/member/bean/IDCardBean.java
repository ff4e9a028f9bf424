package com.za.app.cab.business.member.bean;

/**
 * Id of an uploaded photo (avatar, id card).
 */
public class IDCardBean {
    private String id;

    public String getId() {
        return id;
    }
}
