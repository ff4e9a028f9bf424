/*
 * Holds three string fields with getters, setters and a toString for logging. Nothing is
 * validated, and the class has no other behaviour.
 */
package com.za.app.cab.business.breed.bean;

public class DogBirthCertificateArray {

    private String colorFlag;

    private String dogEnName;

    private String dogGender;

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDogEnName() {
        return dogEnName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDogEnName(String dogEnName) {
        this.dogEnName = dogEnName;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    @Override
    public String toString() {
        // Prints dogGender first, then dogEnName, then colorFlag, not in field order; a null field
        // shows up as the text null inside the quotes.
        return "DogBirthCertificateArray{" +
                "dogGender='" + dogGender + '\'' +
                ", dogEnName='" + dogEnName + '\'' +
                ", colorFlag='" + colorFlag + '\'' +
                '}';
    }
}
