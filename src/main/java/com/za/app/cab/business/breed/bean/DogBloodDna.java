/*
 * Stores six values, four strings and two booleans, with plain accessors and no logic or
 * validation. It declares no constructor, so the booleans start false and the strings null until
 * set.
 */
package com.za.app.cab.business.breed.bean;

public class DogBloodDna {

    private String applyChannel;
    private String dnaSaveWay;
    /**
     * Boolean fields use is-prefixed getters such as isDogDloodDna and isMine, keeping the field's
     * spelling as it stands, while the setters keep the set prefix.
     */
    private boolean dogDloodDna;
    private String hospitalCode;
    private boolean mine;
    /**
     * Kept as a String, so leading zeros or letters in the code are preserved exactly as received.
     */
    private String pedigreeCertifiedCode;

    public String getApplyChannel() {
        return applyChannel;
    }

    public String getDnaSaveWay() {
        return dnaSaveWay;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public boolean isDogDloodDna() {
        return dogDloodDna;
    }

    public boolean isMine() {
        return mine;
    }

    public void setApplyChannel(String applyChannel) {
        this.applyChannel = applyChannel;
    }

    public void setDnaSaveWay(String dnaSaveWay) {
        this.dnaSaveWay = dnaSaveWay;
    }

    public void setDogDloodDna(boolean dogDloodDna) {
        this.dogDloodDna = dogDloodDna;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }
}
