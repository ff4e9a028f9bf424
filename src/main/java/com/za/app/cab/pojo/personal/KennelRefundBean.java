/*
 * Serializable record of one kennel name refund. It holds the refund reason and state, creation
 * date, member name, type, end time and payment code, the original and new kennel names in Chinese
 * and English, a price, and review remarks, state and state code. All sixteen fields are strings
 * read and replaced through plain accessors with no checks or conversion.
 */
package com.za.app.cab.pojo.personal;

import java.io.Serializable;

public class KennelRefundBean implements Serializable {
    private String businessRefundReason;
    private String businessRefundState;
    private String createDate;
    private String id;
    /**
     * memberEndTime is a String like createDate. No date handling happens in this class, so any
     * comparison with the current time has to parse it first.
     */
    private String memberEndTime;
    private String memberName;
    private String memberType;
    /**
     * The new and original names are four independent strings. Nothing here compares the new names
     * with the original ones or requires both language versions to be present.
     */
    private String newNameCn;
    private String newNameEn;
    private String originalNameCn;
    private String originalNameEn;
    /**
     * paymentMemberCode is stored separately from memberName. Nothing links the two or checks that
     * they refer to the same member.
     */
    private String paymentMemberCode;
    /**
     * price is a String, so arithmetic needs parsing first. For example, a price of "100" must be
     * converted to a number before it can be added to anything, and a null or non-numeric text
     * would fail at that step.
     */
    private String price;
    private String reviewRemarks;
    /**
     * reviewState and reviewStateCode are kept side by side and set independently. Changing one
     * leaves the other unchanged.
     */
    private String reviewState;
    private String reviewStateCode;

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getNewNameCn() {
        return newNameCn;
    }

    public String getNewNameEn() {
        return newNameEn;
    }

    public String getOriginalNameCn() {
        return originalNameCn;
    }

    public String getOriginalNameEn() {
        return originalNameEn;
    }

    public String getPaymentMemberCode() {
        return paymentMemberCode;
    }

    public String getPrice() {
        return price;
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

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setNewNameCn(String newNameCn) {
        this.newNameCn = newNameCn;
    }

    public void setNewNameEn(String newNameEn) {
        this.newNameEn = newNameEn;
    }

    public void setOriginalNameCn(String originalNameCn) {
        this.originalNameCn = originalNameCn;
    }

    public void setOriginalNameEn(String originalNameEn) {
        this.originalNameEn = originalNameEn;
    }

    public void setPaymentMemberCode(String paymentMemberCode) {
        this.paymentMemberCode = paymentMemberCode;
    }

    public void setPrice(String price) {
        this.price = price;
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
