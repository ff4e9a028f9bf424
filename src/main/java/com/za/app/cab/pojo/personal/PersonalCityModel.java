package com.za.app.cab.pojo.personal;

/**
 * A city of the address picker.
 */
public class PersonalCityModel {
    private String cityId;
    private String city;

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }
}
