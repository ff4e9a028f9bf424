/*
 * Holds one agency record with dog details, member, payment, review and refund fields as plain
 * properties, with no logic or validation. Dates and states are all kept as strings, so any
 * parsing, comparison or formatting happens in the caller. The refund reason is typed Object and
 * the image list is a wildcard list, so callers must cast what they read. The refundable flag is
 * false until set.
 */
package com.za.app.cab.business.cooperativeagency.bean;

import java.util.List;

public class AgencyRefundBean {

    /**
     * Typed Object, so its runtime type is whatever the setter received; callers must check or
     * cast before use.
     */
    private Object businessRefundReason;
    /**
     * Kept as free text; this class accepts any value, including null.
     */
    private String businessRefundState;
    private String clubCode;
    private String createDate;
    /**
     * The birth date is stored as a string with no format check.
     */
    private String dogBirth;
    private String dogBreed;
    /**
     * Stored separately from dogBreed; nothing here derives one from the other or keeps them in
     * sync.
     */
    private String dogBreedCn;
    private String dogColor;
    /**
     * Stored independently of dogColor, so the two can disagree if set separately.
     */
    private String dogColorCn;
    private String dogGender;
    /**
     * Independent of dogGender; setting one never updates the other.
     */
    private String dogGenderDesc;
    private String dogName;
    private String id;
    private String memberCode;
    private String memberName;
    /**
     * Payment state and time are separate strings with no check that a time exists for a paid
     * state.
     */
    private String paymentState;
    private String paymentTime;
    /**
     * A primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean refundable;
    private String remarks;
    private String reviewState;
    /**
     * Not derived from reviewState; both must be set by the caller.
     */
    private String reviewStateDesc;
    private String runningNumber;
    private String videoId;
    /**
     * With a wildcard type, elements can only be read as Object, and the list can take no elements
     * other than null through this type.
     */
    private List<?> imgs;

    /**
     * Returns the stored reference as is; its runtime type decides what casts are valid.
     */
    public Object getBusinessRefundReason() {
        return businessRefundReason;
    }

    public void setBusinessRefundReason(Object businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public String getClubCode() {
        return clubCode;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDogBirth() {
        return dogBirth;
    }

    public void setDogBirth(String dogBirth) {
        this.dogBirth = dogBirth;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getDogBreedCn() {
        return dogBreedCn;
    }

    public void setDogBreedCn(String dogBreedCn) {
        this.dogBreedCn = dogBreedCn;
    }

    public String getDogColor() {
        return dogColor;
    }

    public void setDogColor(String dogColor) {
        this.dogColor = dogColor;
    }

    public String getDogColorCn() {
        return dogColorCn;
    }

    public void setDogColorCn(String dogColorCn) {
        this.dogColorCn = dogColorCn;
    }

    public String getDogGender() {
        return dogGender;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public String getDogGenderDesc() {
        return dogGenderDesc;
    }

    public void setDogGenderDesc(String dogGenderDesc) {
        this.dogGenderDesc = dogGenderDesc;
    }

    public String getDogName() {
        return dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * A boolean getter named with the is prefix, as bean conventions expect for a boolean
     * property.
     */
    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewStateDesc() {
        return reviewStateDesc;
    }

    public void setReviewStateDesc(String reviewStateDesc) {
        this.reviewStateDesc = reviewStateDesc;
    }

    public String getRunningNumber() {
        return runningNumber;
    }

    public void setRunningNumber(String runningNumber) {
        this.runningNumber = runningNumber;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this bean.
     */
    public List<?> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given reference without copying; a later change to that list shows through
     * getImgs.
     */
    public void setImgs(List<?> imgs) {
        this.imgs = imgs;
    }
}
