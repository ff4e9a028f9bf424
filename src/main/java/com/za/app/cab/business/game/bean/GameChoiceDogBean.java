/*
 * Holds the display details of one dog shown for selection: age, gender, owner, breed, image,
 * nickname, color flag, pedigree code and English name. All of them are strings with plain getters
 * and setters.
 */
package com.za.app.cab.business.game.bean;

//点击选犬
public class GameChoiceDogBean {

    /**
     * Age is text, not a number, so sorting or comparing it needs parsing first.
     */
    private String age;
    private String gender;
    private String dogOwner;
    private String dogBreed;
    private String img;
    private String nickname;
    private String colorFlag;
    /**
     * Coupon declares a field with this same name and type. The value is copied as-is, with no
     * format check.
     */
    private String pedigreeCertifiedCode;
    private String nameEn;

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getImg() {
        return img;
    }

    /**
     * The image value is stored unchanged. Whether it is a URL or a key is up to whoever loads it.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }
}
