package com.za.app.cab.business.game.bean;

/**
 * A contact of the show's cost page.
 */
public class NewGameCost {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
