package com.za.app.cab.business.professionalbreeder.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class CityListBean extends BaseIndexPinyinBean {

    private String city;

    public String getCity() {
        return city;
    }

    /**
     * Overrides getTarget from BaseIndexPinyinBean to return the city, so it is null until a city is set.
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
