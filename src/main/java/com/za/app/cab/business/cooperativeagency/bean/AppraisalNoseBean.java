/*
 * Holds one dog nose appraisal record: registration code, breeder, dates, breed, English name,
 * gender and nose state, all as strings, plus a showDna flag. It has plain accessors only. Every
 * date stays a string, so any parsing or formatting belongs to the caller.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class AppraisalNoseBean {

    /**
     * Stored as given; this class does not check the registration code's format.
     */
    private String birthCerRegCode;
    private String breeder;
    private String createDate;
    /**
     * Kept as text, unlike a date type, so callers compare or format it themselves.
     */
    private String dogBirthday;
    private String dogBreed;
    private String dogEnName;
    private String dogGender;
    /**
     * The nose state is a string code; this class attaches no meaning to its values.
     */
    private String dogNoseState;
    /**
     * A primitive boolean, so it reads false until set; its accessors come before the others in
     * the class.
     */
    private boolean showDna;

    public boolean isShowDna() {
        return showDna;
    }

    public void setShowDna(boolean showDna) {
        this.showDna = showDna;
    }

    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public String getBreeder() {
        return breeder;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getDogEnName() {
        return dogEnName;
    }

    public void setDogEnName(String dogEnName) {
        this.dogEnName = dogEnName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public String getDogNoseState() {
        return dogNoseState;
    }

    public void setDogNoseState(String dogNoseState) {
        this.dogNoseState = dogNoseState;
    }
}
