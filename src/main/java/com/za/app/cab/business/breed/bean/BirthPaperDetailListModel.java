/*
 * Holds nineteen properties: eighteen are Strings and viewType is an int. Each has its own getter
 * and setter that only read or assign that one field. No method touches more than one field, so
 * the class keeps no rule across fields. Callers must keep related values, such as the breed
 * fields or the review fields, consistent themselves.
 */
package com.za.app.cab.business.breed.bean;

public class BirthPaperDetailListModel{
    private String birthCerRegCode;
    /**
     * breedCnName, dogBreed and dogBreedName are stored separately. Setting one never updates the
     * others, so a breed change needs all three set.
     */
    private String breedCnName;
    private String breeder;
    private String businessState;
    private String colorFlag;
    /**
     * createDate and dogBirthday are free text that nothing here parses or checks. Code that sorts
     * or compares them must parse them first. Text order matches date order only for fixed-width
     * forms: "2020-01-05" sorts before "2020-11-01", but "2020-1-5" sorts after "2020-11-01".
     */
    private String createDate;
    private String dogBirthday;
    private String dogBreed;
    private String dogBreedName;
    private String dogEnName;
    private String dogGender;
    private String fmdogBreedCertifiedCode;
    private String id;
    /**
     * identificationFlag, reviewState and businessState are Strings rather than booleans or enums.
     * Any text, including null or "", is accepted, and checks must compare values with equals
     * rather than ==.
     */
    private String identificationFlag;
    /**
     * reviewRemarks is independent of reviewState, so clearing one leaves the other as it was.
     */
    private String reviewRemarks;
    private String reviewState;
    /**
     * Held as a String, so a value like "03" keeps its leading zero. Numeric use needs parsing by
     * the caller.
     */
    private String sameBatchNum;
    private String snCode;
    /**
     * The only primitive field. It starts at 0 rather than null, so an explicit 0 cannot be told
     * apart from a value that was never set.
     */
    private int viewType;

    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getBreeder() {
        return breeder;
    }

    public String getBusinessState() {
        return businessState;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedName() {
        return dogBreedName;
    }

    public String getDogEnName() {
        return dogEnName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getFmdogBreedCertifiedCode() {
        return fmdogBreedCertifiedCode;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getSameBatchNum() {
        return sameBatchNum;
    }

    public String getSnCode() {
        return snCode;
    }

    public int getViewType() {
        return viewType;
    }

    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedName(String dogBreedName) {
        this.dogBreedName = dogBreedName;
    }

    public void setDogEnName(String dogEnName) {
        this.dogEnName = dogEnName;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setFmdogBreedCertifiedCode(String fmdogBreedCertifiedCode) {
        this.fmdogBreedCertifiedCode = fmdogBreedCertifiedCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setSameBatchNum(String sameBatchNum) {
        this.sameBatchNum = sameBatchNum;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
