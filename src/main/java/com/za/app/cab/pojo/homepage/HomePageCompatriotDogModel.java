/*
 * Holds eight string fields describing a dog, read and written only through plain getters and
 * setters with no parsing, checks or copying. Each field is null until set, and birthdate stays
 * text, so any date handling happens in callers.
 */
package com.za.app.cab.pojo.homepage;

public class HomePageCompatriotDogModel {

    /**
     * Kept as the raw string supplied; an empty string and null are different values here, and
     * nothing converts one into the other.
     */
    private String birthdate;
    private String colorFlag;
    private String dna;
    private String gender;
    private String nameEn;
    private String pedigreeCertifiedCode;
    private String picture;
    /**
     * picture and studDogCoverImg are independent; setting one leaves the other unchanged.
     */
    private String studDogCoverImg;

    public String getBirthdate() {
        return birthdate;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDna() {
        return dna;
    }

    public String getGender() {
        return gender;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public String getPicture() {
        return picture;
    }

    public String getStudDogCoverImg() {
        return studDogCoverImg;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDna(String dna) {
        this.dna = dna;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStudDogCoverImg(String studDogCoverImg) {
        this.studDogCoverImg = studDogCoverImg;
    }
}
