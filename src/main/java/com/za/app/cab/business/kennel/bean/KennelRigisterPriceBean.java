package com.za.app.cab.business.kennel.bean;

/**
 * Name and price of a registration or renewal.
 */
public class KennelRigisterPriceBean {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
