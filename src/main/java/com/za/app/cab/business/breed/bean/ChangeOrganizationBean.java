package com.za.app.cab.business.breed.bean;

/**
 * Request body that moves a business (certificate, blood or DNA sample) to another organisation.
 */
public class ChangeOrganizationBean {
    private String id;
    private String businessId;
    private String orgId;
    private String orgName;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
