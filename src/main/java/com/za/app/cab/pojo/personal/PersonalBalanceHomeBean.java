/*
 * Holds a single money amount as a String, so callers parse it before any arithmetic.
 */
package com.za.app.cab.pojo.personal;

public class PersonalBalanceHomeBean {

    private String moneyAmount;

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }
}
