package com.za.app.cab.pojo.personal;

/**
 * A district of the address picker.
 */
public class PersonalAreaModel {
    private String areaId;
    private String area;

    public String getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }
}
