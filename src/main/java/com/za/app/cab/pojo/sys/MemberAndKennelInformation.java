/*
 * Groups three profiles behind one serializable object: a kennel record, a member record and a
 * user account, each a static nested bean of String fields with a getter and setter apposite to
 * each field. Serializing the outer object also writes whichever of kennel, member and user are
 * set, which works because each nested class implements Serializable too. Several field names
 * repeat across the nested beans, such as memberCode, address, phone and name, but each bean keeps
 * its own copy, and nothing here keeps those copies in step.
 */
package com.za.app.cab.pojo.sys;

import java.io.Serializable;

/**
 * 描述：会员和犬舍的信息
 */
public class MemberAndKennelInformation implements Serializable {

    /**
     * Static nested, so it carries no hidden reference to the outer object and can be created,
     * stored or serialized on its own.
     */
    public static class KennelBean implements Serializable {

        /**
         * Every field here is a String and starts as null; flags, dates and amounts are kept as
         * text and never parsed or validated in this class.
         */
        private String addCarFlag;
        private String address;
        private String breed;
        private String breedName;
        private String createByName;
        /**
         * createDate and endTime stay as text, so comparing or ordering them requires parsing them
         * first.
         */
        private String createDate;
        private String endTime;
        private String fciKennelCode;
        /**
         * fciName and fciNameBackup are stored independently; setting one never updates the other.
         */
        private String fciName;
        private String fciNameBackup;
        private String fciReviewState;
        /**
         * A separate copy from MemberBean.firstCost, so the two can hold different values.
         */
        private String firstCost;
        private String isNeedFciInfo;
        private String kennelCode;
        /**
         * Separate from MemberBean.memberCode; a change to one does not reach the other.
         */
        private String memberCode;
        /**
         * Named memberEndTime here but memberEndDate in MemberBean; the two fields are unrelated
         * as far as this code goes.
         */
        private String memberEndTime;
        private String memberName;
        private String memberType;
        /**
         * 中文名
         */
        private String name;
        private String nameEn;
        private String paymentState;
        private String phone;
        private String postcode;
        /**
         * Stored exactly as given, so "12.50" stays "12.50" and any arithmetic needs a conversion
         * by the caller.
         */
        private String price;
        /**
         * Held apart from fciReviewState, so each review state is set and read on its own.
         */
        private String reviewState;
        private String type;
        private String website;

        public String getAddCarFlag() {
            return addCarFlag;
        }

        public String getAddress() {
            return address;
        }

        public String getBreed() {
            return breed;
        }

        public String getBreedName() {
            return breedName;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFciKennelCode() {
            return fciKennelCode;
        }

        public String getFciName() {
            return fciName;
        }

        public String getFciNameBackup() {
            return fciNameBackup;
        }

        public String getFciReviewState() {
            return fciReviewState;
        }

        public String getFirstCost() {
            return firstCost;
        }

        /**
         * Because the getter is named getIsNeedFciInfo and returns a String, bean tools see the
         * property as isNeedFciInfo, not needFciInfo.
         */
        public String getIsNeedFciInfo() {
            return isNeedFciInfo;
        }

        public String getKennelCode() {
            return kennelCode;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberEndTime() {
            return memberEndTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getPaymentState() {
            return paymentState;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getPrice() {
            return price;
        }

        public String getReviewState() {
            return reviewState;
        }

        public String getType() {
            return type;
        }

        public String getWebsite() {
            return website;
        }

        public void setAddCarFlag(String addCarFlag) {
            this.addCarFlag = addCarFlag;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }

        public void setBreedName(String breedName) {
            this.breedName = breedName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFciKennelCode(String fciKennelCode) {
            this.fciKennelCode = fciKennelCode;
        }

        public void setFciName(String fciName) {
            this.fciName = fciName;
        }

        public void setFciNameBackup(String fciNameBackup) {
            this.fciNameBackup = fciNameBackup;
        }

        public void setFciReviewState(String fciReviewState) {
            this.fciReviewState = fciReviewState;
        }

        public void setFirstCost(String firstCost) {
            this.firstCost = firstCost;
        }

        public void setIsNeedFciInfo(String isNeedFciInfo) {
            this.isNeedFciInfo = isNeedFciInfo;
        }

        public void setKennelCode(String kennelCode) {
            this.kennelCode = kennelCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setMemberEndTime(String memberEndTime) {
            this.memberEndTime = memberEndTime;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setPaymentState(String paymentState) {
            this.paymentState = paymentState;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReviewState(String reviewState) {
            this.reviewState = reviewState;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }

    /**
     * Static nested member profile, built and serialized without needing an outer instance; like
     * KennelBean, every field is a String that stays null until set.
     */
    public static class MemberBean implements Serializable {

        /**
         * The balance is text, so a value such as "100.00" must be converted before it can be
         * added or compared.
         */
        private String accountBalance;
        private String address;
        private String area;
        private String authentication;
        /**
         * avatar and avatarUrl are two distinct fields with no link kept between them.
         */
        private String avatar;
        private String avatarUrl;
        private String birthday;
        private String breedCode;
        private String cardNo;
        /**
         * The getter and setter keep this exact spelling, so the property name seen by bean tools
         * is cardPhotoFornt.
         */
        private String cardPhotoFornt;
        private String cardPhotoRear;
        private String cardType;
        private String certificateLevel;
        private String city;
        private String deliveryCertified;
        private String deliveryNotice;
        private String email;
        private String fax;
        private String firstCost;
        private String firstPaymentTime;
        private String gender;
        /**
         * The three groomer fields are set independently; no field here is cleared or derived from
         * another.
         */
        private String groomerEndDate;
        private String groomerRemarks;
        private String groomerType;
        private String handlerType;
        private String levelCn;
        private String memberCode;
        /**
         * Kept apart from KennelBean.memberEndTime, so the two can differ.
         */
        private String memberEndDate;
        private String memberType;
        /**
         * mobile, phone and safeMobile are three separate strings; a setter for one leaves the
         * others untouched.
         */
        private String mobile;
        private String name;
        private String nameEn;
        private String paymentInfo;
        private String paymentState;
        private String phone;
        private String postcode;
        private String province;
        /**
         * Exposed through getQq and setQq, giving the bean property name qq.
         */
        private String qq;
        private String registerFlag;
        private String reviewState;
        private String safeMobile;
        private String street;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getAuthentication() {
            return authentication;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBreedCode() {
            return breedCode;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardPhotoFornt() {
            return cardPhotoFornt;
        }

        public String getCardPhotoRear() {
            return cardPhotoRear;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCertificateLevel() {
            return certificateLevel;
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

        public String getFirstCost() {
            return firstCost;
        }

        public String getFirstPaymentTime() {
            return firstPaymentTime;
        }

        public String getGender() {
            return gender;
        }

        public String getGroomerEndDate() {
            return groomerEndDate;
        }

        public String getGroomerRemarks() {
            return groomerRemarks;
        }

        public String getGroomerType() {
            return groomerType;
        }

        public String getHandlerType() {
            return handlerType;
        }

        public String getLevelCn() {
            return levelCn;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberEndDate() {
            return memberEndDate;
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

        public String getNameEn() {
            return nameEn;
        }

        public String getPaymentInfo() {
            return paymentInfo;
        }

        public String getPaymentState() {
            return paymentState;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getProvince() {
            return province;
        }

        public String getQq() {
            return qq;
        }

        public String getRegisterFlag() {
            return registerFlag;
        }

        public String getReviewState() {
            return reviewState;
        }

        public String getSafeMobile() {
            return safeMobile;
        }

        public String getStreet() {
            return street;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBreedCode(String breedCode) {
            this.breedCode = breedCode;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardPhotoFornt(String cardPhotoFornt) {
            this.cardPhotoFornt = cardPhotoFornt;
        }

        public void setCardPhotoRear(String cardPhotoRear) {
            this.cardPhotoRear = cardPhotoRear;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCertificateLevel(String certificateLevel) {
            this.certificateLevel = certificateLevel;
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

        public void setFirstCost(String firstCost) {
            this.firstCost = firstCost;
        }

        public void setFirstPaymentTime(String firstPaymentTime) {
            this.firstPaymentTime = firstPaymentTime;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGroomerEndDate(String groomerEndDate) {
            this.groomerEndDate = groomerEndDate;
        }

        public void setGroomerRemarks(String groomerRemarks) {
            this.groomerRemarks = groomerRemarks;
        }

        public void setGroomerType(String groomerType) {
            this.groomerType = groomerType;
        }

        public void setHandlerType(String handlerType) {
            this.handlerType = handlerType;
        }

        public void setLevelCn(String levelCn) {
            this.levelCn = levelCn;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setMemberEndDate(String memberEndDate) {
            this.memberEndDate = memberEndDate;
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

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setPaymentInfo(String paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        public void setPaymentState(String paymentState) {
            this.paymentState = paymentState;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRegisterFlag(String registerFlag) {
            this.registerFlag = registerFlag;
        }

        public void setReviewState(String reviewState) {
            this.reviewState = reviewState;
        }

        public void setSafeMobile(String safeMobile) {
            this.safeMobile = safeMobile;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    /**
     * Static nested account record of eight String fields, serializable on its own like the other
     * two nested beans.
     */
    public static class UserBean implements Serializable {

        private String email;
        private String loginName;
        private String mailCheck;
        private String mobile;
        private String name;
        private String phone;
        /**
         * With the getter named getScanQRCode, bean introspection lowercases only the first letter
         * and reports the property as scanQRCode.
         */
        private String scanQRCode;
        private String userType;

        public String getEmail() {
            return email;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMailCheck() {
            return mailCheck;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getScanQRCode() {
            return scanQRCode;
        }

        public String getUserType() {
            return userType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setMailCheck(String mailCheck) {
            this.mailCheck = mailCheck;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setScanQRCode(String scanQRCode) {
            this.scanQRCode = scanQRCode;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * The three parts are independent and each stays null until its setter runs, so callers must
     * check each one before use.
     */
    private KennelBean kennel;
    private MemberBean member;
    private UserBean user;

    /**
     * Returns the stored reference, so field changes made through it alter this object as well.
     */
    public KennelBean getKennel() {
        return kennel;
    }

    public MemberBean getMember() {
        return member;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Replaces the whole kennel object; passing null clears it.
     */
    public void setKennel(KennelBean kennel) {
        this.kennel = kennel;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Replaces the whole user object; passing null clears it, and the other two parts are left
     * unchanged.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }
}
