package com.za.app.cab.business.breed.bean;

/**
 * A cooperating hospital/organisation of a province.
 */
public class HospitalOrganizationInfoModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
