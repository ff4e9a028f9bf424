/*
 * Holds one record as plain string fields plus a nested show record and a refund flag, and carries
 * it between Android components as a Parcel. The outer writeToParcel writes every field in a set
 * sequence and hands the nested RestHandlerShowBean to its own writeToParcel through
 * writeParcelable. The Parcel constructor reads the values back in that same sequence, and each
 * type's CREATOR is what the platform calls to rebuild it. Getters and setters do no checking or
 * conversion, so fee, dates and states stay as whatever strings were set.
 */
package com.za.app.cab.business.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order of the field declarations does not decide the parcel layout. Only the sequence in
 * writeToParcel and in the Parcel constructor does, and those two must be kept in step whenever a
 * field is added, removed or moved.
 */
public class TrainApplyModel implements Parcelable {

    private String memberCode;
    private String gradeTime;
    private String gender;
    private String fee;
    private String mobile;
    private String desktopReviewerDog;
    private String showCode;
    private String schoolNameCn;
    private String createDate;
    private String avatar;
    /**
     * Nested record that is parceled as a whole through writeParcelable. It may be null, and then
     * it round-trips as null.
     */
    private RestHandlerShowBean restHandlerShow;
    private String reviewRemarks;
    private String grade;
    private String name;
    private String floorReviewerDog;
    private String id;
    private String paymentState;
    private String reviewState;
    private String showLevel;
    private String registerCode;
    /**
     * The only field that is not a String or the nested bean. It travels as a single byte, 1 for
     * true and 0 for false.
     */
    private boolean businessRefundState;
    private String anyBreed;
    private String groomerBreed;

    public String getAnyBreed() {
        return anyBreed;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDesktopReviewerDog() {
        return desktopReviewerDog;
    }

    public String getFee() {
        return fee;
    }

    public String getFloorReviewerDog() {
        return floorReviewerDog;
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

    public String getGroomerBreed() {
        return groomerBreed;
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

    public RestHandlerShowBean getRestHandlerShow() {
        return restHandlerShow;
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

    public String getShowCode() {
        return showCode;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public boolean isBusinessRefundState() {
        return businessRefundState;
    }

    public void setAnyBreed(String anyBreed) {
        this.anyBreed = anyBreed;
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

    public void setDesktopReviewerDog(String desktopReviewerDog) {
        this.desktopReviewerDog = desktopReviewerDog;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFloorReviewerDog(String floorReviewerDog) {
        this.floorReviewerDog = floorReviewerDog;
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

    public void setGroomerBreed(String groomerBreed) {
        this.groomerBreed = groomerBreed;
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

    public void setRestHandlerShow(RestHandlerShowBean restHandlerShow) {
        this.restHandlerShow = restHandlerShow;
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

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    /**
     * Leaves every field null, and businessRefundState false, until setters or a parser fill them
     * in.
     */
    public TrainApplyModel() {
    }

    /**
     * Flat record of fifteen strings describing a show. It has its own Parcelable implementation,
     * which lets the outer class embed it with writeParcelable.
     */
    public static class RestHandlerShowBean implements Parcelable {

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

        public RestHandlerShowBean() {
        }

        /**
         * Reads the values in exactly the writeToParcel order below, from topicImage first to id
         * last, which here also matches the field declarations. Reordering only one of the two
         * lists would shift every later value into the wrong field.
         */
        protected RestHandlerShowBean(Parcel in) {
            topicImage = in.readString();
            showName = in.readString();
            testLevel = in.readString();
            fee = in.readString();
            hotelId = in.readString();
            referee = in.readString();
            showCode = in.readString();
            showAddress = in.readString();
            registerImage = in.readString();
            venueId = in.readString();
            showType = in.readString();
            registerEndTime = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            id = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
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
        }

        /**
         * Used by readParcelable in the outer constructor to rebuild this bean. newArray returns
         * an array of the requested size filled with nulls.
         */
        public static final Creator<RestHandlerShowBean> CREATOR = new Creator<RestHandlerShowBean>() {
            @Override
            public RestHandlerShowBean createFromParcel(Parcel in) {
                return new RestHandlerShowBean(in);
            }

            @Override
            public RestHandlerShowBean[] newArray(int size) {
                return new RestHandlerShowBean[size];
            }
        };
    }

    /**
     * Mirrors writeToParcel step for step. For example, groomerBreed is the ninth string read,
     * right after schoolNameCn, and anyBreed comes right after name, both unlike the declaration
     * order. Reading either one at any other point would give each later string to its neighbour.
     */
    protected TrainApplyModel(Parcel in) {
        memberCode = in.readString();
        gradeTime = in.readString();
        gender = in.readString();
        fee = in.readString();
        mobile = in.readString();
        desktopReviewerDog = in.readString();
        showCode = in.readString();
        schoolNameCn = in.readString();
        groomerBreed = in.readString();
        createDate = in.readString();
        avatar = in.readString();
        // Passing the nested type's class loader lets the unmarshaller resolve
        // RestHandlerShowBean's CREATOR. A null written by writeParcelable comes back as null.
        restHandlerShow = in.readParcelable(RestHandlerShowBean.class.getClassLoader());
        reviewRemarks = in.readString();
        grade = in.readString();
        name = in.readString();
        anyBreed = in.readString();
        floorReviewerDog = in.readString();
        id = in.readString();
        paymentState = in.readString();
        reviewState = in.readString();
        showLevel = in.readString();
        registerCode = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written last in writeToParcel.
        // Its position as the final item must be the same on both sides.
        businessRefundState = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberCode);
        dest.writeString(this.gradeTime);
        dest.writeString(this.gender);
        dest.writeString(this.fee);
        dest.writeString(this.mobile);
        dest.writeString(this.desktopReviewerDog);
        dest.writeString(this.showCode);
        dest.writeString(this.schoolNameCn);
        dest.writeString(this.groomerBreed);
        dest.writeString(this.createDate);
        dest.writeString(this.avatar);
        // Writes the nested bean's class name and then its fields inline, passing the same flags,
        // between avatar and reviewRemarks. The constructor reads it back at that same point.
        dest.writeParcelable(this.restHandlerShow, flags);
        dest.writeString(this.reviewRemarks);
        dest.writeString(this.grade);
        dest.writeString(this.name);
        dest.writeString(this.anyBreed);
        dest.writeString(this.floorReviewerDog);
        dest.writeString(this.id);
        dest.writeString(this.paymentState);
        dest.writeString(this.reviewState);
        dest.writeString(this.showLevel);
        dest.writeString(this.registerCode);
        dest.writeByte(this.businessRefundState ? (byte) 1 : (byte) 0);
    }

    /**
     * The static field named CREATOR is what the Parcelable mechanism looks up to rebuild
     * instances, for example from an Intent extra or a Bundle.
     */
    public static final Creator<TrainApplyModel> CREATOR = new Creator<TrainApplyModel>() {
        @Override
        public TrainApplyModel createFromParcel(Parcel in) {
            return new TrainApplyModel(in);
        }

        @Override
        public TrainApplyModel[] newArray(int size) {
            return new TrainApplyModel[size];
        }
    };

}
