/*
 * Holds the eight String values of a newborn-dog registration request, including a token, behind
 * plain getters and setters with no checks, so any value, null included, is stored as given.
 */
package com.za.app.cab.business.breed.bean;

public class NewbornDogRegisterApplyBean {

    /**
     * The token is an ordinary String field with the same public accessors as every other value,
     * and nothing here masks or clears it.
     */
    private String token;
    private String identificationFlag;
    private String snCode;
    private String newDogOwnerCode;
    private String dnaSaveWay;
    private String hospitalCode;
    private String isDnaParentsCompare;
    private String birthCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getNewDogOwnerCode() {
        return newDogOwnerCode;
    }

    public void setNewDogOwnerCode(String newDogOwnerCode) {
        this.newDogOwnerCode = newDogOwnerCode;
    }

    public String getDnaSaveWay() {
        return dnaSaveWay;
    }

    public void setDnaSaveWay(String dnaSaveWay) {
        this.dnaSaveWay = dnaSaveWay;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getIsDnaParentsCompare() {
        return isDnaParentsCompare;
    }

    public void setIsDnaParentsCompare(String isDnaParentsCompare) {
        this.isDnaParentsCompare = isDnaParentsCompare;
    }

    /**
     * This is the standard bean getter. The one-argument overload below returns the same field, so
     * both always give the same result.
     */
    public String getBirthCode() {
        return birthCode;
    }

    // The argument is ignored; returns the stored birth code.
    public String getBirthCode(String birthCode) {
        return this.birthCode;
    }

    /**
     * This is the only way to change birthCode, since neither getter writes to it.
     */
    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }
}
