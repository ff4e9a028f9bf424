package com.za.app.cab.business.sku.bean;

/**
 * A vaccination or deworming entry of a pup listing: its name and date.
 */
public class ImmunitaireBean {
    private String name;
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
