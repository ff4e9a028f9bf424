/*
 * Carries the values of an application and moves them between Android components as a Parcelable.
 * Callers fill it through the public no-argument constructor and setters. writeToParcel flattens
 * the seven strings in a fixed order, and CREATOR rebuilds a copy through the protected Parcel
 * constructor, which must read them back in that same order.
 */
package com.za.app.cab.business.breed.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HybridzationApplyBean implements Parcelable {

    private String breedDate;
    private String couponId;
    private String femalePedigreeCertified;
    private String identificationFlag;
    private String malePedigreeCertified;
    private String token;
    private String urgent;

    public HybridzationApplyBean() {
    }

    public String getBreedDate() {
        return breedDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getFemalePedigreeCertified() {
        return femalePedigreeCertified;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getMalePedigreeCertified() {
        return malePedigreeCertified;
    }

    public String getToken() {
        return token;
    }

    public String getUrgent() {
        return urgent;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setFemalePedigreeCertified(String femalePedigreeCertified) {
        this.femalePedigreeCertified = femalePedigreeCertified;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setMalePedigreeCertified(String malePedigreeCertified) {
        this.malePedigreeCertified = malePedigreeCertified;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is token, male, female, urgent, breedDate, identificationFlag, couponId.
        // It differs from the field declaration order and must match the reads in the Parcel
        // constructor one for one; swapping two lines on only one side silently puts values into
        // the wrong fields.
        dest.writeString(this.token);
        dest.writeString(this.malePedigreeCertified);
        dest.writeString(this.femalePedigreeCertified);
        dest.writeString(this.urgent);
        dest.writeString(this.breedDate);
        dest.writeString(this.identificationFlag);
        dest.writeString(this.couponId);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; writeString and readString carry
     * null through, so unset fields stay null in the copy.
     */
    protected HybridzationApplyBean(Parcel in) {
        this.token = in.readString();
        this.malePedigreeCertified = in.readString();
        this.femalePedigreeCertified = in.readString();
        this.urgent = in.readString();
        this.breedDate = in.readString();
        this.identificationFlag = in.readString();
        this.couponId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class, so it must stay public,
     * static and named exactly CREATOR.
     */
    public static final Parcelable.Creator<HybridzationApplyBean> CREATOR = new Parcelable.Creator<HybridzationApplyBean>() {
        @Override
        public HybridzationApplyBean createFromParcel(Parcel source) {
            return new HybridzationApplyBean(source);
        }

        @Override
        public HybridzationApplyBean[] newArray(int size) {
            return new HybridzationApplyBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
