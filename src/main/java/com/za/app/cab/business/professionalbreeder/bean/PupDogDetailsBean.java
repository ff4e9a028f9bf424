/*
 * Carries a puppy's details as a mutable bean that Android can pass between components through a
 * Parcel. writeToParcel writes the fourteen string fields and then the four string lists in one
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. That order differs from the field declaration order. Only the read and write sequences
 * must match, so adding or moving a field means changing both together, or values shift into the
 * wrong fields.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PupDogDetailsBean implements Parcelable {


    /**
     * CREATOR is the static factory Android looks up by name to rebuild instances, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<PupDogDetailsBean> CREATOR = new Creator<PupDogDetailsBean>() {
        @Override
        public PupDogDetailsBean createFromParcel(Parcel source) {
            return new PupDogDetailsBean(source);
        }

        @Override
        public PupDogDetailsBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new PupDogDetailsBean[size];
        }
    };

    /**
     * birthCode : 出生编号
     * id : 主键Id
     * colorFlag : 毛色
     * age : 年龄
     * city : 所在城市
     * dogBreed : 犬种
     * recommendInfo : 推荐语
     * nickname : 昵称
     * dogEnName : 名字
     * dogGender : 性别
     * dogBirthday : 出生日期
     * label : 标签
     * fatherLabel : 父亲标签
     * motherLabel : 母亲标签
     * img : 图片
     */

    private String birthCode;
    private String id;
    private String colorFlag;
    private String age;
    private String city;
    private String dogBreed;
    private String recommendInfo;
    private String nickname;
    private String dogEnName;
    private String dogGender;
    private String dogBirthday;
    private List<String> label;
    private List<String> fatherLabel;
    private List<String> motherLabel;
    private List<String> img;
    /**
     * kennelName and the two parent pedigree fields are declared after the lists, but they are
     * parceled among the strings, before any list.
     */
    private String kennelName;
    private String fatherPedigreeCertified;
    private String motherPedigreeCertified;

    /**
     * Reads values by position, each readString taking the next string in the parcel. For example,
     * reading kennelName before dogBreed would swap the two values.
     */
    protected PupDogDetailsBean(Parcel in) {
        birthCode = in.readString();
        id = in.readString();
        dogBreed = in.readString();
        kennelName = in.readString();
        colorFlag = in.readString();
        age = in.readString();
        fatherPedigreeCertified = in.readString();
        motherPedigreeCertified = in.readString();
        city = in.readString();
        recommendInfo = in.readString();
        nickname = in.readString();
        dogEnName = in.readString();
        dogGender = in.readString();
        dogBirthday = in.readString();
        // createStringArrayList rebuilds each list as a new ArrayList, and a list written as null
        // comes back null.
        label = in.createStringArrayList();
        fatherLabel = in.createStringArrayList();
        motherLabel = in.createStringArrayList();
        img = in.createStringArrayList();
    }

    /**
     * Leaves every field null, for building the bean through setters.
     */
    public PupDogDetailsBean() {
    }

    public String getAge() {
        return age;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public String getCity() {
        return city;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogEnName() {
        return dogEnName;
    }

    public String getDogGender() {
        return dogGender;
    }

    /**
     * List getters return the stored references, so changes through them alter this bean and
     * anything parceled from it later.
     */
    public List<String> getFatherLabel() {
        return fatherLabel;
    }

    public String getFatherPedigreeCertified() {
        return fatherPedigreeCertified;
    }

    public String getId() {
        return id;
    }

    public List<String> getImg() {
        return img;
    }

    public String getKennelName() {
        return kennelName;
    }

    public List<String> getLabel() {
        return label;
    }

    public List<String> getMotherLabel() {
        return motherLabel;
    }

    public String getMotherPedigreeCertified() {
        return motherPedigreeCertified;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogEnName(String dogEnName) {
        this.dogEnName = dogEnName;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setFatherLabel(List<String> fatherLabel) {
        this.fatherLabel = fatherLabel;
    }

    public void setFatherPedigreeCertified(String fatherPedigreeCertified) {
        this.fatherPedigreeCertified = fatherPedigreeCertified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setKennelName(String kennelName) {
        this.kennelName = kennelName;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setMotherLabel(List<String> motherLabel) {
        this.motherLabel = motherLabel;
    }

    public void setMotherPedigreeCertified(String motherPedigreeCertified) {
        this.motherPedigreeCertified = motherPedigreeCertified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used, and strings are written first in the same order the constructor reads
        // them.
        dest.writeString(birthCode);
        dest.writeString(id);
        dest.writeString(dogBreed);
        dest.writeString(kennelName);
        dest.writeString(colorFlag);
        dest.writeString(age);
        dest.writeString(fatherPedigreeCertified);
        dest.writeString(motherPedigreeCertified);
        dest.writeString(city);
        dest.writeString(recommendInfo);
        dest.writeString(nickname);
        dest.writeString(dogEnName);
        dest.writeString(dogGender);
        dest.writeString(dogBirthday);
        // Lists go last, in the order label, fatherLabel, motherLabel, img, matching the
        // constructor's four createStringArrayList calls.
        dest.writeStringList(label);
        dest.writeStringList(fatherLabel);
        dest.writeStringList(motherLabel);
        dest.writeStringList(img);
    }
}
