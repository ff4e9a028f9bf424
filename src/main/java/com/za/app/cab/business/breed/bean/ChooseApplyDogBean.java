/*
 * Holds one dog record as a flat set of string fields and lets it travel between Android
 * components as a Parcelable. writeToParcel emits seventeen of the nineteen fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR hands
 * that constructor to the framework. The getters and setters only read and assign fields, with no
 * checks or conversions, so any value, including null, is stored as given.
 */
package com.za.app.cab.business.breed.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseApplyDogBean implements Parcelable {

    /**
     * Every field is a String, even ones whose names suggest a date, number or flag, so parsing
     * and comparison are left to callers.
     */
    private String birthCerRegCode;
    private String dogBirthday;
    private String identificationFlag;
    private String colorFlag;
    private String dogBreed;
    private String dogGender;
    private String dogEnName;
    private String fmdogBreedCertifiedCode;
    private String snCode;
    private String age;
    private String businessState;
    private String frontPic;
    private String dogActivationReviewState;
    private String dogActivationState;
    private String price;
    private String state;

    /**
     * These two fields are set and read like the others but are skipped by writeToParcel and the
     * Parcel constructor, so they stay null in a copy rebuilt from a Parcel.
     */
    private String insuranceState;
    private String isShowBuyInsurance;
    private String upperReview;

    public String getAge() {
        return age;
    }

    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public String getBusinessState() {
        return businessState;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDogActivationReviewState() {
        return dogActivationReviewState;
    }

    public String getDogActivationState() {
        return dogActivationState;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogEnName() {
        return dogEnName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getFmdogBreedCertifiedCode() {
        return fmdogBreedCertifiedCode;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getInsuranceState() {
        return insuranceState;
    }

    public String getIsShowBuyInsurance() {
        return isShowBuyInsurance;
    }

    public String getPrice() {
        return price;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getState() {
        return state;
    }

    public String getUpperReview() {
        return upperReview;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDogActivationReviewState(String dogActivationReviewState) {
        this.dogActivationReviewState = dogActivationReviewState;
    }

    public void setDogActivationState(String dogActivationState) {
        this.dogActivationState = dogActivationState;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogEnName(String dogEnName) {
        this.dogEnName = dogEnName;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setFmdogBreedCertifiedCode(String fmdogBreedCertifiedCode) {
        this.fmdogBreedCertifiedCode = fmdogBreedCertifiedCode;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setInsuranceState(String insuranceState) {
        this.insuranceState = insuranceState;
    }

    public void setIsShowBuyInsurance(String isShowBuyInsurance) {
        this.isShowBuyInsurance = isShowBuyInsurance;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpperReview(String upperReview) {
        this.upperReview = upperReview;
    }

    /**
     * Leaves every field null until setters are called; the Parcel constructor below is the other
     * way to build an instance.
     */
    public ChooseApplyDogBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the flattened content holds no special objects such as file
        // descriptors; only plain strings are written.
        return 0;
    }

    // insuranceState and isShowBuyInsurance are not parceled
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: each writeString must line up with the readString at
        // the same position in the Parcel constructor. Inserting a field here alone would shift
        // every later read by one, so dogBirthday would receive identificationFlag's value and so
        // on down the list. Null fields are fine, since Parcel writes a null marker that
        // readString turns back into null.
        dest.writeString(this.birthCerRegCode);
        dest.writeString(this.dogBirthday);
        dest.writeString(this.identificationFlag);
        dest.writeString(this.colorFlag);
        dest.writeString(this.dogBreed);
        dest.writeString(this.dogGender);
        dest.writeString(this.dogEnName);
        dest.writeString(this.fmdogBreedCertifiedCode);
        dest.writeString(this.snCode);
        dest.writeString(this.age);
        dest.writeString(this.businessState);
        dest.writeString(this.frontPic);
        dest.writeString(this.dogActivationReviewState);
        dest.writeString(this.dogActivationState);
        dest.writeString(this.price);
        dest.writeString(this.state);
        dest.writeString(this.upperReview);
    }

    /**
     * Reads the seventeen strings in exactly the order writeToParcel wrote them; it is protected
     * so outside code goes through CREATOR.
     */
    protected ChooseApplyDogBean(Parcel in) {
        this.birthCerRegCode = in.readString();
        this.dogBirthday = in.readString();
        this.identificationFlag = in.readString();
        this.colorFlag = in.readString();
        this.dogBreed = in.readString();
        this.dogGender = in.readString();
        this.dogEnName = in.readString();
        this.fmdogBreedCertifiedCode = in.readString();
        this.snCode = in.readString();
        this.age = in.readString();
        this.businessState = in.readString();
        this.frontPic = in.readString();
        this.dogActivationReviewState = in.readString();
        this.dogActivationState = in.readString();
        this.price = in.readString();
        this.state = in.readString();
        this.upperReview = in.readString();
    }

    /**
     * Android finds this factory by the exact name CREATOR on a public static final field when
     * unparceling, so renaming it breaks reading from a Parcel.
     */
    public static final Creator<ChooseApplyDogBean> CREATOR = new Creator<ChooseApplyDogBean>() {
        @Override
        public ChooseApplyDogBean createFromParcel(Parcel source) {
            return new ChooseApplyDogBean(source);
        }

        @Override
        public ChooseApplyDogBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them.
            return new ChooseApplyDogBean[size];
        }
    };
}
