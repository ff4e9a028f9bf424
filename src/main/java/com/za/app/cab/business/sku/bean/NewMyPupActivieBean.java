/*
 * Holds a record's details as flat strings in a class that implements Serializable. Every field is
 * a String, so the whole object can go through standard Java serialization, for example as an
 * Intent or Bundle extra. No serialVersionUID is declared, so the runtime derives one from the
 * class structure, and changing the fields changes it. Health information is a single string here.
 * Review data is kept only at record level (reviewState, reviewRemarks), with no per-picture
 * remark or state. Accessors simply store and return values.
 */
package com.za.app.cab.business.sku.bean;

import java.io.Serializable;

public class NewMyPupActivieBean implements Serializable {
    /**
     * The four picture fields (back, front, life, side) are plain strings with no checking of
     * format.
     */
    private String backPic;
    private String birthCode;
    /**
     * birthdate is text, so no date parsing or validation happens in this bean.
     */
    private String birthdate;
    private String breedCnName;
    private String city;
    private String dogColorMarkCn;
    private String frontPic;
    private String gender;
    private String guarantee;
    /**
     * healthInfo is one string rather than the nested lists ActiveUpdateBean uses, so converting
     * between the two needs explicit mapping.
     */
    private String healthInfo;
    /**
     * The high and low estimates are independent strings; nothing keeps them in order or numeric.
     */
    private String highEstimatedPrice;
    private String identificationFlag;
    private String lifePic;
    private String linkman;
    private String lowEstimatedPrice;
    private String mobile;
    private String price;
    /**
     * reviewRemarks and reviewState cover the whole record; this class has no per-picture review
     * fields.
     */
    private String reviewRemarks;
    private String reviewState;
    private String sidePic;
    /**
     * state is a free-form string; no allowed values are enforced.
     */
    private String state;

    /**
     * Getters return the stored field directly, which may be null if it was never set or was not
     * in the serialized data.
     */
    public String getBackPic() {
        return backPic;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getCity() {
        return city;
    }

    public String getDogColorMarkCn() {
        return dogColorMarkCn;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public String getGender() {
        return gender;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getHealthInfo() {
        return healthInfo;
    }

    public String getHighEstimatedPrice() {
        return highEstimatedPrice;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getLifePic() {
        return lifePic;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLowEstimatedPrice() {
        return lowEstimatedPrice;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getSidePic() {
        return sidePic;
    }

    public String getState() {
        return state;
    }

    /**
     * Setters accept any value, including null, without checks.
     */
    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDogColorMarkCn(String dogColorMarkCn) {
        this.dogColorMarkCn = dogColorMarkCn;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public void setHealthInfo(String healthInfo) {
        this.healthInfo = healthInfo;
    }

    public void setHighEstimatedPrice(String highEstimatedPrice) {
        this.highEstimatedPrice = highEstimatedPrice;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setLifePic(String lifePic) {
        this.lifePic = lifePic;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLowEstimatedPrice(String lowEstimatedPrice) {
        this.lowEstimatedPrice = lowEstimatedPrice;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setSidePic(String sidePic) {
        this.sidePic = sidePic;
    }

    public void setState(String state) {
        this.state = state;
    }

}
