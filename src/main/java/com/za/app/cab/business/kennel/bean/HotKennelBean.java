/*
 * Describes one recommended kennel shown in a list: a banner image, location, breed, code,
 * manager, name and type. All nine fields are strings that are set and read one by one, with
 * nothing derived or checked.
 */
package com.za.app.cab.business.kennel.bean;

/**
 * 推荐明舍Item
 *
 *
 */

public class HotKennelBean {

    /**
     * A reference to the banner picture, kept as a string.
     */
    private String bannerImg;
    /**
     * Area, city and province are three separate strings; no field joins them.
     */
    private String kennelArea;
    private String kennelBreed;
    private String kennelCity;
    /**
     * The kennel code is the only field here that looks like an identifier, so it is the one to
     * use for linking to other kennel records.
     */
    private String kennelCode;
    private String kennelManager;
    private String kennelName;
    private String kennelProvince;
    private String kennelType;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getKennelArea() {
        return kennelArea;
    }

    public String getKennelBreed() {
        return kennelBreed;
    }

    public String getKennelCity() {
        return kennelCity;
    }

    public String getKennelCode() {
        return kennelCode;
    }

    public String getKennelManager() {
        return kennelManager;
    }

    public String getKennelName() {
        return kennelName;
    }

    public String getKennelProvince() {
        return kennelProvince;
    }

    public String getKennelType() {
        return kennelType;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setKennelArea(String kennelArea) {
        this.kennelArea = kennelArea;
    }

    public void setKennelBreed(String kennelBreed) {
        this.kennelBreed = kennelBreed;
    }

    public void setKennelCity(String kennelCity) {
        this.kennelCity = kennelCity;
    }

    public void setKennelCode(String kennelCode) {
        this.kennelCode = kennelCode;
    }

    public void setKennelManager(String kennelManager) {
        this.kennelManager = kennelManager;
    }

    public void setKennelName(String kennelName) {
        this.kennelName = kennelName;
    }

    public void setKennelProvince(String kennelProvince) {
        this.kennelProvince = kennelProvince;
    }

    public void setKennelType(String kennelType) {
        this.kennelType = kennelType;
    }
}
