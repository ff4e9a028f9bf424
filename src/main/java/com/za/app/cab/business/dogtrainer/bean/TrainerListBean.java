/*
 * Holds one dog-trainer event. It is Parcelable: writeToParcel writes every field, and the
 * protected constructor reads them back in the same order. Android rebuilds instances through
 * CREATOR, so the event survives being passed between screens.
 */
package com.za.app.cab.business.dogtrainer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dog-trainer exam or match in the event list; Parcelable, as the event screens pass it on
 * as the "model" extra.
 */
public class TrainerListBean implements Parcelable {
    private String id;
    private String showName;
    private String shortName;
    private String showCode;
    private String showType;
    private String showPhoto;
    private String handlerShowTypeCode;
    private String testLevel;
    private String startTime;
    private String endTime;
    private String referee;
    private String fee;
    private String hotelId;
    private String venueId;
    /**
     * Read by TrainerListAdapter to choose between the open and closed register labels.
     */
    private boolean flag;

    /**
     * The public no-argument constructor; the Parcel constructor is protected and is reached
     * through CREATOR.
     */
    public TrainerListBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, field for field; a field added to only one
     * side, or at a different place, shifts every value after it.
     */
    protected TrainerListBean(Parcel in) {
        id = in.readString();
        showName = in.readString();
        shortName = in.readString();
        showCode = in.readString();
        showType = in.readString();
        showPhoto = in.readString();
        handlerShowTypeCode = in.readString();
        testLevel = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        referee = in.readString();
        fee = in.readString();
        hotelId = in.readString();
        venueId = in.readString();
        // The boolean travels as an int, 1 for true and anything else read as false.
        flag = in.readInt() == 1;
    }

    public String getId() {
        return id;
    }

    public String getShowName() {
        return showName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowType() {
        return showType;
    }

    public String getShowPhoto() {
        return showPhoto;
    }

    public String getHandlerShowTypeCode() {
        return handlerShowTypeCode;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReferee() {
        return referee;
    }

    public String getFee() {
        return fee;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getVenueId() {
        return venueId;
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(showName);
        dest.writeString(shortName);
        dest.writeString(showCode);
        dest.writeString(showType);
        dest.writeString(showPhoto);
        dest.writeString(handlerShowTypeCode);
        dest.writeString(testLevel);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(referee);
        dest.writeString(fee);
        dest.writeString(hotelId);
        dest.writeString(venueId);
        // Written as 1 or 0, matching the read in the Parcel constructor.
        dest.writeInt(flag ? 1 : 0);
    }

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to rebuild
     * instances.
     */
    public static final Creator<TrainerListBean> CREATOR = new Creator<TrainerListBean>() {
        @Override
        public TrainerListBean createFromParcel(Parcel in) {
            return new TrainerListBean(in);
        }

        @Override
        public TrainerListBean[] newArray(int size) {
            // Lets the platform build typed arrays of this class when unparcelling.
            return new TrainerListBean[size];
        }
    };
}
