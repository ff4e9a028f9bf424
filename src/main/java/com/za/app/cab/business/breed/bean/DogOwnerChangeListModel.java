/*
 * Holds one row of an owner-change listing as a mutable, Serializable JavaBean of String
 * properties, each with a plain getter and setter. It carries the dog's names, breed, gender and
 * pedigree code, the origin and new owner's names and member codes, contact and location text, and
 * the review and refund status fields. Nothing is parsed, validated or derived, so every property
 * reads null until set and paired values stay exactly as the writer supplied them.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one shifts with any added or removed field or
 * public method, breaking deserialization of rows serialized earlier.
 */
public class DogOwnerChangeListModel implements Serializable {
    /**
     * A date kept as text with no enforced format, as are createDate and reviewTime.
     */
    private String birthdate;

    /**
     * businessRefundReason and businessRefundState are independent; a reason can be present
     * without a state and vice versa.
     */
    private String businessRefundReason;

    private String businessRefundState;

    /**
     * Held as one String; any list structure inside it is not interpreted here.
     */
    private String cartIds;

    private String city;

    private String colorFlag;

    private String createDate;

    private String dogBreedName;

    private String gender;

    private String id;

    private String identificationFlag;

    /**
     * A flag stored as text rather than boolean, so callers must compare strings; when unset it is
     * null, not false.
     */
    private String isOriginOwner;

    /**
     * mobile and newOwneSafeMobile are separate strings with no format check; neither is filled
     * from the other.
     */
    private String mobile;

    private String nameCn;

    private String nameEn;

    private String newOwneSafeMobile;

    /**
     * newOwnerMemberCode and originOwnerMemberCode are independent; nothing here stops them from
     * being equal or both null.
     */
    private String newOwnerMemberCode;

    private String newOwnerName;

    private String originOwnerMemberCode;

    private String originOwnerName;

    private String pedigreeCertifiedCode;

    /**
     * province and city are stored separately, with no check that the city belongs to the
     * province.
     */
    private String province;

    private String reviewRemarks;

    /**
     * reviewState and reviewStateCode are written by separate setters and never kept in step, so a
     * caller that changes one must set the other too.
     */
    private String reviewState;

    private String reviewStateCode;

    /**
     * reviewTime and reviewer stay null until set; nothing fills them when reviewState changes.
     */
    private String reviewTime;

    private String reviewer;

    public String getBirthdate() {
        return this.birthdate;
    }

    public String getBusinessRefundReason() {
        return this.businessRefundReason;
    }

    public String getBusinessRefundState() {
        return this.businessRefundState;
    }

    public String getCartIds() {
        return this.cartIds;
    }

    public String getCity() {
        return this.city;
    }

    public String getColorFlag() {
        return this.colorFlag;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getDogBreedName() {
        return this.dogBreedName;
    }

    public String getGender() {
        return this.gender;
    }

    public String getId() {
        return this.id;
    }

    public String getIdentificationFlag() {
        return this.identificationFlag;
    }

    public String getIsOriginOwner() {
        return this.isOriginOwner;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNameCn() {
        return this.nameCn;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    /**
     * Introspection takes the property name from the accessor as written, so this one is exposed
     * as newOwneSafeMobile.
     */
    public String getNewOwneSafeMobile() {
        return this.newOwneSafeMobile;
    }

    public String getNewOwnerMemberCode() {
        return this.newOwnerMemberCode;
    }

    public String getNewOwnerName() {
        return this.newOwnerName;
    }

    public String getOriginOwnerMemberCode() {
        return this.originOwnerMemberCode;
    }

    public String getOriginOwnerName() {
        return this.originOwnerName;
    }

    public String getPedigreeCertifiedCode() {
        return this.pedigreeCertifiedCode;
    }

    public String getProvince() {
        return this.province;
    }

    public String getReviewRemarks() {
        return this.reviewRemarks;
    }

    public String getReviewState() {
        return this.reviewState;
    }

    public String getReviewStateCode() {
        return this.reviewStateCode;
    }

    public String getReviewTime() {
        return this.reviewTime;
    }

    public String getReviewer() {
        return this.reviewer;
    }

    /**
     * Setters keep the exact reference passed in, null and empty strings included; nothing is
     * trimmed or rejected.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBreedName(String dogBreedName) {
        this.dogBreedName = dogBreedName;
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

    public void setIsOriginOwner(String isOriginOwner) {
        this.isOriginOwner = isOriginOwner;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNewOwneSafeMobile(String newOwneSafeMobile) {
        this.newOwneSafeMobile = newOwneSafeMobile;
    }

    public void setNewOwnerMemberCode(String newOwnerMemberCode) {
        this.newOwnerMemberCode = newOwnerMemberCode;
    }

    public void setNewOwnerName(String newOwnerName) {
        this.newOwnerName = newOwnerName;
    }

    public void setOriginOwnerMemberCode(String originOwnerMemberCode) {
        this.originOwnerMemberCode = originOwnerMemberCode;
    }

    public void setOriginOwnerName(String originOwnerName) {
        this.originOwnerName = originOwnerName;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }
}
