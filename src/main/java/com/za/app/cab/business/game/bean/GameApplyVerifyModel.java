/*
 * Holds three string values, newVip, order and rightVip, behind plain getters and setters with no
 * validation.
 */
package com.za.app.cab.business.game.bean;

public class GameApplyVerifyModel {

    /**
     * All three fields stay null until their setters are called.
     */
    private String newVip;
    private String order;
    private String rightVip;

    public String getNewVip() {
        return newVip;
    }

    public String getOrder() {
        return order;
    }

    public String getRightVip() {
        return rightVip;
    }

    public void setNewVip(String newVip) {
        this.newVip = newVip;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRightVip(String rightVip) {
        this.rightVip = rightVip;
    }
}
