/*
 * Holds one venue's details: text fields, latitude and longitude as doubles, a creation time
 * string and a list of image URL pairs. The list's JSON key is pinned by a Gson annotation. Every
 * method is a plain getter or setter.
 */
package com.za.app.cab.business.game.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * venueAddress	 场馆地址
 * venueInfo	 场馆信息
 * venueLatitude	 场馆纬度
 * venueLongitude	 场馆经度
 * venueName	 场馆名称
 * venuePhone	 场馆电话
 */

public class GameLocationModel {

    private String venueAddress;
    private String venueInfo;
    /**
     * Primitive doubles default to 0.0, so a venue with no coordinates reads as 0,0 rather than
     * null.
     */
    private double venueLatitude;
    private double venueLongitude;
    private String venueName;
    private String venuePhone;
    /**
     * The annotation value matches the field name. It keeps the JSON key ckuImageList even if the
     * field is renamed later.
     */
    @SerializedName(value = "ckuImageList")
    private List<GameLocationImageModel> ckuImageList;
    /**
     * Stored as a String; any date handling or ordering is up to the caller.
     */
    private String createTime;

    /**
     * Returns the list reference itself, or null when it was never set, so callers should check
     * for null before iterating.
     */
    public List<GameLocationImageModel> getCkuImageList() {
        return ckuImageList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public String getVenueInfo() {
        return venueInfo;
    }

    public double getVenueLatitude() {
        return venueLatitude;
    }

    public double getVenueLongitude() {
        return venueLongitude;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenuePhone() {
        return venuePhone;
    }

    public void setCkuImageList(List<GameLocationImageModel> ckuImageList) {
        this.ckuImageList = ckuImageList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public void setVenueInfo(String venueInfo) {
        this.venueInfo = venueInfo;
    }

    public void setVenueLatitude(double venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    public void setVenueLongitude(double venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenuePhone(String venuePhone) {
        this.venuePhone = venuePhone;
    }

    /**
     * Static nested type holding two image URL strings, each null until set. It can be created
     * without a GameLocationModel instance.
     */
    public static class GameLocationImageModel {
        private String imageMaxUrl;
        private String imageMinUrl;

        public String getImageMaxUrl() {
            return imageMaxUrl;
        }

        public String getImageMinUrl() {
            return imageMinUrl;
        }

        public void setImageMaxUrl(String imageMaxUrl) {
            this.imageMaxUrl = imageMaxUrl;
        }

        public void setImageMinUrl(String imageMinUrl) {
            this.imageMinUrl = imageMinUrl;
        }
    }
}
