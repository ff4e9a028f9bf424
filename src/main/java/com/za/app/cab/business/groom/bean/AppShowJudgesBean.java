/*
 * Holds a judge's citizenship, name and picture as strings and can be passed between Android
 * components as a Parcelable.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛事裁判信息
 */

public class AppShowJudgesBean  implements Parcelable {

    private String citizenship;
    private String judgeName;
    private String judgePicture;

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other would put values into the wrong fields.
     */
    protected AppShowJudgesBean(Parcel in) {
        citizenship = in.readString();
        judgeName = in.readString();
        judgePicture = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single judges and to size arrays of them from a Parcel.
     */
    public static final Creator<AppShowJudgesBean> CREATOR = new Creator<AppShowJudgesBean>() {
        @Override
        public AppShowJudgesBean createFromParcel(Parcel in) {
            return new AppShowJudgesBean(in);
        }

        @Override
        public AppShowJudgesBean[] newArray(int size) {
            return new AppShowJudgesBean[size];
        }
    };

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public AppShowJudgesBean() {
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    public String getJudgePicture() {
        return judgePicture;
    }

    public void setJudgePicture(String judgePicture) {
        this.judgePicture = judgePicture;
    }


    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(citizenship);
        dest.writeString(judgeName);
        dest.writeString(judgePicture);
    }
}
