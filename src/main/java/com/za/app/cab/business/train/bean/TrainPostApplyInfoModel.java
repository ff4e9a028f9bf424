/*
 * Holds twelve String values in a Parcelable so the record can be written to an Android Parcel and
 * rebuilt from it. Values go in through the setters after the public no-argument constructor and
 * come out through the getters. writeToParcel flattens them, and CREATOR rebuilds a new instance
 * through the protected Parcel constructor. Those two methods pair up by position alone, so their
 * orders must stay identical.
 */
package com.za.app.cab.business.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String kept exactly as set, including money, so no numeric conversion or
 * rounding happens inside this class; null values survive a write and read.
 */
public class TrainPostApplyInfoModel implements Parcelable {

    private String showCode;
    private String showLevel;
    private String schoolNameCn;
    private String avatar;
    private String desktopReviewerDog;
    private String floorReviewerDog;
    private String anyBreed;
    private String orderId;
    private String judge;
    private String money;
    private String shortName;
    private String id;

    public String getAnyBreed() {
        return anyBreed;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesktopReviewerDog() {
        return desktopReviewerDog;
    }

    public String getFloorReviewerDog() {
        return floorReviewerDog;
    }

    public String getId() {
        return id;
    }

    public String getJudge() {
        return judge;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setAnyBreed(String anyBreed) {
        this.anyBreed = anyBreed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesktopReviewerDog(String desktopReviewerDog) {
        this.desktopReviewerDog = desktopReviewerDog;
    }

    public void setFloorReviewerDog(String floorReviewerDog) {
        this.floorReviewerDog = floorReviewerDog;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public TrainPostApplyInfoModel() {
    }

    /**
     * Returns 0 since no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings starting with showCode and ending with id; the Parcel stores no
     * names, only this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showCode);
        dest.writeString(this.showLevel);
        dest.writeString(this.schoolNameCn);
        dest.writeString(this.avatar);
        dest.writeString(this.desktopReviewerDog);
        dest.writeString(this.floorReviewerDog);
        dest.writeString(this.anyBreed);
        dest.writeString(this.orderId);
        dest.writeString(this.judge);
        dest.writeString(this.money);
        dest.writeString(this.shortName);
        dest.writeString(this.id);
    }

    /**
     * Reads back in the exact order written. Example: orderId is eighth and judge ninth, so
     * reading judge first would put the written orderId value into judge and the judge value into
     * orderId.
     */
    protected TrainPostApplyInfoModel(Parcel in) {
        this.showCode = in.readString();
        this.showLevel = in.readString();
        this.schoolNameCn = in.readString();
        this.avatar = in.readString();
        this.desktopReviewerDog = in.readString();
        this.floorReviewerDog = in.readString();
        this.anyBreed = in.readString();
        this.orderId = in.readString();
        this.judge = in.readString();
        this.money = in.readString();
        this.shortName = in.readString();
        this.id = in.readString();
    }

    /**
     * Required by the Parcelable contract; newArray returns an array of nulls of the given size
     * for typed array unmarshalling.
     */
    public static final Creator<TrainPostApplyInfoModel> CREATOR = new Creator<TrainPostApplyInfoModel>() {
        @Override
        public TrainPostApplyInfoModel createFromParcel(Parcel source) {
            return new TrainPostApplyInfoModel(source);
        }

        @Override
        public TrainPostApplyInfoModel[] newArray(int size) {
            return new TrainPostApplyInfoModel[size];
        }
    };
}
