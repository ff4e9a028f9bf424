/*
 * Pairs a province's display name with its value; both are only read, never set.
 */
package com.za.app.cab.business.breed.bean;

/**
 * A province with cooperating organisations.
 */
public class ProvinceListModel {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
