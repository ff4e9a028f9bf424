/*
 * Carries one application record for the apply list: event code, group, level and review state,
 * creation date, fee, gender and school name, plus a nested RestHandlerShowBean holding the
 * event's name and type. ExaminerApplyAdapter reads createDate, reviewState, showLevel,
 * showGroupDesc and the nested bean's name and type. Both classes implement Parcelable, and in
 * each one the write method and the Parcel constructor list fields in the same order. The outer
 * class hands the nested object to writeParcelable and readParcelable.
 */
package com.za.app.cab.business.examiner.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExaminerApplyModel implements Parcelable {

    private String gender;
    private String fee;
    private String showCode;
    private String schoolNameCn;
    /**
     * Must be non-null when the adapter binds the row, because the adapter calls getShowType and
     * getShowName on it directly.
     */
    private RestHandlerShowBean restHandlerShow;
    private String id;
    /**
     * Stored as the server string; the adapter converts it with CommonUtils.dateStringToMillis
     * before formatting.
     */
    private String createDate;
    private String showGroup;
    /**
     * When this is empty or null the adapter hides the urgent row; any text shows the row with
     * this message.
     */
    private String showGroupDesc;
    /**
     * The adapter checks this for the substring "已报名" to pick color, background and revoke-button
     * visibility. It calls contains directly, so the value must be non-null for display.
     */
    private String reviewState;
    private String showLevel;

    public String getCreateDate() {
        return createDate;
    }

    public String getFee() {
        return fee;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public RestHandlerShowBean getRestHandlerShow() {
        return restHandlerShow;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowGroup() {
        return showGroup;
    }

    public String getShowGroupDesc() {
        return showGroupDesc;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRestHandlerShow(RestHandlerShowBean restHandlerShow) {
        this.restHandlerShow = restHandlerShow;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowGroup(String showGroup) {
        this.showGroup = showGroup;
    }

    public void setShowGroupDesc(String showGroupDesc) {
        this.showGroupDesc = showGroupDesc;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public ExaminerApplyModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gender);
        dest.writeString(this.fee);
        dest.writeString(this.showCode);
        dest.writeString(this.schoolNameCn);
        // writeParcelable stores the nested object's class name ahead of its fields, and writes a
        // null marker when the object is null. An application without a nested bean therefore
        // round-trips as null.
        dest.writeParcelable(this.restHandlerShow, flags);
        dest.writeString(this.id);
        dest.writeString(this.createDate);
        dest.writeString(this.showGroup);
        dest.writeString(this.showGroupDesc);
        dest.writeString(this.reviewState);
        dest.writeString(this.showLevel);
    }

    /**
     * Reads the eleven values in write order: gender, fee, showCode, schoolNameCn, the nested
     * bean, id, createDate, showGroup, showGroupDesc, reviewState, showLevel.
     */
    protected ExaminerApplyModel(Parcel in) {
        this.gender = in.readString();
        this.fee = in.readString();
        this.showCode = in.readString();
        this.schoolNameCn = in.readString();
        // The nested class's own class loader is passed so the framework can resolve the class
        // name written by writeParcelable.
        this.restHandlerShow = in.readParcelable(RestHandlerShowBean.class.getClassLoader());
        this.id = in.readString();
        this.createDate = in.readString();
        this.showGroup = in.readString();
        this.showGroupDesc = in.readString();
        this.reviewState = in.readString();
        this.showLevel = in.readString();
    }

    public static final Creator<ExaminerApplyModel> CREATOR = new Creator<ExaminerApplyModel>() {
        @Override
        public ExaminerApplyModel createFromParcel(Parcel source) {
            return new ExaminerApplyModel(source);
        }

        @Override
        public ExaminerApplyModel[] newArray(int size) {
            return new ExaminerApplyModel[size];
        }
    };

    /**
     * A static nested type, so it holds no reference to the enclosing record and can be parceled
     * on its own. Its only declared constructor takes a Parcel.
     */
    public static class RestHandlerShowBean implements Parcelable {

        private String showName;
        private String showType;

        public String getShowName() {
            return showName;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the name and then the type; the Parcel constructor reads them in the same
            // order.
            dest.writeString(this.showName);
            dest.writeString(this.showType);
        }

        protected RestHandlerShowBean(Parcel in) {
            this.showName = in.readString();
            this.showType = in.readString();
        }

        /**
         * Used by readParcelable in the outer class to rebuild the nested object.
         */
        public static final Creator<RestHandlerShowBean> CREATOR = new Creator<RestHandlerShowBean>() {
            @Override
            public RestHandlerShowBean createFromParcel(Parcel source) {
                return new RestHandlerShowBean(source);
            }

            @Override
            public RestHandlerShowBean[] newArray(int size) {
                return new RestHandlerShowBean[size];
            }
        };
    }
}
