/*
 * Pairs dogColorMarkCode with dogColorMarkCn in a mutable bean whose setters store values
 * unchecked; unlike the neighbouring models it does not implement Serializable.
 */
package com.za.app.cab.business.breed.bean;

public class DogHairColorModel {
    private String dogColorMarkCn;

    private String dogColorMarkCode;

    public String getDogColorMarkCn() {
        return this.dogColorMarkCn;
    }

    public String getDogColorMarkCode() {
        return this.dogColorMarkCode;
    }

    public void setDogColorMarkCn(String dogColorMarkCn) {
        this.dogColorMarkCn = dogColorMarkCn;
    }

    public void setDogColorMarkCode(String dogColorMarkCode) {
        this.dogColorMarkCode = dogColorMarkCode;
    }
}
