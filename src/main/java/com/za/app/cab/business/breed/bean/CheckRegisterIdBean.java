package com.za.app.cab.business.breed.bean;

/**
 * Answer of the register-card check: whether the card belongs to a new-born dog certificate
 * (null when the server doesn't say), and the card's chip number and authorization code.
 */
public class CheckRegisterIdBean {
    private Boolean isNewDogBirthCertificate;
    private String identificationFlag;
    private String snCode;

    public Boolean isIsNewDogBirthCertificate() {
        return isNewDogBirthCertificate;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getSnCode() {
        return snCode;
    }
}
