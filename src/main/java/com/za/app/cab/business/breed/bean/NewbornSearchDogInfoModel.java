/*
 * Holds the details of one dog as 20 String fields with getters and setters and no logic, so
 * nothing is parsed, defaulted or checked and each field stays null until set. Every field name
 * here also appears in NewBornDogRegisterBean. The two classes share no type, so moving data
 * between them means copying field by field. This class has no createDate, canEdit, kennelName or
 * refund fields.
 */
package com.za.app.cab.business.breed.bean;

public class NewbornSearchDogInfoModel {

    /**
     * The identifier is kept as text, and no link to birthCerRegCode or snCode is enforced here.
     */
    private String id;
    /**
     * reviewState and reviewRemarks are independent, so setting a new state does not clear older
     * remarks.
     */
    private String reviewState;
    private String reviewRemarks;
    private String dogBirthday;
    private String breeder;
    /**
     * dogBreed and dogBreedName are separate values that the class never reconciles.
     */
    private String dogBreed;
    private String dogBreedName;
    private String dogEnName;
    private String dogGender;
    /**
     * Both DNA fields are Strings despite the is prefix. Their getters are therefore
     * getIsDnaParentsCompare and getIsDnaArchive, and any test on them compares text.
     */
    private String isDnaParentsCompare;
    private String isDnaArchive;
    private String birthCerRegCode;
    private String snCode;
    /**
     * The mdog fields are declared before the fdog fields here, the reverse of
     * NewBornDogRegisterBean. Declaration order has no effect on the accessors.
     */
    private String mdogName;
    private String mdogPedigreeCertified;
    private String fdogName;
    /**
     * fmdogBreedCertifiedCode sits among the fdog fields but is a single value, with no separate
     * per-side copy in this class.
     */
    private String fmdogBreedCertifiedCode;
    private String fdogPedigreeCertified;
    /**
     * memberCode and colorFlag are free text, and no code list or format is applied to them.
     */
    private String memberCode;
    private String colorFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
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

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }
}
