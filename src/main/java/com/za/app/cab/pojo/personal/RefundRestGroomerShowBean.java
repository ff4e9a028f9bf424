/*
 * Holds one show event record with a refund state: times, fee, hotel and venue ids, address,
 * referee, level, images, and review and refund state. Every field is a String that starts as
 * null. The accessors store and return values unchanged, so formats and consistency rest with
 * whoever fills the object.
 */
package com.za.app.cab.pojo.personal;

/**
 * 功能描述：美容赛事
 */
public class RefundRestGroomerShowBean {

    /**
     * The start, end and registration end times are unparsed Strings; nothing here checks their
     * order.
     */
    private String startTime;
    /**
     * The topic, registration and review image fields each hold a String with no format check.
     */
    private String topicImage;
    /**
     * A String, so the fee's format and unit are as received.
     */
    private String fee;
    /**
     * The hotel and venue ids are plain reference Strings, and nothing here looks them up.
     */
    private String hotelId;
    private String endTime;
    private String registerEndTime;
    private String referee;
    private String showAddress;
    /**
     * The test level is stored as free text.
     */
    private String testLevel;
    /**
     * The refund reason and businessRefundState track a refund separately from reviewStateCode.
     */
    private String businessRefundReason;
    /**
     * The show's code and its own id are separate values.
     */
    private String showCode;
    private String id;
    private String registerImage;
    private String venueId;
    /**
     * The show type is free text, not a checked enumeration.
     */
    private String showType;
    private String reviewImage;
    private String businessRefundState;
    private String showName;
    /**
     * No text review-state field exists alongside this code; only the code is stored.
     */
    private String reviewStateCode;

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFee() {
        return fee;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getId() {
        return id;
    }

    public String getReferee() {
        return referee;
    }

    public String getRegisterEndTime() {
        return registerEndTime;
    }

    public String getRegisterImage() {
        return registerImage;
    }

    public String getReviewImage() {
        return reviewImage;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowType() {
        return showType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setRegisterEndTime(String registerEndTime) {
        this.registerEndTime = registerEndTime;
    }

    public void setRegisterImage(String registerImage) {
        this.registerImage = registerImage;
    }

    public void setReviewImage(String reviewImage) {
        this.reviewImage = reviewImage;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }

    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
