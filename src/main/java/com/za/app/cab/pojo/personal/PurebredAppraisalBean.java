/*
 * Holds one purebred dog appraisal record: dog details, dates, site, review state, and refund
 * state and reason. Every field is a String that starts as null, and no member checks or converts
 * a value. Paired fields are kept apart, such as a state with its code and a breed with its
 * localized name, and setting one never updates the other.
 */
package com.za.app.cab.pojo.personal;

/**
 * 功能描述：纯种犬鉴定
 */
public class PurebredAppraisalBean {

    /**
     * The creation date, birthday and identification date are unparsed Strings, so date handling
     * happens outside this class.
     */
    private String createDate;
    private String dogBreed;
    /**
     * The review state and reviewStateCode are stored separately; the code version is the one to
     * use for comparisons, since the text form is not tied to it.
     */
    private String reviewState;
    private String reviewStateCode;
    /**
     * The refund reason and businessRefundState form a separate refund track, independent of the
     * review fields.
     */
    private String businessRefundReason;
    private String dogGender;
    private String id;
    private String birthday;
    /**
     * The localized breed name sits beside dogBreed with no link between them.
     */
    private String dogBreedCn;
    private String identifyDate;
    private String businessRefundState;
    /**
     * The identification site is stored as free text.
     */
    private String identifySite;
    private String dogName;

    public String getBirthday() {
        return birthday;
    }

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCn() {
        return dogBreedCn;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
    }

    public String getId() {
        return id;
    }

    public String getIdentifyDate() {
        return identifyDate;
    }

    public String getIdentifySite() {
        return identifySite;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCn(String dogBreedCn) {
        this.dogBreedCn = dogBreedCn;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifyDate(String identifyDate) {
        this.identifyDate = identifyDate;
    }

    public void setIdentifySite(String identifySite) {
        this.identifySite = identifySite;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }
}
