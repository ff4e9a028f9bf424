/*
 * Pairs a city name with a checked flag. The constructor sets both, and setChecked or setCity
 * change them in place with no other logic.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class HotCityFilterBean {

    private String city;
    private boolean isChecked;

    public HotCityFilterBean(String city, boolean isChecked) {
        this.city = city;
        this.isChecked = isChecked;
    }

    public String getCity() {
        return city;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
