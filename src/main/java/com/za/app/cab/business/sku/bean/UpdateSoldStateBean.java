/*
 * Carries a record's birthCode and id with soldState and state as strings, with no validation.
 */
package com.za.app.cab.business.sku.bean;

public class UpdateSoldStateBean {
    private String birthCode;
    private String id;
    /**
     * soldState and state are separate fields, so a change to one does not alter the other.
     */
    private String soldState;
    private String state;

    public String getBirthCode() {
        return birthCode;
    }

    public String getId() {
        return id;
    }

    public String getSoldState() {
        return soldState;
    }

    public String getState() {
        return state;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSoldState(String soldState) {
        this.soldState = soldState;
    }

    public void setState(String state) {
        this.state = state;
    }
}
