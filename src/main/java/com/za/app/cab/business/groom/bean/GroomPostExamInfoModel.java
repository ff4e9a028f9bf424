/*
 * Carries exam or show entry details for one person, including channel number, order id and
 * amount, between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle thirteen strings and then the certificate type int in one fixed order, and CREATOR is how
 * Android rebuilds an instance from a Parcel. Unlike the certification model it has no nested
 * object, so every field is written directly; all values except the certificate type are strings.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroomPostExamInfoModel implements Parcelable {
    /**
     * Returns 0 as no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    //赛事编号
    private String showCode;
    //考试等级/参赛狗狗犬种
    private String showLevel;
    //学校名称
    private String schoolNameCn;
    //头像
    private String avatar;
    //报名犬种
    private String showDogBreed;
    //报名犬种字段2
    private String showDogBreedExtra;
    //会员编号
    private String id;
    //名字
    private String name;
    //渠道编号
    private String vipNum;
    //订单id
    private String orderId;
    //金额
    private String money;
    //简称
    private String shortName;
    /**
     * Written as the last string, just before the certificate type int.
     */
    private String showCategory;
    //证书类型
    private int qualificationCertificateType=1;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    /**
     * The amount comes back exactly as stored, a string; any numeric parsing is left to the
     * caller.
     */
    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getQualificationCertificateType() {
        return qualificationCertificateType;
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

    public String getShowDogBreedExtra() {
        return showDogBreedExtra;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public String getVipNum() {
        return vipNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQualificationCertificateType(int qualificationCertificateType) {
        this.qualificationCertificateType = qualificationCertificateType;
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

    public void setShowDogBreedExtra(String showDogBreedExtra) {
        this.showDogBreedExtra = showDogBreedExtra;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public void setVipNum(String vipNum) {
        this.vipNum = vipNum;
    }

    /**
     * Order is thirteen strings from showCode to showCategory, then qualificationCertificateType
     * as an int; the Parcel constructor reads in this order, so inserting a field in only one of
     * the two places shifts every later value, for example putting money into shortName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showCode);
        dest.writeString(this.showLevel);
        dest.writeString(this.schoolNameCn);
        dest.writeString(this.avatar);
        dest.writeString(this.showDogBreed);
        dest.writeString(this.showDogBreedExtra);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.vipNum);
        dest.writeString(this.orderId);
        dest.writeString(this.money);
        dest.writeString(this.shortName);
        dest.writeString(this.showCategory);
        dest.writeInt(this.qualificationCertificateType);
    }

    /**
     * Leaves all strings null and the certificate type at 1.
     */
    public GroomPostExamInfoModel() {
    }

    /**
     * Reads in the same order writeToParcel wrote; protected, so outside this package and its
     * subclasses instances come back through CREATOR.
     */
    protected GroomPostExamInfoModel(Parcel in) {
        this.showCode = in.readString();
        this.showLevel = in.readString();
        this.schoolNameCn = in.readString();
        this.avatar = in.readString();
        this.showDogBreed = in.readString();
        this.showDogBreedExtra = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.vipNum = in.readString();
        this.orderId = in.readString();
        this.money = in.readString();
        this.shortName = in.readString();
        this.showCategory = in.readString();
        // Replaces the starting value of 1 with whatever int was written, so a parcelled 0 stays
        // 0.
        this.qualificationCertificateType = in.readInt();
    }

    /**
     * Android's Parcel machinery calls createFromParcel; newArray returns an array of the given
     * size filled with null.
     */
    public static final Creator<GroomPostExamInfoModel> CREATOR = new Creator<GroomPostExamInfoModel>() {
        @Override
        public GroomPostExamInfoModel createFromParcel(Parcel source) {
            return new GroomPostExamInfoModel(source);
        }

        @Override
        public GroomPostExamInfoModel[] newArray(int size) {
            return new GroomPostExamInfoModel[size];
        }
    };
}
