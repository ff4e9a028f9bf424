/*
 * Holds the coupon figures of one cart entry, all as strings, with no parsing or checks; every
 * field stays null until its setter runs. Because it is Serializable and holds only String fields,
 * it can go through Java serialization as a whole.
 */
package com.za.app.cab.pojo.coupon;

import java.io.Serializable;

public class OrderCouponBean implements Serializable {

    private String cartId;
    private String composeDesc;
    private String composeType;
    private String couponPrice;
    /**
     * num is text, not a number; a value such as "2" stays "2" here, and a caller must parse it
     * before doing arithmetic.
     */
    private String num;
    private String originalPrice;
    private String price;

    public String getCartId() {
        return cartId;
    }

    public String getComposeDesc() {
        return composeDesc;
    }

    public String getComposeType() {
        return composeType;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getNum() {
        return num;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setComposeDesc(String composeDesc) {
        this.composeDesc = composeDesc;
    }

    public void setComposeType(String composeType) {
        this.composeType = composeType;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
