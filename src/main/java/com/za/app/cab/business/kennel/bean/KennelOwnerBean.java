/*
 * Describes one kennel transfer or authorization record: the kennel names, the original and new
 * owners, a shop id, the member with their phone, a payment amount, a type and an end time. Every
 * field is a String set and read through plain accessors, and nothing here links the owner fields
 * to one another or checks them. The class is Serializable, so a filled record can be passed
 * whole.
 */
package com.za.app.cab.business.kennel.bean;

import java.io.Serializable;

/**
 * 过户授权部分查询的犬的信息
 *
 *
 */

public class KennelOwnerBean implements Serializable {
    /**
     * Chinese and English kennel names, matching the name pair used in ApplyKennelBean.
     */
    private String name;
    private String nameEn;
    /**
     * The original owner and the new owner each come as a code and a name pair; the two pairs are
     * set separately and never compared here.
     */
    private String originOwnerMemberCode;
    private String originOwnerMemberName;
    private String newOwnerMemberCode;
    private String newOwnerMemberName;
    /**
     * The shop id is a string and may stay null.
     */
    private String shopId;
    /**
     * The member code, name and mobile stand apart from the two owner pairs above.
     */
    private String memberCode;
    private String memberName;
    private String mobile;
    /**
     * The payment amount is text, so arithmetic on it needs parsing first, and a missing value
     * stays null rather than zero.
     */
    private String paymentMoney;
    /**
     * The type string is stored as given; no values for it are fixed here.
     */
    private String type;
    /**
     * The end time is a string with no format checked.
     */
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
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

    public String getNewOwnerMemberCode() {
        return newOwnerMemberCode;
    }

    public String getNewOwnerMemberName() {
        return newOwnerMemberName;
    }

    public String getOriginOwnerMemberCode() {
        return originOwnerMemberCode;
    }

    public String getOriginOwnerMemberName() {
        return originOwnerMemberName;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public String getType() {
        return type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public void setNewOwnerMemberCode(String newOwnerMemberCode) {
        this.newOwnerMemberCode = newOwnerMemberCode;
    }

    public void setNewOwnerMemberName(String newOwnerMemberName) {
        this.newOwnerMemberName = newOwnerMemberName;
    }

    public void setOriginOwnerMemberCode(String originOwnerMemberCode) {
        this.originOwnerMemberCode = originOwnerMemberCode;
    }

    public void setOriginOwnerMemberName(String originOwnerMemberName) {
        this.originOwnerMemberName = originOwnerMemberName;
    }

    public void setPaymentMoney(String paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
