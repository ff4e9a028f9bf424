package com.za.app.cab.business.breed.bean;

/**
 * A certificate organisation (or a fur colour of it) offered by the replacement form.
 */
public class CertificateOrgModel {
    private String id;
    private String name;
    private String dogColorMarkCn;
    private String dogColorMarkCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDogColorMarkCn() {
        return dogColorMarkCn;
    }

    public String getDogColorMarkCode() {
        return dogColorMarkCode;
    }
}
