/*
 * Holds one list entry as strings plus a registration flag and moves it between Android components
 * as a Parcel. writeToParcel and the Parcel constructor share one field sequence that starts with
 * netFailed and ends with the canRegister int followed by handlerShowTypeCode. CREATOR rebuilds
 * instances from that sequence, and the accessors store and return values unchanged.
 */
package com.za.app.cab.business.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainEventListModel implements Parcelable {

    private String showName;
    private String testLevel;
    private String showPhoto;
    private String showType;
    private String registerEndTime;
    private String startTime;
    private String endTime;
    private String id;
    private String topicImage;
    private String showAddress;
    private String handlerShowTypeCode;
    /**
     * Parceled as an int, 1 for true and 0 for false.
     */
    private boolean canRegister;
    /**
     * Stored as a String even though its getter is named isNetFailed. It is the first value
     * written to and read from the parcel.
     */
    private String netFailed;

    private String showCode;

    private String referee;
    private String venueId;
    private String hotelId;
    private String fee;

    public String getEndTime() {
        return endTime;
    }

    public String getFee() {
        return fee;
    }

    public String getHandlerShowTypeCode() {
        return handlerShowTypeCode;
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

    public String getShowAddress() {
        return showAddress;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowPhoto() {
        return showPhoto;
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

    public boolean isCanRegister() {
        return canRegister;
    }


    /**
     * Returns the raw string rather than a boolean. Null means it was never set or was parceled as
     * null.
     */
    public String isNetFailed() {
        return netFailed;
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

    public void setHandlerShowTypeCode(String handlerShowTypeCode) {
        this.handlerShowTypeCode = handlerShowTypeCode;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNetFailed(String netFailed) {
        this.netFailed = netFailed;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setRegisterEndTime(String registerEndTime) {
        this.registerEndTime = registerEndTime;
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

    public void setShowPhoto(String showPhoto) {
        this.showPhoto = showPhoto;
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

    /**
     * Leaves every string null and canRegister false until setters fill them in.
     */
    public TrainEventListModel() {
    }

    /**
     * The reading order must match writeToParcel exactly: netFailed, then the fifteen strings from
     * showName to fee, then the int flag, then handlerShowTypeCode. If canRegister were moved,
     * readInt would consume part of a string's encoding and every later field would be wrong.
     */
    protected TrainEventListModel(Parcel in) {
        netFailed = in.readString();
        showName = in.readString();
        testLevel = in.readString();
        showPhoto = in.readString();
        showType = in.readString();
        registerEndTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        id = in.readString();
        referee = in.readString();
        showCode = in.readString();
        showAddress = in.readString();
        topicImage = in.readString();
        hotelId = in.readString();
        venueId = in.readString();
        fee = in.readString();
        // Only exactly 1 counts as true. Because writeToParcel writes only 1 or 0, the value
        // round-trips intact.
        canRegister = in.readInt() == 1;
        handlerShowTypeCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.netFailed);
        dest.writeString(this.showName);
        dest.writeString(this.testLevel);
        dest.writeString(this.showPhoto);
        dest.writeString(this.showType);
        dest.writeString(this.registerEndTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeString(this.referee);
        dest.writeString(this.showCode);
        dest.writeString(this.showAddress);
        dest.writeString(this.topicImage);
        dest.writeString(this.hotelId);
        dest.writeString(this.venueId);
        dest.writeString(this.fee);
        // Written between fee and handlerShowTypeCode. The constructor expects the int at that
        // same point.
        dest.writeInt(this.canRegister ? 1 : 0);
        dest.writeString(this.handlerShowTypeCode);
    }

    /**
     * The platform looks up this static CREATOR to rebuild entries from a parcel. newArray returns
     * an array of the requested size filled with nulls.
     */
    public static final Creator<TrainEventListModel> CREATOR = new Creator<TrainEventListModel>() {
        @Override
        public TrainEventListModel createFromParcel(Parcel in) {
            return new TrainEventListModel(in);
        }

        @Override
        public TrainEventListModel[] newArray(int size) {
            return new TrainEventListModel[size];
        }
    };
}
