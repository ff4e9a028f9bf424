/*
 * Stores one event record as mutable fields, with a getter and setter each and no logic of its
 * own. It shares most field names with GroomEventListModel but is not Parcelable. It also adds
 * registerImage, reviewImage and reviewStateCode, so converting between the two types means
 * copying fields by hand and dropping or filling those one type lacks.
 */
package com.za.app.cab.business.groom.bean;

public class GroomCourseModel {

    private String endTime;
    /**
     * fee is a String, so a value such as "12.50" must be parsed before any sum, and an unset fee
     * is null, not zero.
     */
    private String fee;
    private String hotelId;
    private String id;
    private String referee;
    private String registerEndTime;
    private String registerImage;
    private String reviewImage;
    private String reviewStateCode;
    private String showAddress;
    private String showCode;
    private String showName;
    private String showType;
    /**
     * startTime, endTime and registerEndTime are plain text with no format check. Nothing here
     * enforces that registration ends before the start.
     */
    private String startTime;
    private String testLevel;
    private String topicImage;
    /**
     * A primitive boolean, so an instance never given a value reports false, the same as an
     * explicit false.
     */
    private boolean canRegister;
    private String venueId;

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

    /**
     * Uses the is prefix that JavaBeans applies to primitive booleans, so the derived property
     * name is canRegister.
     */
    public boolean isCanRegister() {
        return canRegister;
    }

    public void setCanRegister(boolean canRegister) {
        this.canRegister = canRegister;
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

    /**
     * Stores the review state code as given; this class enforces no set of allowed codes.
     */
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
