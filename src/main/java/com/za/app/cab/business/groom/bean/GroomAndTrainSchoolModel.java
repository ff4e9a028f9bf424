/*
 * Holds a school's details, mostly as strings with one int student field, and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the thirteen
 * fields in one fixed order, which both sides must keep in step.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学校信息
 */

public class GroomAndTrainSchoolModel  implements Parcelable {

    private String memberCode;
    private String address;
    /**
     * Start and end dates are plain strings; nothing here parses them or checks that the end comes
     * after the start.
     */
    private String endDate;
    /**
     * The only numeric field; it stays 0 when never set and is written with writeInt, not
     * writeString.
     */
    private int student;
    private String schoolType;
    private String schoolPicture;
    private String telephone;
    private String schoolNameCn;
    private String schoolNameEn;
    private String schoolShortName;
    private String id;
    private String responsibler;
    private String startDate;

    /**
     * Builds an empty school: strings stay null and student stays 0 until the setters run.
     */
    public GroomAndTrainSchoolModel() {
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolPicture() {
        return schoolPicture;
    }

    public void setSchoolPicture(String schoolPicture) {
        this.schoolPicture = schoolPicture;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public String getSchoolNameEn() {
        return schoolNameEn;
    }

    public void setSchoolNameEn(String schoolNameEn) {
        this.schoolNameEn = schoolNameEn;
    }

    public String getSchoolShortName() {
        return schoolShortName;
    }

    public void setSchoolShortName(String schoolShortName) {
        this.schoolShortName = schoolShortName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResponsibler() {
        return responsibler;
    }

    public void setResponsibler(String responsibler) {
        this.responsibler = responsibler;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads back: memberCode first, startDate
        // last, with the int student in fourth place.
        dest.writeString(this.memberCode);
        dest.writeString(this.address);
        dest.writeString(this.endDate);
        dest.writeInt(this.student);
        dest.writeString(this.schoolType);
        dest.writeString(this.schoolPicture);
        dest.writeString(this.telephone);
        dest.writeString(this.schoolNameCn);
        dest.writeString(this.schoolNameEn);
        dest.writeString(this.schoolShortName);
        dest.writeString(this.id);
        dest.writeString(this.responsibler);
        dest.writeString(this.startDate);
    }

    /**
     * Must read in writeToParcel's exact order; moving the readInt for student would make the
     * later reads land in the wrong fields.
     */
    protected GroomAndTrainSchoolModel(Parcel in) {
        this.memberCode = in.readString();
        this.address = in.readString();
        this.endDate = in.readString();
        this.student = in.readInt();
        this.schoolType = in.readString();
        this.schoolPicture = in.readString();
        this.telephone = in.readString();
        this.schoolNameCn = in.readString();
        this.schoolNameEn = in.readString();
        this.schoolShortName = in.readString();
        this.id = in.readString();
        this.responsibler = in.readString();
        this.startDate = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one school and newArray to size arrays of schools.
     */
    public static final Creator<GroomAndTrainSchoolModel> CREATOR = new Creator<GroomAndTrainSchoolModel>() {
        @Override
        public GroomAndTrainSchoolModel createFromParcel(Parcel source) {
            return new GroomAndTrainSchoolModel(source);
        }

        @Override
        public GroomAndTrainSchoolModel[] newArray(int size) {
            return new GroomAndTrainSchoolModel[size];
        }
    };
}
