/*
 * Holds one event list entry and implements Parcelable, so it can be written into an Android
 * Parcel and rebuilt from one. writeToParcel writes every field in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two sequences
 * must be changed together. All fields other than canRegister and showTypeSpare are Strings that
 * pass through unchanged.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroomEventListModel implements Parcelable {
    private String netFailed;
    private String topicImage;
    private String showName;
    private String showPhoto;
    private String showType;
    private String registerEndTime;
    private String startTime;
    private String endTime;
    private String id;
    private String referee;
    private String showCode;
    private String showAddress;
    private String hotelId;
    private String venueId;
    private String fee;
    private String testLevel;
    private boolean canRegister;

    public String getShowCategory() {
        return showCategory;
    }

    public void setShowCategory(String showCategory) {
        this.showCategory = showCategory;
    }

    /**
     * Declared after its accessors, which Java allows. Its place in the parcel is set by the order
     * in writeToParcel, not by where it is declared.
     */
    private String showCategory;

    /**
     * Accessor for netFailed. It returns the String, not a boolean.
     */
    public String isNetFailed() {
        return netFailed;
    }
    public void setNetFailed(String netFailed) {
        this.netFailed=netFailed;
    }
    public String getTopicImage() {
        return topicImage;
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

    public List<String> getShowTypeSpare() {
        return showTypeSpare;
    }

    public void setShowTypeSpare(List<String> showTypeSpare) {
        this.showTypeSpare = showTypeSpare;
    }

    /**
     * May be null. writeStringList and createStringArrayList carry a null list as null, and
     * otherwise yield a new ArrayList with the same strings on the reading side.
     */
    private List<String> showTypeSpare;


    public String getRegisterEndTime() {
        return registerEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getReferee() {
        return referee;
    }

    public String getShowCode() {
        return showCode;
    }


    public String getShowAddress() {
        return showAddress;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getFee() {
        return fee;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public boolean isCanRegister() {
        return canRegister;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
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



    public void setRegisterEndTime(String registerEndTime) {
        this.registerEndTime = registerEndTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }



    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public void setCanRegister(boolean canRegister) {
        this.canRegister = canRegister;
    }

    /**
     * Android looks up this public static final field named CREATOR to unparcel instances.
     * createFromParcel delegates to the protected constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<GroomEventListModel> CREATOR = new Creator<GroomEventListModel>() {
        @Override
        public GroomEventListModel createFromParcel(Parcel in) {
            return new GroomEventListModel(in);
        }

        @Override
        public GroomEventListModel[] newArray(int size) {
            return new GroomEventListModel[size];
        }
    };

    /**
     * The order here is the wire format: 16 Strings, then canRegister, then showCategory, then
     * showTypeSpare. Adding a field anywhere means adding the matching read at the same position
     * in the Parcel constructor; otherwise every later read takes the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(netFailed);
        parcel.writeString(topicImage);
        parcel.writeString(showName);
        parcel.writeString(showPhoto);
        parcel.writeString(showType);
        parcel.writeString(registerEndTime);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(id);
        parcel.writeString(referee);
        parcel.writeString(showCode);
        parcel.writeString(showAddress);
        parcel.writeString(hotelId);
        parcel.writeString(venueId);
        parcel.writeString(fee);
        parcel.writeString(testLevel);
        // The flag is encoded as the int 1 or 0. The reader treats only 1 as true, so any other
        // int would come back as false.
        parcel.writeInt(canRegister ? 1 : 0);
        parcel.writeString(showCategory);
        parcel.writeStringList(showTypeSpare);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag this
     * value can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every String and the list null and canRegister false, so the instance can be filled
     * through setters.
     */
    public GroomEventListModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A parcel written in any other order would
     * put values into the wrong fields without raising an error.
     */
    protected GroomEventListModel(Parcel in) {
        netFailed=in.readString();
        topicImage=in.readString();
        showName=in.readString();
        showPhoto=in.readString();

        showType=in.readString();
        registerEndTime=in.readString();
        startTime=in.readString();
        endTime=in.readString();
        id=in.readString();
        referee=in.readString();
        showCode=in.readString();
        showAddress=in.readString();
        hotelId=in.readString();
        venueId=in.readString();
        fee=in.readString();
        testLevel=in.readString();
        canRegister = in.readInt() == 1;
        showCategory=in.readString();
        showTypeSpare=in.createStringArrayList();
    }

}
