package com.za.app.cab.business.breed.bean;

/**
 * Name and price of an application (certificate makeup/replacement, owner change, authentication, ...).
 */
public class ApplyConfimInfoPriceBean {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
