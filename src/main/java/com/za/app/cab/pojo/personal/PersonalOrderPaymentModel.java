package com.za.app.cab.pojo.personal;

/**
 * Order created for a show entry.
 */
public class PersonalOrderPaymentModel {
    private String id;

    public String getId() {
        return id;
    }
}
