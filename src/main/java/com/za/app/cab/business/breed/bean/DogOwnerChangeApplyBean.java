/*
 * Carries the two values of an owner-change request, dogId and token, as plain strings stored
 * unchecked through its setters; it is not Serializable.
 */
package com.za.app.cab.business.breed.bean;

public class DogOwnerChangeApplyBean {
    private String dogId;

    private String token;

    public String getDogId() {
        return this.dogId;
    }

    public String getToken() {
        return this.token;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
