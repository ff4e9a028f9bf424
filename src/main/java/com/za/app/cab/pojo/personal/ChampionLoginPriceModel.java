package com.za.app.cab.pojo.personal;

/**
 * Name and price of a champion-title login.
 */
public class ChampionLoginPriceModel {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
