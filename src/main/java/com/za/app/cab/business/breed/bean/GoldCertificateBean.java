/*
 * Holds one record of application and certificate data as plain values: every field is set and
 * read through its own get/set pair, with no validation, conversion or logic between them.
 * Implementing Serializable lets an instance be written whole by Java serialization, for example
 * into an Intent extra or Bundle, since every field is a String or a primitive. Fields start as
 * null, or as 0 and false for ecertFlag and refundable, until a setter or a deserializer fills
 * them, so readers must allow for unset values.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

public class GoldCertificateBean implements Serializable {

    private String applySource;
    private String birthCode;
    private String birthdate;
    /**
     * Breeder member code and name are kept apart from memberCode and memberName below; nothing
     * here ties the pairs together, so each must be set on its own.
     */
    private String breederMemberCode;
    private String breederMemberName;
    /**
     * Refund reason and state, like the review and payment states further down, are free text: the
     * bean holds whatever value it is given and never checks it against a set of allowed values.
     */
    private String businessRefundReason;
    private String businessRefundState;
    private String colorFlag;
    /**
     * Dates are kept as strings and never parsed here, so their format is exactly what the setter
     * received; comparing or sorting them needs parsing at the caller.
     */
    private String createDate;
    private String dogBreed;
    /**
     * Unlike the other flags this one is an int, while IdentityRecognitionBean and
     * MultiDogAgencyModeBean hold an ecertFlag as a String, so copying the value between these
     * beans needs an explicit conversion.
     */
    private int ecertFlag;
    private String femalePedigreeCertified;
    private String gender;
    private String id;
    private String identificationFlag;
    /**
     * Held as a String rather than a boolean, so deciding whether a record is cancelled is a
     * string comparison made by the caller.
     */
    private String isCanceled;
    private String malePedigreeCertified;
    private String memberCode;
    private String memberName;
    private String nameEn;
    private String nickname;
    private String paymentState;
    private String pedigreeCertified;
    /**
     * Primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean refundable;
    private String reviewRemarks;
    private String reviewState;
    private String reviewStateCode;

    public String getApplySource() {
        return applySource;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBreederMemberCode() {
        return breederMemberCode;
    }

    public String getBreederMemberName() {
        return breederMemberName;
    }

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public int getEcertFlag() {
        return ecertFlag;
    }

    public String getFemalePedigreeCertified() {
        return femalePedigreeCertified;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getIsCanceled() {
        return isCanceled;
    }

    public String getMalePedigreeCertified() {
        return malePedigreeCertified;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    /**
     * Named with get rather than is; code that looks up boolean properties only by the is prefix
     * will not find this one.
     */
    public boolean getRefundable() {
        return refundable;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBreederMemberCode(String breederMemberCode) {
        this.breederMemberCode = breederMemberCode;
    }

    public void setBreederMemberName(String breederMemberName) {
        this.breederMemberName = breederMemberName;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setEcertFlag(int ecertFlag) {
        this.ecertFlag = ecertFlag;
    }

    public void setFemalePedigreeCertified(String femalePedigreeCertified) {
        this.femalePedigreeCertified = femalePedigreeCertified;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setIsCanceled(String isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setMalePedigreeCertified(String malePedigreeCertified) {
        this.malePedigreeCertified = malePedigreeCertified;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }
}
