package com.za.app.cab.business.cooperativeagency.bean;

/**
 * A cooperating agency in the search list. orgSite holds its sites separated by '/'.
 */
public class AgencySearchBean {
    private String name;
    private String orgType;
    private String address;
    private String tel;
    private String orgSite;

    public String getName() {
        return name;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getOrgSite() {
        return orgSite;
    }
}
