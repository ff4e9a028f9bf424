/*
 * Holds five values with a plain getter and setter for each: a token, a certified-code string, a
 * birthday string, an int urgent value and a list of DogBirthCertificateArray entries. No method
 * converts or checks anything.
 */
package com.za.app.cab.business.breed.bean;

import java.util.ArrayList;

public class BirthCertificateBean {

    private String token;
    private String fmdogBreedCertifiedCode;
    private String dogBirthday;
    /**
     * The list is kept by reference. The setter stores the caller's ArrayList and the getter
     * returns that same object, so changes made through either side are shared. It stays null
     * until it is set.
     */
    private ArrayList<DogBirthCertificateArray> dogBirthCertificateArray ;
    /**
     * Being a primitive int, it reads 0 when never set, and any int value is accepted.
     */
    private int urgent;

    public ArrayList<DogBirthCertificateArray> getDogBirthCertificateArray() {
        return dogBirthCertificateArray;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getFmdogBreedCertifiedCode() {
        return fmdogBreedCertifiedCode;
    }

    public String getToken() {
        return token;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setDogBirthCertificateArray(ArrayList<DogBirthCertificateArray> dogBirthCertificateArray) {
        this.dogBirthCertificateArray = dogBirthCertificateArray;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setFmdogBreedCertifiedCode(String fmdogBreedCertifiedCode) {
        this.fmdogBreedCertifiedCode = fmdogBreedCertifiedCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }
}
