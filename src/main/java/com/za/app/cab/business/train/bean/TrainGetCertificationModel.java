/*
 * Carries one record of plain string values plus one nested RestHandlerShowBean so the whole
 * record can be written to an Android Parcel and rebuilt from it. Callers fill it through the
 * setters after the public no-argument constructor and read it with the getters. The framework
 * flattens it with writeToParcel and rebuilds it through CREATOR, which calls the protected Parcel
 * constructor. The outer writeToParcel nests the inner bean with writeParcelable, so both classes
 * share one stream and each must read its values back in exactly the order it wrote them.
 */
package com.za.app.cab.business.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds every value as a String with no parsing or checks, so numbers, times and states arrive and
 * leave exactly as set; any of them may be null, and writeString and readString carry a null
 * through unchanged.
 */
public class TrainGetCertificationModel implements Parcelable {

    private String memberCode;
    private String gradeTime;
    private String gender;
    private String fee;
    private String mobile;
    private String desktopReviewerDog;
    private String showCode;
    private String schoolNameCn;
    private String groomerBreed;
    /**
     * The only field that is not a String; it is flattened with writeParcelable rather than
     * writeString, so a null here is written as a null marker and read back as null.
     */
    private RestHandlerShowBean restHandlerShow;
    private String grade;
    private String name;
    private String anyBreed;
    private String floorReviewerDog;
    private String id;
    private String paymentState;
    private String showLevel;
    private String registerCode;
    private String shortName;

    public String getAnyBreed() {
        return anyBreed;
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

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setAnyBreed(String anyBreed) {
        this.anyBreed = anyBreed;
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

    /**
     * Stores the given object itself, not a copy, so later changes made through that reference
     * also show in this model and in what writeToParcel writes.
     */
    public void setRestHandlerShow(RestHandlerShowBean restHandlerShow) {
        this.restHandlerShow = restHandlerShow;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }


    /**
     * Nested record of sixteen String values attached to the outer model through restHandlerShow;
     * it has its own CREATOR, which the outer class's readParcelable needs in order to rebuild it.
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
        private String currentTime;
        private String id;

        public String getCurrentTime() {
            return currentTime;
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

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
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

        /**
         * Leaves all sixteen fields null; the setters fill them afterwards.
         */
        public RestHandlerShowBean() {
        }

        /**
         * Returns 0 because the bean holds only strings and no file descriptors, so no special
         * content flags apply.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the sixteen strings in declaration order. The Parcel keeps no field names, so the
         * protected constructor below reads by position only, and this sequence and that one must
         * change together. The flags argument goes unused because nothing nested is written here.
         */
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
            dest.writeString(this.currentTime);
            dest.writeString(this.id);
        }

        /**
         * Reads the strings back in the same order writeToParcel wrote them. Example: if startTime
         * and endTime swapped places in only one of the two methods, a bean written with startTime
         * "09:00" and endTime "17:00" would come back with those two values exchanged, and no
         * error would be raised since both are strings.
         */
        protected RestHandlerShowBean(Parcel in) {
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
            this.currentTime = in.readString();
            this.id = in.readString();
        }

        /**
         * Required by the Parcelable contract: the framework looks this static field up to rebuild
         * instances, including when the outer model calls readParcelable.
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

    /**
     * Public no-argument constructor leaving every field null, separate from the protected Parcel
     * constructor that CREATOR uses.
     */
    public TrainGetCertificationModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eighteen strings and one nested Parcelable as nineteen consecutive values.
     * restHandlerShow sits tenth, between groomerBreed and grade, and the Parcel constructor must
     * consume them in this same order.
     */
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
        // writeParcelable writes the bean's class name before its own data so the reader can find
        // RestHandlerShowBean.CREATOR; flags are passed down so the nested writeToParcel sees the
        // same context.
        dest.writeParcelable(this.restHandlerShow, flags);
        dest.writeString(this.grade);
        dest.writeString(this.name);
        dest.writeString(this.anyBreed);
        dest.writeString(this.floorReviewerDog);
        dest.writeString(this.id);
        dest.writeString(this.paymentState);
        dest.writeString(this.showLevel);
        dest.writeString(this.registerCode);
        dest.writeString(this.shortName);
    }

    /**
     * Mirrors writeToParcel position by position. If a value were read out of turn, for instance
     * grade read before restHandlerShow, the class name slot would be taken as a string and every
     * later field would take its neighbour's value.
     */
    protected TrainGetCertificationModel(Parcel in) {
        this.memberCode = in.readString();
        this.gradeTime = in.readString();
        this.gender = in.readString();
        this.fee = in.readString();
        this.mobile = in.readString();
        this.desktopReviewerDog = in.readString();
        this.showCode = in.readString();
        this.schoolNameCn = in.readString();
        this.groomerBreed = in.readString();
        // The class loader of RestHandlerShowBean is passed so the class name written by
        // writeParcelable can be resolved; a null written earlier comes back here as null.
        this.restHandlerShow = in.readParcelable(RestHandlerShowBean.class.getClassLoader());
        this.grade = in.readString();
        this.name = in.readString();
        this.anyBreed = in.readString();
        this.floorReviewerDog = in.readString();
        this.id = in.readString();
        this.paymentState = in.readString();
        this.showLevel = in.readString();
        this.registerCode = in.readString();
        this.shortName = in.readString();
    }

    /**
     * Static entry point the framework uses to unmarshal this model; createFromParcel hands all
     * reading to the protected constructor.
     */
    public static final Creator<TrainGetCertificationModel> CREATOR = new Creator<TrainGetCertificationModel>() {
        @Override
        public TrainGetCertificationModel createFromParcel(Parcel source) {
            return new TrainGetCertificationModel(source);
        }

        @Override
        public TrainGetCertificationModel[] newArray(int size) {
            return new TrainGetCertificationModel[size];
        }
    };
}
