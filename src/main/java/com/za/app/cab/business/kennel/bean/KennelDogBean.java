/*
 * Describes one dog listed under a kennel: its age, breed, gender, id, certificate code, pictures,
 * price and state. Every field is a String, including age and price, so any number held in them
 * must be parsed by the caller. Fields are set and read only through the accessors, with no
 * defaults beyond null.
 */
package com.za.app.cab.business.kennel.bean;

/**
 * 明舍狗狗
 *
 *
 */

public class KennelDogBean {

    /**
     * Age is text, not a number, so sorting or comparing by it needs parsing first.
     */
    private String age;
    private String birthCerRegCode;
    /**
     * The colorFlag and identificationFlag fields are kept as strings; this class gives no meaning
     * to their values.
     */
    private String colorFlag;
    /**
     * The cover image id and the frontPic value are separate fields; neither is derived from the
     * other.
     */
    private String coverImgId;
    private String dogBreed;
    private String dogGender;
    private String dogId;
    private String frontPic;
    private String identificationFlag;
    /**
     * Price is a string, so an empty or missing price stays null or empty and is never turned into
     * zero here.
     */
    private String price;
    private String state;

    public String getAge() {
        return age;
    }

    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogId() {
        return dogId;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }
}
