/*
 * Holds eleven string fields describing one dog, with a getter and setter for each and no other
 * logic. It declares no constructor and implements no interface, so every field is null until its
 * setter runs. Values are stored exactly as given, with no trimming, parsing or null checks.
 */
package com.za.app.cab.business.breed.bean;

public class DogBloodDnaInfo {

    /**
     * Stored as a String, so no date format is enforced here; callers must parse it themselves.
     */
    private String birthdate;
    private String breeder;
    /**
     * Kept apart from dogBreed and dogBreedCnName below, so a screen that shows both breed forms
     * reads each one separately.
     */
    private String colorFlagName;
    private String dogBreed;
    private String dogBreedCnName;
    private String dogOwner;
    private String gender;
    private String nameCn;
    /**
     * nameCn and nameEn are separate fields; neither is filled in from the other, so either can be
     * null on its own.
     */
    private String nameEn;
    private String nickname;
    private String pedigreeCertifiedCode;

    public String getBirthdate() {
        return birthdate;
    }

    public String getBreeder() {
        return breeder;
    }

    public String getColorFlagName() {
        return colorFlagName;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCnName() {
        return dogBreedCnName;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public String getGender() {
        return gender;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public void setColorFlagName(String colorFlagName) {
        this.colorFlagName = colorFlagName;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCnName(String dogBreedCnName) {
        this.dogBreedCnName = dogBreedCnName;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }
}
