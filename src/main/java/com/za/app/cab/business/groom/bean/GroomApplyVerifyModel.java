/*
 * Carries seven values through an Android Parcel: the rc code, level, school name, category, a
 * list of show types, a short name and a display flag. writeToParcel and the protected constructor
 * must handle the fields in the same order, which here places the boolean before shortName.
 * CREATOR hands incoming parcels to that constructor.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 美容申请校验model
 */
public class GroomApplyVerifyModel implements Parcelable {
    //校验码
    private String rc;
    //美容级别
    private String showLevel;
    //美容分会
    private String schoolNameCn;
    //集群表示
    private String showCategory;
    //商业选小分类
    private List<String > showTypeSpare;
    //非model字段
    private boolean isShowModel;
    //二次验证展会简称
    private String shortName;

    public GroomApplyVerifyModel() {
    }

    public String getRc() {
        return rc;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShowCategory() {
        return showCategory;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public List<String> getShowTypeSpare() {
        // Returns the stored list itself, so edits by the caller change this model.
        return showTypeSpare;
    }

    public boolean isShowModel() {
        return isShowModel;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShowCategory(String showCategory) {
        this.showCategory = showCategory;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public void setShowModel(boolean showModel) {
        isShowModel = showModel;
    }

    public void setShowTypeSpare(List<String> showTypeSpare) {
        this.showTypeSpare = showTypeSpare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rc);
        dest.writeString(this.showLevel);
        dest.writeString(this.schoolNameCn);
        dest.writeString(this.showCategory);
        dest.writeStringList(this.showTypeSpare);
        dest.writeByte(this.isShowModel ? (byte) 1 : (byte) 0);
        dest.writeString(this.shortName);
    }

    protected GroomApplyVerifyModel(Parcel in) {
        this.rc = in.readString();
        this.showLevel = in.readString();
        this.schoolNameCn = in.readString();
        this.showCategory = in.readString();
        // createStringArrayList gives back null for a null list and a new list otherwise. The next
        // line's readByte() != 0 turns the flag byte back into a boolean.
        this.showTypeSpare = in.createStringArrayList();
        this.isShowModel = in.readByte() != 0;
        this.shortName = in.readString();
    }

    public static final Creator<GroomApplyVerifyModel> CREATOR = new Creator<GroomApplyVerifyModel>() {
        @Override
        public GroomApplyVerifyModel createFromParcel(Parcel source) {
            return new GroomApplyVerifyModel(source);
        }

        @Override
        public GroomApplyVerifyModel[] newArray(int size) {
            return new GroomApplyVerifyModel[size];
        }
    };
}
