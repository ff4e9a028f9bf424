package com.za.app.cab.business.groom.bean;

/**
 * Name and price of a grooming or training exam.
 */
public class GroomAndTrainPaymentModel {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
