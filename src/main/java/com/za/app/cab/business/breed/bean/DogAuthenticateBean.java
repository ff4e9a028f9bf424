/*
 * Carries the details of one show entry as plain fields with getters and setters and no behaviour
 * of its own. It declares no constructor and no serialization interface, so instances start with
 * null strings and a zero viewType and are filled through setters. All values except viewType are
 * strings, so times, counts and flags are stored unparsed.
 */
package com.za.app.cab.business.breed.bean;

public class DogAuthenticateBean {

    private String id;
    private String showCode;
    private String mainShowName;
    /**
     * Start, end and closing times are kept as raw strings; no format is checked here, so ordering
     * or comparing them needs parsing elsewhere.
     */
    private String startTime;
    private String endTime;
    private String isTop;

    private String branchShowDetail;
    /**
     * The only primitive field: it is 0 until setViewType runs, whereas every String field starts
     * as null.
     */
    private int viewType;
    private String showLocation;

    private String attention;

    private String referee;
    private String register;
    private String organizer;
    private String closingTime;
    private String venuesId;
    private String showCancel;

    /**
     * The odd spelling is kept in both the getter and the setter names, so any code matching on
     * property names must use it as written.
     */
    private String orgnizeType;

    /**
     * Although it names a maximum, it is a String, so a caller must parse it before any numeric
     * limit check, and a null or non-numeric value has to be handled there.
     */
    private String dogNumMax;

    public String getAttention() {
        return attention;
    }

    public String getBranchShowDetail() {
        return branchShowDetail;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getDogNumMax() {
        return dogNumMax;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getMainShowName() {
        return mainShowName;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getOrgnizeType() {
        return orgnizeType;
    }

    public String getReferee() {
        return referee;
    }

    public String getRegister() {
        return register;
    }

    public String getShowCancel() {
        return showCancel;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBranchShowDetail(String branchShowDetail) {
        this.branchShowDetail = branchShowDetail;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setDogNumMax(String dogNumMax) {
        this.dogNumMax = dogNumMax;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setMainShowName(String mainShowName) {
        this.mainShowName = mainShowName;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setOrgnizeType(String orgnizeType) {
        this.orgnizeType = orgnizeType;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public void setShowCancel(String showCancel) {
        this.showCancel = showCancel;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
