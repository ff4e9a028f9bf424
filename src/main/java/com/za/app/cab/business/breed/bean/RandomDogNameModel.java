package com.za.app.cab.business.breed.bean;

/**
 * A suggested English dog name.
 */
public class RandomDogNameModel {
    private String dogName;

    public String getDogName() {
        return dogName;
    }
}
