/*
 * Holds one hotel's details: text fields, latitude and longitude as doubles, and a list of image
 * URL pairs. The list is mapped from the JSON key ckuImageList through a Gson annotation. All
 * members are plain accessors with no logic.
 */
package com.za.app.cab.business.game.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameHotelModel {

    private static final String TAG = "GameHotelModel";

    private String hotelAddress;
    private String hotelInfo;
    /**
     * A primitive double, so a missing value reads as 0.0 rather than null. A hotel with no
     * coordinates therefore looks like it sits at 0,0.
     */
    private double hotelLatitude;
    private String hotelLine;
    private double hotelLongitude;
    private String hotelName;
    private String hotelPhone;
    private String id;
    /**
     * Gson fills this field from the JSON key ckuImageList, not from its own name. Renaming the
     * field is therefore safe for parsing, but changing the annotation value breaks it.
     */
    @SerializedName(value = "ckuImageList")
    private List<ImageModel> imageModels;

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getHotelInfo() {
        return hotelInfo;
    }

    public double getHotelLatitude() {
        return hotelLatitude;
    }

    public String getHotelLine() {
        return hotelLine;
    }

    public double getHotelLongitude() {
        return hotelLongitude;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * model. The list is null when no image list was set.
     */
    public List<ImageModel> getImageModels() {
        return imageModels;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public void setHotelInfo(String hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setHotelLatitude(double hotelLatitude) {
        this.hotelLatitude = hotelLatitude;
    }

    public void setHotelLine(String hotelLine) {
        this.hotelLine = hotelLine;
    }

    public void setHotelLongitude(double hotelLongitude) {
        this.hotelLongitude = hotelLongitude;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the reference as given, without copying it or checking for null.
     */
    public void setImageModels(List<ImageModel> imageModels) {
        this.imageModels = imageModels;
    }

    /**
     * Static nested type, so it can be created without a hotel instance. It holds two image URL
     * strings, each null until set.
     */
    public static class ImageModel {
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
