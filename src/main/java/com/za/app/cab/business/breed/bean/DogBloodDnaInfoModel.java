/*
 * Records one application with twenty-two string fields and makes it Parcelable so it can be
 * handed between Android components. writeToParcel writes every field in one fixed order, and the
 * protected Parcel constructor reads them back in that same order, so a rebuilt copy holds the
 * same values. CREATOR exposes that constructor to the framework, and the public no-arg
 * constructor with its setters builds instances directly.
 */
package com.za.app.cab.business.breed.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DogBloodDnaInfoModel implements Parcelable {

    private String applyType;
    private String memberCode;
    private String pedigreeCertified;
    private String orgName;
    private String birthCode;
    private String type;
    private String dogName;
    private String orgId;
    private String dogBirthday;
    private String dogGender;
    private String callName;
    private String dogBreed;
    private String id;
    private String createDate;
    /**
     * These is-prefixed fields and the other state fields are Strings, not booleans, so their
     * values are whatever text was set and callers compare them as strings.
     */
    private String isComplete;
    private String skipType;
    private String isOEC;
    private String samplingCode;
    private String applyChannel;
    private String isCanceled;
    private String reviewState;
    /**
     * With this field there are twenty-two in all, and each appears once in writeToParcel and once
     * in the Parcel constructor.
     */
    private String reviewRemarks;

    public String getApplyChannel() {
        return applyChannel;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public String getCallName() {
        return callName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
    }

    public String getId() {
        return id;
    }

    public String getIsCanceled() {
        return isCanceled;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getIsOEC() {
        return isOEC;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getSamplingCode() {
        return samplingCode;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getType() {
        return type;
    }

    public void setApplyChannel(String applyChannel) {
        this.applyChannel = applyChannel;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCanceled(String isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsOEC(String isOEC) {
        this.isOEC = isOEC;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setSamplingCode(String samplingCode) {
        this.samplingCode = samplingCode;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves all twenty-two fields null until setters fill them.
     */
    public DogBloodDnaInfoModel() {
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors or other special objects are in the parceled
        // content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written, one writeString each, in declaration order. A field added later
        // must get a matching writeString and readString at the same position, or each read after
        // it picks up its neighbour's value: with one extra write before memberCode, memberCode
        // would receive the new value and pedigreeCertified would receive memberCode's. Null
        // strings survive the round trip as null.
        dest.writeString(this.applyType);
        dest.writeString(this.memberCode);
        dest.writeString(this.pedigreeCertified);
        dest.writeString(this.orgName);
        dest.writeString(this.birthCode);
        dest.writeString(this.type);
        dest.writeString(this.dogName);
        dest.writeString(this.orgId);
        dest.writeString(this.dogBirthday);
        dest.writeString(this.dogGender);
        dest.writeString(this.callName);
        dest.writeString(this.dogBreed);
        dest.writeString(this.id);
        dest.writeString(this.createDate);
        dest.writeString(this.isComplete);
        dest.writeString(this.skipType);
        dest.writeString(this.isOEC);
        dest.writeString(this.samplingCode);
        dest.writeString(this.applyChannel);
        dest.writeString(this.isCanceled);
        dest.writeString(this.reviewState);
        dest.writeString(this.reviewRemarks);
    }

    /**
     * Mirrors writeToParcel step for step: twenty-two reads in the same order, so applyType gets
     * the first string and reviewRemarks the last.
     */
    protected DogBloodDnaInfoModel(Parcel in) {
        this.applyType = in.readString();
        this.memberCode = in.readString();
        this.pedigreeCertified = in.readString();
        this.orgName = in.readString();
        this.birthCode = in.readString();
        this.type = in.readString();
        this.dogName = in.readString();
        this.orgId = in.readString();
        this.dogBirthday = in.readString();
        this.dogGender = in.readString();
        this.callName = in.readString();
        this.dogBreed = in.readString();
        this.id = in.readString();
        this.createDate = in.readString();
        this.isComplete = in.readString();
        this.skipType = in.readString();
        this.isOEC = in.readString();
        this.samplingCode = in.readString();
        this.applyChannel = in.readString();
        this.isCanceled = in.readString();
        this.reviewState = in.readString();
        this.reviewRemarks = in.readString();
    }

    /**
     * The framework looks up this public static final field by the name CREATOR to rebuild
     * instances, so the name and modifiers must stay as they are.
     */
    public static final Creator<DogBloodDnaInfoModel> CREATOR = new Creator<DogBloodDnaInfoModel>() {
        @Override
        public DogBloodDnaInfoModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the strings in order
            // from the Parcel's current position.
            return new DogBloodDnaInfoModel(source);
        }

        @Override
        public DogBloodDnaInfoModel[] newArray(int size) {
            // Returns a typed array of the given size with every slot null, for the framework to
            // fill.
            return new DogBloodDnaInfoModel[size];
        }
    };
}
