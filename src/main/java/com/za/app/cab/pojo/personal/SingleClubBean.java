/*
 * Holds one club's listing for display: name, contact person, phone, address and orgDogType, all
 * strings read through getters only.
 */
package com.za.app.cab.pojo.personal;

/**
 * A single-breed club.
 */
public class SingleClubBean {
    private String name;
    private String contact;
    private String tel;
    private String address;
    private String orgDogType;

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getOrgDogType() {
        return orgDogType;
    }
}
