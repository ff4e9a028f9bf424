/*
 * Holds the response for a video appraisal as a serializable set of dog and member fields plus
 * price, cartId and cardType. It has no logic: getters return what setters stored, so unset
 * strings are null and cardType is 0.
 */
package com.za.app.cab.business.cooperativeagency.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever fields change, and older
 * serialized instances then fail to load.
 */
public class VideoAppraisalResponBean implements Serializable {

    private String dogBirth;
    private String dogColor;
    private String dogGender;
    private String dogBreed;
    private String memberCode;
    private String dogNose;
    /**
     * Price is kept as text; callers that compute with it must parse it, and a blank or null value
     * reaches them unchanged.
     */
    private String price;
    private String cartId;
    private String dogColorCn;
    /**
     * Unlike the String cardType in VideoAppraisalListBean, this one is a primitive int, so it
     * can't be null and reads 0 when never set; moving values between the two beans needs a
     * conversion.
     */
    private int cardType;
    private String dogBreedCn;
    private String memberName;
    private String dogName;

    public int getCardType() {
        return cardType;
    }

    public String getCartId() {
        return cartId;
    }

    public String getDogBirth() {
        return dogBirth;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCn() {
        return dogBreedCn;
    }

    public String getDogColor() {
        return dogColor;
    }

    public String getDogColorCn() {
        return dogColorCn;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
    }

    public String getDogNose() {
        return dogNose;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPrice() {
        return price;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDogBirth(String dogBirth) {
        this.dogBirth = dogBirth;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCn(String dogBreedCn) {
        this.dogBreedCn = dogBreedCn;
    }

    public void setDogColor(String dogColor) {
        this.dogColor = dogColor;
    }

    public void setDogColorCn(String dogColorCn) {
        this.dogColorCn = dogColorCn;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setDogNose(String dogNose) {
        this.dogNose = dogNose;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
