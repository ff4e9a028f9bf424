package com.za.app.cab.business.game.bean;

/**
 * A contact of the show's cost page.
 */
public class NewGameCost {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
