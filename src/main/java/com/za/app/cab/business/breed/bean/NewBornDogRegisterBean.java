/*
 * Holds one newborn-dog registration record as 38 private fields, each with a getter and a setter,
 * and no other logic. Nothing here validates, converts or links values. Every field except canEdit
 * is a String, so dates, ages, flags and codes go in and come out as text in whatever form the
 * caller set. A new instance has every String null and canEdit false until setters run. Fields are
 * independent, so setting one never changes another.
 */
package com.za.app.cab.business.breed.bean;

public class NewBornDogRegisterBean {

    /**
     * The record identifier is held as text, so comparing two records means comparing strings with
     * equals rather than ordering them as numbers.
     */
    private String id;
    /**
     * The creation date is stored as given. No date format is parsed or enforced, so any string is
     * accepted.
     */
    private String createDate;
    private String businessState;
    private String reviewState;
    private String reviewStateCode;
    private String reviewRemarks;
    /**
     * This is the only primitive field, so it reads false on a fresh instance while the String
     * fields read null. An edit permission that was never set therefore looks the same as an
     * explicit false.
     */
    private boolean canEdit;
    /**
     * dogAgeFlag and dogAge are separate strings with no coupling in this class. A caller that
     * changes one must set the other itself if the two are meant to agree.
     */
    private String dogAgeFlag;
    private String dogAge;
    private String sameBatchNum;
    /**
     * dogBreed, dogBreedName and breedCnName are three unrelated fields here. None is derived from
     * another, so the code that builds the record must fill each one.
     */
    private String dogBreed;
    private String dogBreedName;
    private String breedCnName;
    private String dogEnName;
    private String dogGender;
    private String breedDate;
    private String dogBirthday;
    private String breeder;
    /**
     * fdogName and fdogPedigreeCertified pair with mdogName and mdogPedigreeCertified below.
     * fmdogBreedCertifiedCode has no separate mdog field, so the record carries one such value,
     * not one per side.
     */
    private String fdogName;
    private String fmdogBreedCertifiedCode;
    private String fdogPedigreeCertified;
    private String mdogName;
    private String mdogPedigreeCertified;
    private String colorFlag;
    private String dogColorMarkCn;
    /**
     * isDnaParentsCompare and isDnaArchive are Strings despite the is prefix. Their accessors are
     * therefore getIsX and setIsX, and any test on them must compare text rather than treat them
     * as booleans.
     */
    private String isDnaParentsCompare;
    private String isDnaArchive;
    private String birthCerRegCode;
    private String kennelName;
    private String snCode;
    private String memberCode;
    /**
     * identificationFlag, ecertFlag and the earlier colorFlag are free text like the other flags.
     * This class defines no allowed values for them.
     */
    private String identificationFlag;
    private String ecertFlag;
    private String printDate;
    private String pedigreeCertifiedCode;
    /**
     * This is another String-typed is field, read through getIsVerifySnCode. It is not linked to
     * snCode, so changing snCode does not reset it.
     */
    private String isVerifySnCode;
    /**
     * The refund reason and refund state are stored apart from businessState and reviewState.
     * Nothing here clears them when those states change.
     */
    private String businessRefundReason;
    private String businessRefundState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBusinessState() {
        return businessState;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    /**
     * This boolean getter uses the is prefix, unlike the String is fields, whose getters start
     * with getIs.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getDogAgeFlag() {
        return dogAgeFlag;
    }

    public void setDogAgeFlag(String dogAgeFlag) {
        this.dogAgeFlag = dogAgeFlag;
    }

    public String getDogAge() {
        return dogAge;
    }

    public void setDogAge(String dogAge) {
        this.dogAge = dogAge;
    }

    public String getSameBatchNum() {
        return sameBatchNum;
    }

    public void setSameBatchNum(String sameBatchNum) {
        this.sameBatchNum = sameBatchNum;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getDogBreedName() {
        return dogBreedName;
    }

    public void setDogBreedName(String dogBreedName) {
        this.dogBreedName = dogBreedName;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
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

    public String getBreedDate() {
        return breedDate;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public String getBreeder() {
        return breeder;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public String getFdogName() {
        return fdogName;
    }

    public void setFdogName(String fdogName) {
        this.fdogName = fdogName;
    }

    public String getFmdogBreedCertifiedCode() {
        return fmdogBreedCertifiedCode;
    }

    public void setFmdogBreedCertifiedCode(String fmdogBreedCertifiedCode) {
        this.fmdogBreedCertifiedCode = fmdogBreedCertifiedCode;
    }

    public String getFdogPedigreeCertified() {
        return fdogPedigreeCertified;
    }

    public void setFdogPedigreeCertified(String fdogPedigreeCertified) {
        this.fdogPedigreeCertified = fdogPedigreeCertified;
    }

    public String getMdogName() {
        return mdogName;
    }

    public void setMdogName(String mdogName) {
        this.mdogName = mdogName;
    }

    public String getMdogPedigreeCertified() {
        return mdogPedigreeCertified;
    }

    public void setMdogPedigreeCertified(String mdogPedigreeCertified) {
        this.mdogPedigreeCertified = mdogPedigreeCertified;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public String getDogColorMarkCn() {
        return dogColorMarkCn;
    }

    public void setDogColorMarkCn(String dogColorMarkCn) {
        this.dogColorMarkCn = dogColorMarkCn;
    }

    public String getIsDnaParentsCompare() {
        return isDnaParentsCompare;
    }

    public void setIsDnaParentsCompare(String isDnaParentsCompare) {
        this.isDnaParentsCompare = isDnaParentsCompare;
    }

    public String getIsDnaArchive() {
        return isDnaArchive;
    }

    public void setIsDnaArchive(String isDnaArchive) {
        this.isDnaArchive = isDnaArchive;
    }

    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public String getKennelName() {
        return kennelName;
    }

    public void setKennelName(String kennelName) {
        this.kennelName = kennelName;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public String getEcertFlag() {
        return ecertFlag;
    }

    public void setEcertFlag(String ecertFlag) {
        this.ecertFlag = ecertFlag;
    }

    /**
     * Like createDate, breedDate and dogBirthday, the print date is kept as text, so no date type
     * or ordering is applied to it.
     */
    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public String getIsVerifySnCode() {
        return isVerifySnCode;
    }

    public void setIsVerifySnCode(String isVerifySnCode) {
        this.isVerifySnCode = isVerifySnCode;
    }

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }
}
