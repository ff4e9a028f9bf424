/*
 * Holds one puppy recommendation summary as seven string fields with plain getters and setters. It
 * has no id field, so nothing in this bean alone identifies the dog it describes. Values are
 * stored as given with no validation.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class PupRecommendBean {

    /**
     * age : 年龄
     * city : 所在城市
     * coverImgId : 封面图片
     * dogBreed : 犬种类
     * gender : 性别
     * identificationFlag : 犬状态
     * price : 价格
     */

    private String age;
    private String city;
    /**
     * coverImgId is an id string, not image data, and must be resolved by the reader.
     */
    private String coverImgId;
    private String dogBreed;
    private String gender;
    private String identificationFlag;
    /**
     * price is text, so numeric handling and formatting happen in the caller.
     */
    private String price;

    /**
     * Getters return fields as stored, so unset values read as null.
     */
    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getPrice() {
        return price;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
