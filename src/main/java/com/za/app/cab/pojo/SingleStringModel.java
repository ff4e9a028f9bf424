package com.za.app.cab.pojo;

/**
 * An answer (or request) that carries one string, e.g. an order id; the balance answer also carries moneyAmount.
 */
public class SingleStringModel {
    private String string;
    private String moneyAmount;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }
}
