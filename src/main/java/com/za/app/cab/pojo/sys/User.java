/*
 * Serializable data holder for one account: balance, contact and identity fields, membership dates
 * and types, groomer and handler certificate details, kennel details, a payment-password flag and
 * a nested address. It does no parsing or checking: each setter stores its argument as given and
 * each getter returns it, so dates, flags and day counts stay in whatever string form was set.
 * UserInfo wraps one User together with a token, and UserNewModel holds Users in a map keyed by
 * strings, so both rely on this class and AddressBean staying Serializable. Many field names and
 * types match those in UserModel.
 */
package com.za.app.cab.pojo.sys;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and data written with the earlier shape then fails to
 * deserialize with InvalidClassException.
 */
public class User implements Serializable {
    /**
     * Starts at 0.0 and stays there until setAccountBalance is called, so an unset balance reads
     * the same as a real zero.
     */
    private double accountBalance;
    /**
     * Null until setAddress is called; a call chain such as getAddress().getCity() throws
     * NullPointerException on a User whose address was never set.
     */
    private AddressBean address;
    private String authentication;
    private String avatar;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; nothing here maps it to
     * true or false.
     */
    private String balanceBlockedFlag;
    private String belongClub;
    private String birthday;
    private String cardNo;
    /**
     * The int fields cardType and memberType start at 0 when never set, which cannot be told apart
     * from a stored 0.
     */
    private int cardType;
    private String code;
    private String dogRaceFlagDesc;
    private String dogRankingFlagDesc;
    private String email;
    /**
     * Held as text, so it must be parsed, for example with Integer.parseInt, before any day
     * arithmetic; parseInt throws NumberFormatException on non-numeric text.
     */
    private String expireDays;
    private String gender;
    private String groomerCertificateLevel;
    private String groomerCertificateLevelDesc;
    private String groomerDiplomaLevel;
    private String groomerEndDate;
    private String groomerRemarks;
    private String groomerType;
    private String handlerCertificateLevel;
    private String handlerCertificateLevelDesc;
    /**
     * Its getter is isHasPpsw, the boolean form of the bean naming rule, so bean introspection
     * sees a property named hasPpsw.
     */
    private boolean hasPpsw;
    private String id;
    private String kennelCode;
    private String kennelEndTime;
    private String kennelFciCode;
    private String kennelFciName;
    private String kennelLevel;
    private String kennelLevelDesc;
    private String kennelName;
    private String kennelNameEn;
    private String kennelType;
    private String loginName;
    private String memberCode;
    /**
     * memberEndDate, kennelEndTime and groomerEndDate are plain strings. Compare or sort them only
     * after parsing, because string order matches date order only when every value uses the same
     * zero-padded layout.
     */
    private String memberEndDate;
    private String memberName;
    private int memberType;
    private String mobile;
    private String nickName;
    private String paymentState;
    private String showId;

    public double getAccountBalance() {
        return accountBalance;
    }

    /**
     * Returns the stored AddressBean itself, not a copy, so setters called on the result change
     * this User's address.
     */
    public AddressBean getAddress() {
        return address;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBalanceBlockedFlag() {
        return balanceBlockedFlag;
    }

    public String getBelongClub() {
        return belongClub;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCode() {
        return code;
    }

    public String getDogRaceFlagDesc() {
        return dogRaceFlagDesc;
    }

    public String getDogRankingFlagDesc() {
        return dogRankingFlagDesc;
    }

    public String getEmail() {
        return email;
    }

    public String getExpireDays() {
        return expireDays;
    }

    public String getGender() {
        return gender;
    }

    public String getGroomerCertificateLevel() {
        return groomerCertificateLevel;
    }

    public String getGroomerCertificateLevelDesc() {
        return groomerCertificateLevelDesc;
    }

    public String getGroomerDiplomaLevel() {
        return groomerDiplomaLevel;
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

    public String getHandlerCertificateLevel() {
        return handlerCertificateLevel;
    }

    public String getHandlerCertificateLevelDesc() {
        return handlerCertificateLevelDesc;
    }

    public String getId() {
        return id;
    }

    public String getKennelCode() {
        return kennelCode;
    }

    public String getKennelEndTime() {
        return kennelEndTime;
    }

    public String getKennelFciCode() {
        return kennelFciCode;
    }

    public String getKennelFciName() {
        return kennelFciName;
    }

    public String getKennelLevel() {
        return kennelLevel;
    }

    public String getKennelLevelDesc() {
        return kennelLevelDesc;
    }

    public String getKennelName() {
        return kennelName;
    }

    public String getKennelNameEn() {
        return kennelNameEn;
    }

    public String getKennelType() {
        return kennelType;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberEndDate() {
        return memberEndDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getShowId() {
        return showId;
    }

    public boolean isHasPpsw() {
        return hasPpsw;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * Stores the reference as given; passing null clears the address.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalanceBlockedFlag(String balanceBlockedFlag) {
        this.balanceBlockedFlag = balanceBlockedFlag;
    }

    public void setBelongClub(String belongClub) {
        this.belongClub = belongClub;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDogRaceFlagDesc(String dogRaceFlagDesc) {
        this.dogRaceFlagDesc = dogRaceFlagDesc;
    }

    public void setDogRankingFlagDesc(String dogRankingFlagDesc) {
        this.dogRankingFlagDesc = dogRankingFlagDesc;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpireDays(String expireDays) {
        this.expireDays = expireDays;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroomerCertificateLevel(String groomerCertificateLevel) {
        this.groomerCertificateLevel = groomerCertificateLevel;
    }

    public void setGroomerCertificateLevelDesc(String groomerCertificateLevelDesc) {
        this.groomerCertificateLevelDesc = groomerCertificateLevelDesc;
    }

    public void setGroomerDiplomaLevel(String groomerDiplomaLevel) {
        this.groomerDiplomaLevel = groomerDiplomaLevel;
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

    public void setHandlerCertificateLevel(String handlerCertificateLevel) {
        this.handlerCertificateLevel = handlerCertificateLevel;
    }

    public void setHandlerCertificateLevelDesc(String handlerCertificateLevelDesc) {
        this.handlerCertificateLevelDesc = handlerCertificateLevelDesc;
    }

    /**
     * Overwrites the flag with no other effect; no other member of this class reads it.
     */
    public void setHasPpsw(boolean hasPpsw) {
        this.hasPpsw = hasPpsw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKennelCode(String kennelCode) {
        this.kennelCode = kennelCode;
    }

    public void setKennelEndTime(String kennelEndTime) {
        this.kennelEndTime = kennelEndTime;
    }

    public void setKennelFciCode(String kennelFciCode) {
        this.kennelFciCode = kennelFciCode;
    }

    public void setKennelFciName(String kennelFciName) {
        this.kennelFciName = kennelFciName;
    }

    public void setKennelLevel(String kennelLevel) {
        this.kennelLevel = kennelLevel;
    }

    public void setKennelLevelDesc(String kennelLevelDesc) {
        this.kennelLevelDesc = kennelLevelDesc;
    }

    public void setKennelName(String kennelName) {
        this.kennelName = kennelName;
    }

    public void setKennelNameEn(String kennelNameEn) {
        this.kennelNameEn = kennelNameEn;
    }

    public void setKennelType(String kennelType) {
        this.kennelType = kennelType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberEndDate(String memberEndDate) {
        this.memberEndDate = memberEndDate;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Accepts any int; no range or allowed-value check is made here.
     */
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    /**
     * Static nested, so it can be created without a User instance. It implements Serializable
     * because User's address field is serialized along with User, and a non-serializable value
     * there would raise NotSerializableException.
     */
    public static class AddressBean implements Serializable {
        private String address;
        private String area;
        private String city;
        /**
         * latitude and longitude are BigDecimal, which keeps decimal digits exactly. Compare them
         * with compareTo, since equals also compares scale and treats 1.50 and 1.5 as different.
         */
        private BigDecimal latitude;
        private BigDecimal longitude;
        private String province;

        /**
         * Returns the street-line text, unlike User.getAddress, which returns the whole
         * AddressBean.
         */
        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        /**
         * Returns null when no latitude was set, so callers must check before calling methods such
         * as doubleValue().
         */
        public BigDecimal getLatitude() {
            return latitude;
        }

        public BigDecimal getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLatitude(BigDecimal latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(BigDecimal longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
