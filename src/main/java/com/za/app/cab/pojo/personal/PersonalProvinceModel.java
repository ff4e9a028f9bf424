package com.za.app.cab.pojo.personal;

/**
 * A province of the address picker.
 */
public class PersonalProvinceModel {
    private String provinceId;
    private String province;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }
}
