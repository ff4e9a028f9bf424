/*
 * Carries one certification record, with its member, school, grade, payment and show details,
 * between Android components by writing it into a Parcel and rebuilding it from one. writeToParcel
 * and the Parcel constructor walk the fields in the same fixed order, and the static CREATOR is
 * what Android uses to reach that constructor. The nested show bean is packed into the outer
 * record with writeParcelable and unpacked with readParcelable, so each class must keep its own
 * write and read sequences matched. All values except the certificate type are held as strings,
 * with no parsing or checks.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are declared after the nested class, but only the order used in writeToParcel and the
 * Parcel constructor fixes the parcel layout; declaration order has no effect on it.
 */
public class GroomGetCertificationModel implements Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor, and the nested bean is written as a
     * plain Parcelable that adds none either.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Show details nested inside a certification record; it can be parcelled on its own through
     * its own CREATOR and is also embedded by the outer class, so changing its fields changes the
     * outer parcel layout too.
     */
    public static class RestGroomerShowBean implements Parcelable {

        /**
         * Times such as registerEndTime, startTime, endTime and currentTime are kept as raw
         * strings; nothing here parses or compares them, so no ordering between them is enforced
         * in this class.
         */
        private String showName;
        private String registerImage;
        private String showType;
        private String registerEndTime;
        private String startTime;
        private String endTime;
        private String currentTime;
        private String id;
        private String referee;
        private String showCode;
        private String showAddress;
        private String showCategory;

        public String getCurrentTime() {
            return currentTime;
        }

        public String getEndTime() {
            return endTime;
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

        public String getShowCategory() {
            return showCategory;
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

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public void setShowCategory(String showCategory) {
            this.showCategory = showCategory;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twelve strings in a fixed order that the Parcel constructor reads back one
         * for one; adding, removing or reordering a field here without the same change there
         * shifts every later value into the wrong field. Null strings pass through, since
         * writeString records null and readString returns it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.showName);
            dest.writeString(this.registerImage);
            dest.writeString(this.showType);
            dest.writeString(this.registerEndTime);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.currentTime);
            dest.writeString(this.id);
            dest.writeString(this.referee);
            dest.writeString(this.showCode);
            dest.writeString(this.showAddress);
            dest.writeString(this.showCategory);
        }

        /**
         * Leaves every field null; values are filled in through the setters.
         */
        public RestGroomerShowBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote, showName first and showCategory last.
         * Protected, so code outside this package and its subclasses rebuilds instances through
         * CREATOR.
         */
        protected RestGroomerShowBean(Parcel in) {
            this.showName = in.readString();
            this.registerImage = in.readString();
            this.showType = in.readString();
            this.registerEndTime = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.currentTime = in.readString();
            this.id = in.readString();
            this.referee = in.readString();
            this.showCode = in.readString();
            this.showAddress = in.readString();
            this.showCategory = in.readString();
        }

        /**
         * Parcel.readParcelable in the outer class looks this field up to rebuild the nested bean;
         * newArray only allocates an array of the given size with every slot null.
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

    private String memberCode;//会员编号
    private String gradeTime;
    private String gender;
    /**
     * Fee, payment state and the free marker are all kept as strings; no arithmetic or boolean
     * conversion happens in this class.
     */
    private String fee;
    private String mobile;
    private String avatar;
    private String showCode;//赛事编号
    private String schoolNameCn; //学校名称
    private String showDogBreed;
    private String grade;
    /**
     * Nested show details; may stay null, and writeParcelable and readParcelable carry a null
     * through the parcel as null.
     */
    private RestGroomerShowBean restGroomerShow;
    private String name; //美容师名称
    private String id;
    private String paymentState;
    private String showLevel;
    private String levelCn;
    private String registerCode;
    private String isFree;
    private String showCategory; //赛事类型
    private String shortName; //住校名称简称
    /**
     * Starts at 1 only for objects made with the no-arg constructor; the Parcel constructor
     * overwrites it with the int read last, so a parcelled 0 comes back as 0.
     */
    private int qualificationCertificateType = 1;

    public String getAvatar() {
        return avatar;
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

    public String getId() {
        return id;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getLevelCn() {
        return levelCn;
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

    public int getQualificationCertificateType() {
        return qualificationCertificateType;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public RestGroomerShowBean getRestGroomerShow() {
        return restGroomerShow;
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

    public String getShowCode() {
        return showCode;
    }

    public String getShowDogBreed() {
        return showDogBreed;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setLevelCn(String levelCn) {
        this.levelCn = levelCn;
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

    public void setQualificationCertificateType(int qualificationCertificateType) {
        this.qualificationCertificateType = qualificationCertificateType;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setRestGroomerShow(RestGroomerShowBean restGroomerShow) {
        this.restGroomerShow = restGroomerShow;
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

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowDogBreed(String showDogBreed) {
        this.showDogBreed = showDogBreed;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    /**
     * Writes the outer fields in declaration order, placing the nested show bean between grade and
     * name, with the certificate type int written last; the Parcel constructor must read in this
     * same sequence. flags are passed on to the nested bean unchanged.
     */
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
        dest.writeString(this.grade);
        // writeParcelable records the bean's class name before its contents, which lets
        // readParcelable find RestGroomerShowBean.CREATOR when reading back.
        dest.writeParcelable(this.restGroomerShow, flags);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.paymentState);
        dest.writeString(this.showLevel);
        dest.writeString(this.levelCn);
        dest.writeString(this.registerCode);
        dest.writeString(this.isFree);
        dest.writeString(this.showCategory);
        dest.writeString(this.shortName);
        dest.writeInt(this.qualificationCertificateType);
    }

    /**
     * Builds an empty record: all strings null, restGroomerShow null and the certificate type 1.
     */
    public GroomGetCertificationModel() {
    }

    protected GroomGetCertificationModel(Parcel in) {
        this.memberCode = in.readString();
        this.gradeTime = in.readString();
        this.gender = in.readString();
        this.fee = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.showCode = in.readString();
        this.schoolNameCn = in.readString();
        this.showDogBreed = in.readString();
        this.grade = in.readString();
        // Passes the class loader of RestGroomerShowBean so the class name stored by
        // writeParcelable resolves to the app's own nested class and its CREATOR.
        this.restGroomerShow = in.readParcelable(RestGroomerShowBean.class.getClassLoader());
        this.name = in.readString();
        this.id = in.readString();
        this.paymentState = in.readString();
        this.showLevel = in.readString();
        this.levelCn = in.readString();
        this.registerCode = in.readString();
        this.isFree = in.readString();
        this.showCategory = in.readString();
        this.shortName = in.readString();
        this.qualificationCertificateType = in.readInt();
    }

    /**
     * Rebuilds records from a Parcel by delegating to the protected constructor; newArray returns
     * an array of the requested size with every slot null.
     */
    public static final Creator<GroomGetCertificationModel> CREATOR = new Creator<GroomGetCertificationModel>() {
        @Override
        public GroomGetCertificationModel createFromParcel(Parcel source) {
            return new GroomGetCertificationModel(source);
        }

        @Override
        public GroomGetCertificationModel[] newArray(int size) {
            return new GroomGetCertificationModel[size];
        }
    };
}
