package com.za.app.cab.business.breed.bean;

/**
 * Answer of the register-card check: whether the card belongs to a new-born dog certificate
 * (null when the server doesn't say).
 */
public class CheckRegisterIdBean {
    private Boolean isNewDogBirthCertificate;

    public Boolean isIsNewDogBirthCertificate() {
        return isNewDogBirthCertificate;
    }
}
