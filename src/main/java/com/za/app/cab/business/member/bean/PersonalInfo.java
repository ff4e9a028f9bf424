/*
 * Holds one person's profile as eighteen String fields, covering contact numbers, email, fax,
 * address parts, avatar, birthday, gender, nickname, card photos and delivery fields. The only
 * constructor takes all eighteen values, in an order that differs from the field declarations.
 * Getters and setters cover fifteen of the fields. The class is not Serializable.
 */
package com.za.app.cab.business.member.bean;

public class PersonalInfo {

    private String avatar; //头像
    private String birthday;
    /**
     * cardPhotoFornt and cardPhotoRear are plain strings. Nothing in this class loads, checks or
     * relates them to each other.
     */
    private String cardPhotoFornt;
    private String cardPhotoRear;
    private String city;
    /**
     * deliveryCertified and deliveryNotice are strings rather than booleans, so whatever value is
     * passed in is kept verbatim and is never interpreted here.
     */
    private String deliveryCertified;
    private String deliveryNotice;
    private String email;
    private String fax;
    private String gender;
    private String mobile;
    private String nickName;
    private String phone;
    private String province;
    private String street;
    /**
     * area, qq and postcode have no getter or setter. They can only be set through the
     * constructor, and no method in this class reads them back.
     */
    private String area;
    private String qq;
    private String postcode;

    /**
     * Every parameter is a String, so passing two arguments in swapped order still compiles. For
     * example, a mobile number given in the phone slot would silently land in the phone field.
     * Callers must follow this exact order, which also puts cardPhotoRear before cardPhotoFornt
     * and differs from the declaration order above.
     */
    public PersonalInfo(String gender, String phone, String mobile, String birthday, String fax, String email,
                        String province, String city, String area, String street, String avatar, String deliveryCertified,
                        String deliveryNotice, String cardPhotoRear, String cardPhotoFornt, String nickName, String postcode, String qq) {

        // Each parameter is copied straight into the field of the same name with no trimming, null
        // check or format check.
        this.gender = gender;
        this.phone = phone;
        this.mobile = mobile;
        this.birthday = birthday;
        this.fax = fax;
        this.email = email;
        this.province = province;
        this.city = city;
        this.area = area;
        this.street = street;
        this.avatar = avatar;
        this.deliveryCertified = deliveryCertified;
        this.deliveryNotice = deliveryNotice;
        this.cardPhotoRear = cardPhotoRear;
        this.cardPhotoFornt = cardPhotoFornt;
        this.nickName = nickName;
        this.postcode = postcode;
        this.qq = qq;

    }


    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardPhotoFornt() {
        return cardPhotoFornt;
    }

    public String getCardPhotoRear() {
        return cardPhotoRear;
    }


    public String getCity() {
        return city;
    }

    public String getDeliveryCertified() {
        return deliveryCertified;
    }

    public String getDeliveryNotice() {
        return deliveryNotice;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }


    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardPhotoFornt(String cardPhotoFornt) {
        this.cardPhotoFornt = cardPhotoFornt;
    }

    public void setCardPhotoRear(String cardPhotoRear) {
        this.cardPhotoRear = cardPhotoRear;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeliveryCertified(String deliveryCertified) {
        this.deliveryCertified = deliveryCertified;
    }

    public void setDeliveryNotice(String deliveryNotice) {
        this.deliveryNotice = deliveryNotice;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }


}
