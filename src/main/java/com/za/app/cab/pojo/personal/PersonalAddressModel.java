/*
 * Carries one address entry, made of eight Strings and three ints, and lets Android pass it
 * between components inside a Parcel. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the two
 * lists must always change together. Other code fills instances through the no-argument
 * constructor and the setters.
 */
package com.za.app.cab.pojo.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalAddressModel implements Parcelable {

    private String address;
    private String ressStr;
    private int defaultAess;
    private int id;
    private String name;
    private String phonenum;
    private String postal;
    private String province;
    private String city;
    private String area;

    private int userId;

    /**
     * Leaves every String field null and every int at 0 until the setters run.
     */
    public PersonalAddressModel() {

    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public int getDefaultAess() {
        return defaultAess;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getPostal() {
        return postal;
    }

    public String getProvince() {
        return province;
    }

    public String getRessStr() {
        return ressStr;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDefaultAess(int defaultAess) {
        this.defaultAess = defaultAess;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRessStr(String ressStr) {
        this.ressStr = ressStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String or an int and none is a file descriptor, so no
        // special-contents flag is needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.ressStr);
        dest.writeInt(this.defaultAess);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phonenum);
        dest.writeString(this.postal);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeInt(this.userId);
    }

    /**
     * Mirrors writeToParcel exactly: two Strings, the ints defaultAess and id, six Strings, then
     * userId last. A null written by writeString comes back as null from readString.
     */
    protected PersonalAddressModel(Parcel in) {
        this.address = in.readString();
        this.ressStr = in.readString();
        this.defaultAess = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.phonenum = in.readString();
        this.postal = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.userId = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances. createFromParcel calls
     * the protected constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Parcelable.Creator<PersonalAddressModel> CREATOR = new Parcelable.Creator<PersonalAddressModel>() {
        @Override
        public PersonalAddressModel createFromParcel(Parcel source) {
            return new PersonalAddressModel(source);
        }

        @Override
        public PersonalAddressModel[] newArray(int size) {
            return new PersonalAddressModel[size];
        }
    };
}
