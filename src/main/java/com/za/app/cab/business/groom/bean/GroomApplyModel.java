/*
 * Holds one application record made of many string fields, two int status values, two booleans, a
 * string list and a nested show record, and carries it through an Android Parcel. writeToParcel
 * emits every field, including the flag marked as not part of the model, in a fixed order. The
 * protected constructor reads the fields back in exactly that order, and CREATOR is how Android
 * invokes that constructor. The nested show object is written as a Parcelable inside the outer
 * parcel, so RestGroomerShowBean has its own matching write and read pair. Changing either class's
 * field order or types breaks the round trip for the outer one.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 美容报名的model类
 */
public class GroomApplyModel implements Parcelable {

    private String memberCode;
    private String gradeTime;
    private String gender;
    /**
     * The fee is a String with no numeric handling in this class; any parsing happens elsewhere.
     */
    private String fee;
    private String mobile;
    private String avatar;
    private String showCode;
    private String schoolNameCn;
    private String showDogBreed;
    private String showDogBreedExtra;
    private String reviewRemarks;
    private String grade;
    // 美容对象
    private RestGroomerShowBean restGroomerShow;
    // 是否申请美容退款
    private boolean businessRefundState;
    //美容报名 id，标题，状态，注册编号：
    private String id;
    /**
     * name is declared after id but is written and read before it. Only the pairing between
     * writeToParcel and the constructor matters, not the declaration order.
     */
    private String name;
    private String paymentState;
    private String reviewState;
    private String showLevel;
    private String registerCode;
    //报名时间
    private String createDate;
    private String showCategory;

    // 非model字段
    private boolean isShowModel;

    /**
     * An int with no conversion here. It is 0 when never set and travels as an int in the parcel,
     * so a new value can be added without changing the layout.
     */
    private int groomerQualificationStatus;
    //笔试分数
    private String writtenScore;
    //笔试等级
    private String gradeWrite;
    /**
     * Also a plain int: 0 by default and written with writeInt right after gradeWrite.
     */
    private int uiSwitchType;
    //商业选小分类
    private List<String> showTypeSpare;

    /**
     * Lets callers create a blank instance and fill it through setters. Every object field starts
     * as null, the ints as 0 and the booleans as false.
     */
    public GroomApplyModel() {
    }



    public String getAvatar() {
        return avatar;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFee() {
        return fee;
    }

    public String getGender() {
        return gender;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeTime() {
        return gradeTime;
    }

    public String getGradeWrite() {
        return gradeWrite;
    }

    public int getGroomerQualificationStatus() {
        return groomerQualificationStatus;
    }

    public String getId() {
        return id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public RestGroomerShowBean getRestGroomerShow() {
        // Returns the nested object itself. It is null unless it was set, or read back from a
        // parcel that held one.
        return restGroomerShow;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getShowCategory() {
        return showCategory;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowDogBreed() {
        return showDogBreed;
    }

    public String getShowDogBreedExtra() {
        return showDogBreedExtra;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public List<String> getShowTypeSpare() {
        // Returns the stored list, not a copy. After a parcel round trip it is null when null was
        // written, while an empty list comes back empty.
        return showTypeSpare;
    }

    public int getUiSwitchType() {
        return uiSwitchType;
    }

    public String getWrittenScore() {
        return writtenScore;
    }

    public boolean isBusinessRefundState() {
        return businessRefundState;
    }

    public boolean isShowModel() {
        return isShowModel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBusinessRefundState(boolean businessRefundState) {
        this.businessRefundState = businessRefundState;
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

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeTime(String gradeTime) {
        this.gradeTime = gradeTime;
    }

    public void setGradeWrite(String gradeWrite) {
        this.gradeWrite = gradeWrite;
    }

    public void setGroomerQualificationStatus(int groomerQualificationStatus) {
        this.groomerQualificationStatus = groomerQualificationStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setRestGroomerShow(RestGroomerShowBean restGroomerShow) {
        this.restGroomerShow = restGroomerShow;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setShowCategory(String showCategory) {
        this.showCategory = showCategory;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowDogBreed(String showDogBreed) {
        this.showDogBreed = showDogBreed;
    }

    public void setShowDogBreedExtra(String showDogBreedExtra) {
        this.showDogBreedExtra = showDogBreedExtra;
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

    public void setUiSwitchType(int uiSwitchType) {
        this.uiSwitchType = uiSwitchType;
    }

    public void setWrittenScore(String writtenScore) {
        this.writtenScore = writtenScore;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberCode);
        dest.writeString(this.gradeTime);
        dest.writeString(this.gender);
        dest.writeString(this.fee);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.showCode);
        dest.writeString(this.schoolNameCn);
        dest.writeString(this.showDogBreed);
        dest.writeString(this.showDogBreedExtra);
        dest.writeString(this.reviewRemarks);
        dest.writeString(this.grade);
        // writeParcelable records the nested object's class name before its fields, or a null
        // marker when restGroomerShow is null, and passes flags on to its writeToParcel.
        dest.writeParcelable(this.restGroomerShow, flags);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.paymentState);
        dest.writeString(this.reviewState);
        dest.writeString(this.showLevel);
        dest.writeString(this.registerCode);
        dest.writeString(this.createDate);
        dest.writeString(this.showCategory);
        dest.writeInt(this.groomerQualificationStatus);
        dest.writeString(this.writtenScore);
        dest.writeString(this.gradeWrite);
        dest.writeInt(this.uiSwitchType);
        // writeStringList writes the count followed by each string. A null list is written as a
        // count of -1.
        dest.writeStringList(this.showTypeSpare);
        // Each boolean takes one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.businessRefundState ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowModel ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads every value in the order writeToParcel wrote it. Reading a field with the wrong type
     * or skipping one shifts all later reads. Swapping name and id here, for example, would
     * silently exchange their values, since both are strings.
     */
    protected GroomApplyModel(Parcel in) {
        this.memberCode = in.readString();
        this.gradeTime = in.readString();
        this.gender = in.readString();
        this.fee = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.showCode = in.readString();
        this.schoolNameCn = in.readString();
        this.showDogBreed = in.readString();
        this.showDogBreedExtra = in.readString();
        this.reviewRemarks = in.readString();
        this.grade = in.readString();
        // The class loader lets readParcelable find RestGroomerShowBean by the name written with
        // it. A null written object reads back as null.
        this.restGroomerShow = in.readParcelable(RestGroomerShowBean.class.getClassLoader());
        this.name = in.readString();
        this.id = in.readString();
        this.paymentState = in.readString();
        this.reviewState = in.readString();
        this.showLevel = in.readString();
        this.registerCode = in.readString();
        this.createDate = in.readString();
        this.showCategory = in.readString();
        this.groomerQualificationStatus = in.readInt();
        this.writtenScore = in.readString();
        this.gradeWrite = in.readString();
        this.uiSwitchType = in.readInt();
        // createStringArrayList returns null for the -1 count written by a null list and a new
        // ArrayList otherwise, so null and empty stay distinct.
        this.showTypeSpare = in.createStringArrayList();
        // Any non-zero byte reads back as true. For example, a stored 1 gives true and a stored 0
        // gives false.
        this.businessRefundState = in.readByte() != 0;
        this.isShowModel = in.readByte() != 0;
    }

    /**
     * Android rebuilds GroomApplyModel through this CREATOR. createFromParcel hands the parcel to
     * the protected constructor, and newArray allocates an array of the given size with null
     * slots.
     */
    public static final Creator<GroomApplyModel> CREATOR = new Creator<GroomApplyModel>() {
        @Override
        public GroomApplyModel createFromParcel(Parcel source) {
            return new GroomApplyModel(source);
        }

        @Override
        public GroomApplyModel[] newArray(int size) {
            return new GroomApplyModel[size];
        }
    };


    /**
     * The show record that an application holds. It keeps names, codes, level, fee, address,
     * venue, hotel, referee, image strings and several time values, all as Strings with no
     * parsing.
     */
    public static class RestGroomerShowBean implements Parcelable {

        private String topicImage;
        private String showName;
        private String testLevel;
        private String fee;
        private String hotelId;
        private String referee;
        private String showCode;
        private String showAddress;
        private String registerImage;
        private String venueId;
        private String showType;
        private String registerEndTime;
        private String startTime;
        private String endTime;
        private String id;
        /**
         * This businessRefundState is a String, separate from the outer boolean of the same name.
         * Nothing in these classes converts between the two or keeps them in step.
         */
        private String businessRefundState;

        public String getBusinessRefundState() {
            return businessRefundState;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFee() {
            return fee;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getId() {
            return id;
        }

        public String getReferee() {
            return referee;
        }

        public String getRegisterEndTime() {
            return registerEndTime;
        }

        public String getRegisterImage() {
            return registerImage;
        }

        public String getShowAddress() {
            return showAddress;
        }

        public String getShowCode() {
            return showCode;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowType() {
            return showType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTestLevel() {
            return testLevel;
        }

        public String getTopicImage() {
            return topicImage;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setBusinessRefundState(String businessRefundState) {
            this.businessRefundState = businessRefundState;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public void setRegisterEndTime(String registerEndTime) {
            this.registerEndTime = registerEndTime;
        }

        public void setRegisterImage(String registerImage) {
            this.registerImage = registerImage;
        }

        public void setShowAddress(String showAddress) {
            this.showAddress = showAddress;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTestLevel(String testLevel) {
            this.testLevel = testLevel;
        }

        public void setTopicImage(String topicImage) {
            this.topicImage = topicImage;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are among the written contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topicImage);
            dest.writeString(this.showName);
            dest.writeString(this.testLevel);
            dest.writeString(this.fee);
            dest.writeString(this.hotelId);
            dest.writeString(this.referee);
            dest.writeString(this.showCode);
            dest.writeString(this.showAddress);
            dest.writeString(this.registerImage);
            dest.writeString(this.venueId);
            dest.writeString(this.showType);
            dest.writeString(this.registerEndTime);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.id);
            dest.writeString(this.businessRefundState);
        }

        /**
         * Mirrors writeToParcel. It is reached through CREATOR when the outer readParcelable
         * resolves this class.
         */
        protected RestGroomerShowBean(Parcel in) {
            this.topicImage = in.readString();
            this.showName = in.readString();
            this.testLevel = in.readString();
            this.fee = in.readString();
            this.hotelId = in.readString();
            this.referee = in.readString();
            this.showCode = in.readString();
            this.showAddress = in.readString();
            this.registerImage = in.readString();
            this.venueId = in.readString();
            this.showType = in.readString();
            this.registerEndTime = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.id = in.readString();
            this.businessRefundState = in.readString();
        }

        /**
         * The outer class's readParcelable finds this CREATOR through the class name written ahead
         * of the nested fields.
         */
        public static final Creator<RestGroomerShowBean> CREATOR = new Creator<RestGroomerShowBean>() {
            @Override
            public RestGroomerShowBean createFromParcel(Parcel source) {
                return new RestGroomerShowBean(source);
            }

            @Override
            public RestGroomerShowBean[] newArray(int size) {
                return new RestGroomerShowBean[size];
            }
        };
    }
}
