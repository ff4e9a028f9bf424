/*
 * Holds one stud dog list entry as eight string fields, each with a plain getter and setter.
 * Nothing is computed or checked, so any field stays null until it is set, and values such as age,
 * price and state remain text.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class StudDogListBean {

    private String age;
    private String coverImgId;
    private String dogBreed;
    private String id;
    private String nickname;
    private String pedigreeCertified;
    /**
     * Kept as text, so any numeric formatting or comparison has to parse it first; a null or
     * non-numeric value passes through unchanged.
     */
    private String price;
    private String state;

    public String getAge() {
        return age;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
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

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }
}
