/*
 * Holds sixteen String values with getters and setters and no checks. Each one is null until set,
 * and empty, null or malformed input is stored exactly as given.
 */
package com.za.app.cab.pojo.personal;

public class PersonalCKURegisterBean {

    /**
     * The address is split over province, city, area and street, which are declared in
     * alphabetical order rather than address order. Unlike PersonalAddressModel, this class keeps
     * no single combined address field.
     */
    private String area;
    /**
     * cardNo is kept as text, so leading zeros and letters are preserved.
     */
    private String cardNo;
    private String city;
    /**
     * cnKennelName and enKennelName are two independent Strings, and neither is filled from the
     * other.
     */
    private String cnKennelName;
    private String deliveryCertified;
    private String enKennelName;
    /**
     * loginName, name and realName are three separate fields with no link between them here.
     */
    private String loginName;
    private String memberType;
    /**
     * mobile and phone are separate, and setting one leaves the other unchanged.
     */
    private String mobile;
    private String name;
    /**
     * newPassword is held as a plain String for as long as this object lives. The class defines no
     * toString, so nothing in it prints the password.
     */
    private String newPassword;
    private String phone;
    private String province;
    private String realName;
    private String referee;
    private String street;

    public String getArea() {
        return area;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCity() {
        return city;
    }

    public String getCnKennelName() {
        return cnKennelName;
    }

    public String getDeliveryCertified() {
        return deliveryCertified;
    }

    public String getEnKennelName() {
        return enKennelName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getReferee() {
        return referee;
    }

    public String getStreet() {
        return street;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCnKennelName(String cnKennelName) {
        this.cnKennelName = cnKennelName;
    }

    public void setDeliveryCertified(String deliveryCertified) {
        this.deliveryCertified = deliveryCertified;
    }

    public void setEnKennelName(String enKennelName) {
        this.enKennelName = enKennelName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
