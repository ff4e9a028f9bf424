/*
 * Holds one membership record: personal, contact and address fields, plus two timestamps. Almost
 * every field is a String, and the class has plain getters and setters with no checks or
 * conversions.
 */
package com.za.app.cab.business.game.bean;

public class GameCKUMemberShipModel {

    /**
     * The birthday is kept as text, while the modification and registration times below are longs,
     * so the two kinds of date need different handling.
     */
    private String birthday;
    private String city;
    private String contactAddress;
    private String gender;
    private String id;
    private String idNum;
    /**
     * Stored as a string rather than a boolean, so callers compare its text value.
     */
    private String isnewuser;
    private String memberNum;
    private String memberType;
    private String mobilePhone;
    /**
     * A primitive long, so it reads 0 when never set. A zero cannot be told apart from a real
     * value of 0.
     */
    private long modifiDate;
    private String name;
    private String nameSpelling;
    /**
     * Pay status is free text here, and no set of allowed values is enforced.
     */
    private String payStatus;
    private String postCode;
    private String province;
    private String regBy;
    /**
     * Also a primitive long defaulting to 0. Note that the accessors are spelled getRegData and
     * setRegData.
     */
    private long regData;
    private String street;
    private String telephone;


    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getIsnewuser() {
        return isnewuser;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Returns the raw long with no formatting. Any display conversion is left to the caller.
     */
    public long  getModifiDate() {
        return modifiDate;
    }

    public String getName() {
        return name;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProvince() {
        return province;
    }

    public String getRegBy() {
        return regBy;
    }

    public long getRegData() {
        return regData;
    }

    public String getStreet() {
        return street;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setIsnewuser(String isnewuser) {
        this.isnewuser = isnewuser;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setModifiDate(long  modifiDate) {
        this.modifiDate = modifiDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegBy(String regBy) {
        this.regBy = regBy;
    }

    public void setRegData(long regData) {
        this.regData = regData;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
