package com.za.app.cab.business.professionalbreeder.bean;

import com.mcxtzhang.indexlib.a.a.b_2;

public class CityListBean extends b_2 {

    private String city;

    public String getCity() {
        return city;
    }

    /**
     * Overrides getTarget from b_2 to return the city, so it is null until a city is set.
     */
    @Override
    public String getTarget() {
        return city;
    }

    public CityListBean setCity(String city) {
        this.city = city;
        return this;
    }

    public CityListBean() {
    }

    public CityListBean(String city) {
        this.city = city;
    }
}
