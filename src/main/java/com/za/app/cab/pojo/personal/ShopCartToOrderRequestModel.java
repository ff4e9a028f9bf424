/*
 * Builds a request that turns shopping-cart entries into an order. It extends BaseRequestBean and
 * adds a coupon id, a del flag, a member code, the receiver's name and postcode, and an address
 * split into province, city, area and street. Cart entries go in as a list of Strings. Every value
 * is set and read through plain accessors with no validation.
 */
package com.za.app.cab.pojo.personal;

import com.za.app.cab.pojo.BaseRequestBean;

import java.util.List;

public class ShopCartToOrderRequestModel extends BaseRequestBean {

    /**
     * Stays null when no coupon is set.
     */
    private String couponId;
    /**
     * Stored as a String and passed through unchanged.
     */
    private String del;
    private String memberCode;
    private String postcode;
    private String receiver;
    /**
     * The address is split across four fields, from receiverProvince down to this street part, and
     * each is set on its own with no check that they agree.
     */
    private String receiverAddress;
    private String receiverArea;
    private String receiverCity;
    private String receiverProvince;
    /**
     * Stays null until setCarts is called; the getter returns this same list, not a copy.
     */
    private List<String> carts;

    public List<String> getCarts() {
        return carts;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDel() {
        return del;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setCarts(List<String> carts) {
        this.carts = carts;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }
}
