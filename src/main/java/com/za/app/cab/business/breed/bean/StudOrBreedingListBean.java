/*
 * Carries one candidate dog as nine strings and can travel between screens inside an Intent
 * through Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is how the platform rebuilds the bean on the receiving side.
 */
package com.za.app.cab.business.breed.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's dogs offered as the stud or dam of a breeding; Parcelable, as the list
 * hands the picked dog back as the "data" extra.
 */
public class StudOrBreedingListBean implements Parcelable {
    private String id;
    private String nameEn;
    private String callName;
    private String dogBreed;
    private String colorFlag;
    private String birthdate;
    private String pedigreeCertifiedCode;
    private String identificationFlag;
    private String dogOwner;

    /**
     * No-argument constructor, so a bean can exist without a Parcel; its fields then stay null.
     */
    public StudOrBreedingListBean() {
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. Moving or adding a
     * line on one side only shifts every later value, for example putting the breed into callName.
     */
    protected StudOrBreedingListBean(Parcel in) {
        id = in.readString();
        nameEn = in.readString();
        callName = in.readString();
        dogBreed = in.readString();
        colorFlag = in.readString();
        birthdate = in.readString();
        pedigreeCertifiedCode = in.readString();
        identificationFlag = in.readString();
        dogOwner = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getCallName() {
        return callName;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeString(nameEn);
        dest.writeString(callName);
        dest.writeString(dogBreed);
        dest.writeString(colorFlag);
        dest.writeString(birthdate);
        dest.writeString(pedigreeCertifiedCode);
        dest.writeString(identificationFlag);
        dest.writeString(dogOwner);
    }

    /**
     * The platform finds this static field by name to turn a Parcel back into a bean. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<StudOrBreedingListBean> CREATOR = new Creator<StudOrBreedingListBean>() {
        @Override
        public StudOrBreedingListBean createFromParcel(Parcel in) {
            return new StudOrBreedingListBean(in);
        }

        @Override
        public StudOrBreedingListBean[] newArray(int size) {
            return new StudOrBreedingListBean[size];
        }
    };
}
