/*
 * Bundles seven string fields describing a dog and a show id, with plain getters and setters. It
 * implements Serializable, so an instance can be passed whole through Java serialization, for
 * example as a Serializable extra in a Bundle, and every field is included since none is
 * transient.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

public class DogAuthenticateModel  implements Serializable{

    private String birthday;
    private String dogBreed;
    private String dogFurColor;
    private String dogGender;
    private String dogName;
    private String mainShowId;
    private String stickerFlag;

    public String getBirthday() {
        return birthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogFurColor() {
        return dogFurColor;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
    }

    public String getMainShowId() {
        return mainShowId;
    }

    public String getStickerFlag() {
        return stickerFlag;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogFurColor(String dogFurColor) {
        this.dogFurColor = dogFurColor;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setMainShowId(String mainShowId) {
        this.mainShowId = mainShowId;
    }

    public void setStickerFlag(String stickerFlag) {
        this.stickerFlag = stickerFlag;
    }

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public DogAuthenticateModel() {
    }
}
