/*
 * Holds one coupon record: identity, name, type, face value, state and validity fields, with
 * getters and setters and no logic. It implements Serializable so an instance can be written to a
 * Java object stream. Every field is a String or an int, so serialization needs no extra handling.
 */
package com.za.app.cab.pojo.personal;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's shape. Adding,
 * removing or retyping a field changes it, and streams written before the change no longer
 * deserialize.
 */
public class PersonalMyCouponBean implements Serializable {

    private String business;
    private String couponCode;
    private String couponName;
    /**
     * couponNum and expireNum are the only numeric fields; each reads 0 when unset.
     */
    private int couponNum;
    private String couponType;
    private String couponTypeDesc;
    private String effectiveDate;
    private int expireNum;
    private String explains;
    /**
     * The face value is a String, so sums or comparisons need parsing first, and a value such as
     * 10.50 keeps its exact text form.
     */
    private String facePrice;
    /**
     * This id is a String, while the id fields of the other models in this package are ints, so
     * comparing across them needs a conversion.
     */
    private String id;
    private String memberCode;
    /**
     * state and useState are distinct fields; setting one never updates the other.
     */
    private String state;
    private String target;
    private String targetId;
    private String useState;
    private String validDate;


    public String getBusiness() {
        return business;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeDesc() {
        return couponTypeDesc;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public int getExpireNum() {
        return expireNum;
    }

    public String getExplains() {
        return explains;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public String getId() {
        return id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getState() {
        return state;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUseState() {
        return useState;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeDesc(String couponTypeDesc) {
        this.couponTypeDesc = couponTypeDesc;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpireNum(int expireNum) {
        this.expireNum = expireNum;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

}
