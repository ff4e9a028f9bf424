/*
 * Holds one dog listing's details as a mutable bean: thirty string fields and two string lists,
 * read and written only through matching getters and setters. Nothing is derived or validated.
 * Counts, price, flags and rank are kept as text, so a caller must parse them and handle null or
 * non-numeric values itself. The two list getters hand back the stored list objects, so edits made
 * through them change the bean.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import java.util.List;

public class DogDetailsBean {

    /**
     * age : 年龄
     * bestRank : 最佳排名
     * bestYear : 最佳年份
     * bisCount : BIS
     * bissCount : BISS
     * city : 所在城市
     * comLoginCount : COM登记数量
     * dogBreed : 品种
     * dogBreedCode : 品种代码
     * dogNewbornCount : 幼犬数量
     * doorToDoorFlag : 可送货上门标记
     * femaleDogCount : 母犬数量
     * id : 主键Id
     * img : 图片
     * jinLoginCount : JIN登记数量
     * kennelName : 犬舍
     * label : 标签
     * loginType : 登录类型
     * maleDogCount : 公犬数量
     * memberGender : 用户性别
     * memberName : 会员名称
     * mobile : 电话
     * nameEn : 名字
     * nickname : 昵称
     * pedigreeCertifiedCode : 血统号
     * price : 价格
     * recommendInfo : 推荐语
     * superLoginCount : SUPER登记数量
     * tongLoginCount : TONG登记数量
     * worldLoginCount : WORLD登记数量
     * yinLoginCount : YIN登记数量
     * youngLoginCount : YOUNG登记数量
     */

    private String age;
    /**
     * bestRank and bestYear are independent strings, so setting one leaves the other as it was,
     * possibly null.
     */
    private String bestRank;
    private String bestYear;
    /**
     * bisCount and bissCount are text rather than numbers, so a value such as "12" must be parsed
     * before any arithmetic, and a null or blank value would fail that parse in the caller, not
     * here.
     */
    private String bisCount;
    private String bissCount;
    private String city;
    /**
     * The *LoginCount fields are stored side by side with no total kept, so a sum such as "3" plus
     * "5" has to be parsed and added by the reader.
     */
    private String comLoginCount;
    private String dogBreed;
    /**
     * dogBreedCode is kept apart from dogBreed, and nothing here checks that the two describe the
     * same breed.
     */
    private String dogBreedCode;
    private String dogNewbornCount;
    /**
     * doorToDoorFlag is a string, not a boolean, so this class does not limit which values it may
     * take.
     */
    private String doorToDoorFlag;
    /**
     * femaleDogCount, maleDogCount and dogNewbornCount are separate strings, and no field keeps
     * them in step with each other.
     */
    private String femaleDogCount;
    private String id;
    private String jinLoginCount;
    private String kennelName;
    /**
     * loginType is free text here, and no set of allowed values is enforced.
     */
    private String loginType;
    private String maleDogCount;
    private String memberGender;
    private String memberName;
    private String mobile;
    private String nameEn;
    private String nickname;
    private String pedigreeCertifiedCode;
    /**
     * price is text, so formatting, currency and decimal handling are left to whoever reads it.
     */
    private String price;
    private String recommendInfo;
    private String superLoginCount;
    private String tongLoginCount;
    private String worldLoginCount;
    private String yinLoginCount;
    private String youngLoginCount;
    /**
     * img and label stay null until set, so iterating them without a null check would throw.
     */
    private List<String> img;
    private List<String> label;

    /**
     * Getters return each field as stored, so an unset field reads as null rather than as an empty
     * string.
     */
    public String getAge() {
        return age;
    }

    public String getBestRank() {
        return bestRank;
    }

    public String getBestYear() {
        return bestYear;
    }

    public String getBisCount() {
        return bisCount;
    }

    public String getBissCount() {
        return bissCount;
    }

    public String getCity() {
        return city;
    }

    public String getComLoginCount() {
        return comLoginCount;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCode() {
        return dogBreedCode;
    }

    public String getDogNewbornCount() {
        return dogNewbornCount;
    }

    public String getDoorToDoorFlag() {
        return doorToDoorFlag;
    }

    public String getFemaleDogCount() {
        return femaleDogCount;
    }

    public String getId() {
        return id;
    }

    public String getJinLoginCount() {
        return jinLoginCount;
    }

    public String getKennelName() {
        return kennelName;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMaleDogCount() {
        return maleDogCount;
    }

    public String getMemberGender() {
        return memberGender;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public String getPrice() {
        return price;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public String getSuperLoginCount() {
        return superLoginCount;
    }

    public String getTongLoginCount() {
        return tongLoginCount;
    }

    public String getWorldLoginCount() {
        return worldLoginCount;
    }

    public String getYinLoginCount() {
        return yinLoginCount;
    }

    public String getYoungLoginCount() {
        return youngLoginCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<String> getImg() {
        return img;
    }

    public List<String> getLabel() {
        return label;
    }

    /**
     * Setters assign without trimming or validation, so null and empty strings are stored and read
     * back unchanged.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setBestRank(String bestRank) {
        this.bestRank = bestRank;
    }

    public void setBestYear(String bestYear) {
        this.bestYear = bestYear;
    }

    public void setBisCount(String bisCount) {
        this.bisCount = bisCount;
    }

    public void setBissCount(String bissCount) {
        this.bissCount = bissCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComLoginCount(String comLoginCount) {
        this.comLoginCount = comLoginCount;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCode(String dogBreedCode) {
        this.dogBreedCode = dogBreedCode;
    }

    public void setDogNewbornCount(String dogNewbornCount) {
        this.dogNewbornCount = dogNewbornCount;
    }

    public void setDoorToDoorFlag(String doorToDoorFlag) {
        this.doorToDoorFlag = doorToDoorFlag;
    }

    public void setFemaleDogCount(String femaleDogCount) {
        this.femaleDogCount = femaleDogCount;
    }

    /**
     * id is replaced as given, and nothing here stops two beans from holding the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setJinLoginCount(String jinLoginCount) {
        this.jinLoginCount = jinLoginCount;
    }

    public void setKennelName(String kennelName) {
        this.kennelName = kennelName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMaleDogCount(String maleDogCount) {
        this.maleDogCount = maleDogCount;
    }

    public void setMemberGender(String memberGender) {
        this.memberGender = memberGender;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * mobile is stored as plain text with no format check.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setSuperLoginCount(String superLoginCount) {
        this.superLoginCount = superLoginCount;
    }

    public void setTongLoginCount(String tongLoginCount) {
        this.tongLoginCount = tongLoginCount;
    }

    public void setWorldLoginCount(String worldLoginCount) {
        this.worldLoginCount = worldLoginCount;
    }

    public void setYinLoginCount(String yinLoginCount) {
        this.yinLoginCount = yinLoginCount;
    }

    public void setYoungLoginCount(String youngLoginCount) {
        this.youngLoginCount = youngLoginCount;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getImg.
     */
    public void setImg(List<String> img) {
        this.img = img;
    }

    /**
     * label is stored by reference like img, so the caller and this bean share one list.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }
}
