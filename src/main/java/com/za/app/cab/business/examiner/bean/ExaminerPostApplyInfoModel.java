/*
 * Holds three strings, showCode, showGroup and showLevel, with getters, setters and Parcelable
 * support. ExaminerApplyModel also has fields with these three names.
 */
package com.za.app.cab.business.examiner.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExaminerPostApplyInfoModel implements Parcelable {

    /**
     * The fields are declared as code, group, level but parceled as code, level, group; only the
     * parcel order matters for a round trip.
     */
    private String showCode;
    private String showGroup;
    private String showLevel;

    public String getShowCode() {
        return showCode;
    }

    public String getShowGroup() {
        return showGroup;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowGroup(String showGroup) {
        this.showGroup = showGroup;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public ExaminerPostApplyInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is showCode, showLevel then showGroup. The Parcel constructor reads them back in that
     * order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showCode);
        dest.writeString(this.showLevel);
        dest.writeString(this.showGroup);
    }

    /**
     * Reading in declaration order here instead would swap showGroup and showLevel after a round
     * trip.
     */
    protected ExaminerPostApplyInfoModel(Parcel in) {
        this.showCode = in.readString();
        this.showLevel = in.readString();
        this.showGroup = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, and arrays through newArray.
     */
    public static final Creator<ExaminerPostApplyInfoModel> CREATOR = new Creator<ExaminerPostApplyInfoModel>() {
        @Override
        public ExaminerPostApplyInfoModel createFromParcel(Parcel source) {
            return new ExaminerPostApplyInfoModel(source);
        }

        @Override
        public ExaminerPostApplyInfoModel[] newArray(int size) {
            return new ExaminerPostApplyInfoModel[size];
        }
    };
}
