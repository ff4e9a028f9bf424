package com.za.app.cab.business.champion.bean;

/**
 * Answer of a champion-title login application: the cart items to pay and whether blood and DNA samples are on file.
 */
public class ChampionLoginSecondModel {
    private String cartIds;
    private boolean submitBlood;
    private boolean submitDna;

    public String getCartIds() {
        return cartIds;
    }

    public boolean isSubmitBlood() {
        return submitBlood;
    }

    public boolean isSubmitDna() {
        return submitDna;
    }
}
