/*
 * Holds one coupon entry. Its descriptive and numeric values are all stored as strings, and it
 * adds a boolean selection flag. It has plain getters and setters and no logic.
 */
package com.za.app.cab.business.game.bean;

// 优惠券

public class Coupon {


    private String explains;
    private String pedigreeCertifiedCode;
    private String useCouponn;
    private String useCoupony;
    /**
     * The count and the per-unit price are strings, so callers must parse them before doing any
     * arithmetic and must handle null or non-numeric text.
     */
    private String couponCount;
    private String couponName;
    private String couponOnePrice;
    /**
     * Defaults to false until setCheked is called. Its accessors keep the isCheked/setCheked
     * spelling, which callers must match.
     */
    private boolean isCheked;  // 是否被选择

    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponOnePrice() {
        return couponOnePrice;
    }

    public String getExplains() {
        return explains;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public String getUseCouponn() {
        return useCouponn;
    }

    public String getUseCoupony() {
        return useCoupony;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponOnePrice(String couponOnePrice) {
        this.couponOnePrice = couponOnePrice;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public void setUseCouponn(String useCouponn) {
        this.useCouponn = useCouponn;
    }

    public void setUseCoupony(String useCoupony) {
        this.useCoupony = useCoupony;
    }
}
