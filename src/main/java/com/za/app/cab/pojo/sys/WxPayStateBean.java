/*
 * Holds one WeChat payment lookup result: order and member identifiers, add and payment times,
 * payment way, state, state label and total price, all as strings. No field is parsed or checked
 * here, so times and prices keep whatever text was set.
 */
package com.za.app.cab.pojo.sys;

/**
 * 微信支付查询
 */

public class WxPayStateBean {

    private String addTime;
    private String id;
    private String memberCode;
    private String memberName;
    private String orderCode;

    /**
     * 1：未支付，2：已支付
     */

    private String paymentState;
    /**
     * The label is set separately from paymentState, and no code in this class keeps the two
     * consistent.
     */
    private String paymentStateName;
    private String paymentTime;
    private String paymentWay;
    /**
     * Text, not a number; convert it with new BigDecimal(totalPrice) before arithmetic, which
     * throws NumberFormatException on non-numeric text.
     */
    private String totalPrice;

    public String getAddTime() {
        return addTime;
    }

    public String getId() {
        return id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * A String, so compare with equals("2") rather than ==.
     */
    public String getPaymentState() {
        return paymentState;
    }

    public String getPaymentStateName() {
        return paymentStateName;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPaymentStateName(String paymentStateName) {
        this.paymentStateName = paymentStateName;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
