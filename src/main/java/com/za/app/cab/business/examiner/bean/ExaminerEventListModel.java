/*
 * Carries one event for the examiner event list, plus a netFailed marker that lets the same list
 * also hold placeholder rows. ExaminerEventListAdapter reads netFailed to choose the row type. For
 * event rows it then uses showName, registerNum, showAddress, startTime, endTime, showPhoto,
 * showType and canRegister; it does not read the other fields. writeToParcel and the Parcel
 * constructor move all 21 fields in one fixed order: strings as strings, canRegister as a byte and
 * registerNum as an int.
 */
package com.za.app.cab.business.examiner.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExaminerEventListModel implements Parcelable {

    /**
     * A string code rather than a boolean. The adapter treats "1" as a network-failure row, "2" as
     * an empty-list row, and any other value, null included, as a real event.
     */
    private String netFailed;
    private String topicImage;
    /**
     * When this is empty or null, the adapter loads its fallback image instead of a URL.
     */
    private String showPhoto;
    private String showName;
    private String testLevel;
    private String dictType;
    private String fee;
    private String hotelId;
    private String referee;
    private String showCode;
    /**
     * Shown before the formatted date range, joined to it by " | ".
     */
    private String showAddress;
    /**
     * true makes the adapter show the register label in the blue style; false shows the ended
     * label in gray.
     */
    private boolean canRegister;
    private String registerImage;
    private String reviewImage;
    private String venueId;
    /**
     * The adapter picks a badge by searching this text for keywords, and hides the badge when the
     * text is empty or matches none of them.
     */
    private String showType;
    private String registerEndTime;
    /**
     * The adapter parses startTime and endTime with CommonUtils.dateStringToMillis and shows each
     * as month and day.
     */
    private String startTime;
    private String endTime;
    private String id;
    /**
     * Defaults to 0, so a record whose source never sets it shows zero sign-ups.
     */
    private int registerNum = 0;

    public String getDictType() {
        return dictType;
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

    public int getRegisterNum() {
        return registerNum;
    }

    public String getReviewImage() {
        return reviewImage;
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
     * Despite the is prefix, this returns the raw string, so callers compare it with "1".equals or
     * "2".equals rather than testing a boolean.
     */
    public String isNetFailed() {
        return netFailed;
    }

    public void setCanRegister(boolean canRegister) {
        this.canRegister = canRegister;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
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

    public void setNetFailed(String netFailed) {
        this.netFailed = netFailed;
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

    public void setRegisterNum(int registerNum) {
        this.registerNum = registerNum;
    }

    public void setReviewImage(String reviewImage) {
        this.reviewImage = reviewImage;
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

    public ExaminerEventListModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 values. The value at each position here must match the read at the same
        // position in the Parcel constructor, or every later field reads shifted data.
        dest.writeString(this.netFailed);
        dest.writeString(this.topicImage);
        dest.writeString(this.showPhoto);
        dest.writeString(this.showName);
        dest.writeString(this.testLevel);
        dest.writeString(this.dictType);
        dest.writeString(this.fee);
        dest.writeString(this.hotelId);
        dest.writeString(this.referee);
        dest.writeString(this.showCode);
        dest.writeString(this.showAddress);
        // canRegister is stored as one byte, 1 for true and 0 for false, which matches readByte()
        // != 0 in the constructor.
        dest.writeByte(this.canRegister ? (byte) 1 : (byte) 0);
        dest.writeString(this.registerImage);
        dest.writeString(this.reviewImage);
        dest.writeString(this.venueId);
        dest.writeString(this.showType);
        dest.writeString(this.registerEndTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        // registerNum is written last as an int, so the constructor reads it last with readInt.
        dest.writeInt(this.registerNum);
    }

    /**
     * Mirrors writeToParcel, reading the same 21 values in the same order.
     */
    protected ExaminerEventListModel(Parcel in) {
        this.netFailed = in.readString();
        this.topicImage = in.readString();
        this.showPhoto = in.readString();
        this.showName = in.readString();
        this.testLevel = in.readString();
        this.dictType = in.readString();
        this.fee = in.readString();
        this.hotelId = in.readString();
        this.referee = in.readString();
        this.showCode = in.readString();
        this.showAddress = in.readString();
        this.canRegister = in.readByte() != 0;
        this.registerImage = in.readString();
        this.reviewImage = in.readString();
        this.venueId = in.readString();
        this.showType = in.readString();
        this.registerEndTime = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.registerNum = in.readInt();
    }

    /**
     * The framework finds this field by name when it rebuilds this type from a Parcel, including
     * inside arrays.
     */
    public static final Creator<ExaminerEventListModel> CREATOR = new Creator<ExaminerEventListModel>() {
        @Override
        public ExaminerEventListModel createFromParcel(Parcel source) {
            return new ExaminerEventListModel(source);
        }

        @Override
        public ExaminerEventListModel[] newArray(int size) {
            return new ExaminerEventListModel[size];
        }
    };
}
