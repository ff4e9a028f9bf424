/*
 * Holds values for one stud dog record as ten string fields and one int flag, each with a plain
 * getter and setter. No field is validated. Strings start null, but doorToDoorFlag starts at 0
 * because it is a primitive, so an unset flag cannot be told apart from an explicit 0.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class UpdateStudDogInformationBean {

    private String city;
    private String coverImgId;
    /**
     * Both dogId and id are kept and the holder does not relate them, so callers must fill each
     * one they need.
     */
    private String dogId;
    private int doorToDoorFlag;
    private String id;
    private String nickname;
    private String otherImgId;
    private String otherLabel;
    /**
     * Price is text, not a number, so no rounding or range check happens here.
     */
    private String price;
    private String recommendInfo;
    /**
     * Starts null and is set only through setToken.
     */
    private String token;

    public String getCity() {
        return city;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public String getDogId() {
        return dogId;
    }

    public int getDoorToDoorFlag() {
        return doorToDoorFlag;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtherImgId() {
        return otherImgId;
    }

    public String getOtherLabel() {
        return otherLabel;
    }

    public String getPrice() {
        return price;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public String getToken() {
        return token;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }

    public void setDoorToDoorFlag(int doorToDoorFlag) {
        this.doorToDoorFlag = doorToDoorFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOtherImgId(String otherImgId) {
        this.otherImgId = otherImgId;
    }

    public void setOtherLabel(String otherLabel) {
        this.otherLabel = otherLabel;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
