/*
 * Holds one coupon choice: descriptive strings, counts, a face value and a checked flag, with no
 * logic beyond getters and setters. It implements Serializable, so every field, the checked flag
 * included, travels with the object when it is serialized.
 */
package com.za.app.cab.pojo.coupon;

import java.io.Serializable;

/**
 * 选择优惠券 实体类
 */
public class SelectEnsureCouponBean implements Serializable {

    private String couponName;
    /**
     * couponNum and useNum are separate ints, both 0 until set; nothing here keeps useNum within
     * couponNum.
     */
    private int couponNum;
    private String couponType;
    private String couponTypeDesc;
    private String explains;
    /**
     * A double, so the amount is binary floating point; it reads 0.0 until set.
     */
    private double facePrice;
    private String groupId;
    private String state;
    private String target;
    private int useNum;

    /**
     * The bean accessors for this field are isChecked() and setChecked(boolean), so the property
     * name is checked; it starts false.
     */
    private boolean isChecked;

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

    public String getExplains() {
        return explains;
    }

    public double getFacePrice() {
        return facePrice;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getState() {
        return state;
    }

    public String getTarget() {
        return target;
    }

    public int getUseNum() {
        return useNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * No this. prefix is needed because the parameter name checked differs from the field name
     * isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setFacePrice(double facePrice) {
        this.facePrice = facePrice;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
