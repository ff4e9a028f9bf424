package com.za.app.cab.business.cooperativeagency.bean;

import com.za.app.cab.pojo.sys.User;

/**
 * The cooperating agency logged in through the organization login: its token and type (sent with
 * every request), and what the agency's "mine" page shows.
 */
public class AgencyUser {
    private String token;
    private String type;
    private String typeLabel;
    private String name;
    private String endDate;
    private String contactName;
    private String contactTel;
    private User.AddressBean address;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getName() {
        return name;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public User.AddressBean getAddress() {
        return address;
    }
}
