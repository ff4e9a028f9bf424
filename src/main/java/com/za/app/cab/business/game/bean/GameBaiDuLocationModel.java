/*
 * Holds a titled place with address and coordinates and implements Parcelable so it can travel as
 * an Intent extra. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.za.app.cab.business.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place handed to GameLocationActivity (extra "location"), which opens it in an installed map
 * app. Coordinates read 0 until set.
 */
public class GameBaiDuLocationModel implements Parcelable {

    private String title;
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public GameBaiDuLocationModel() {
    }

    /**
     * Reads title, name, address, latitude and longitude in that order. Changing the order on one
     * side only would shift every value into the wrong field.
     */
    protected GameBaiDuLocationModel(Parcel in) {
        title = in.readString();
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild the model on the
     * receiving side.
     */
    public static final Creator<GameBaiDuLocationModel> CREATOR = new Creator<GameBaiDuLocationModel>() {
        @Override
        public GameBaiDuLocationModel createFromParcel(Parcel source) {
            return new GameBaiDuLocationModel(source);
        }

        @Override
        public GameBaiDuLocationModel[] newArray(int size) {
            // Used when arrays of this type are unparcelled; the entries start null.
            return new GameBaiDuLocationModel[size];
        }
    };
}
