/*
 * Holds one show entry, made of nine text values with plain getters and setters, and can be passed
 * between Android components through a Parcel. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order. CREATOR lets the framework
 * rebuild instances from that data.
 */
package com.za.app.cab.business.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameIntroduceItemModel implements Parcelable {
    private String ending_data;
    private String id;
    private String show_location;
    private String show_name;
    private String starting_data;
    private String show_num;
    /**
     * Kept as a String, so any amount is stored as text and must be parsed by whoever uses it.
     */
    private String bmFei;
    private String showSystem;
    private String undertaker;

    /**
     * No-argument constructor for building an empty instance in code; every field starts as null.
     */
    public GameIntroduceItemModel() {
    }

    public String getBmFei() {
        return bmFei;
    }

    public String getEnding_data() {
        return ending_data;
    }

    public String getId() {
        return id;
    }

    public String getShowSystem() {
        return showSystem;
    }

    public String getShow_location() {
        return show_location;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getShow_num() {
        return show_num;
    }

    public String getStarting_data() {
        return starting_data;
    }

    public String getUndertaker() {
        return undertaker;
    }

    public void setBmFei(String bmFei) {
        this.bmFei = bmFei;
    }

    public void setEnding_data(String ending_data) {
        this.ending_data = ending_data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowSystem(String showSystem) {
        this.showSystem = showSystem;
    }

    public void setShow_location(String show_location) {
        this.show_location = show_location;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public void setStarting_data(String starting_data) {
        this.starting_data = starting_data;
    }

    public void setUndertaker(String undertaker) {
        this.undertaker = undertaker;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all nine strings in field declaration order; null strings are allowed by
        // writeString. The Parcel constructor relies on this exact sequence.
        dest.writeString(this.ending_data);
        dest.writeString(this.id);
        dest.writeString(this.show_location);
        dest.writeString(this.show_name);
        dest.writeString(this.starting_data);
        dest.writeString(this.show_num);
        dest.writeString(this.bmFei);
        dest.writeString(this.showSystem);
        dest.writeString(this.undertaker);
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them. Adding, removing or reordering
     * a field in only one of the two methods shifts every later value into the wrong field.
     */
    protected GameIntroduceItemModel(Parcel in) {
        this.ending_data = in.readString();
        this.id = in.readString();
        this.show_location = in.readString();
        this.show_name = in.readString();
        this.starting_data = in.readString();
        this.show_num = in.readString();
        this.bmFei = in.readString();
        this.showSystem = in.readString();
        this.undertaker = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so its name and
     * type must stay as they are.
     */
    public static final Creator<GameIntroduceItemModel> CREATOR = new Creator<GameIntroduceItemModel>() {
        @Override
        public GameIntroduceItemModel createFromParcel(Parcel source) {
            return new GameIntroduceItemModel(source);
        }

        @Override
        public GameIntroduceItemModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new GameIntroduceItemModel[size];
        }
    };
}
