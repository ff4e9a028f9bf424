/*
 * Holds the outcome of a synchronous member order: order id and number, an amount, a total price,
 * a payment flag, a type and two explanatory texts. It is serializable and holds only state.
 */
package com.za.app.cab.business.member.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class MemberSynchronousResponse implements Serializable{

    private String discountExplain;
    private String giveExplain;
    /**
     * The amount is a BigDecimal, while totalPrice is a String, and nothing keeps the two in step.
     * Compare amounts with compareTo, because equals also compares scale: 10.0 and 10.00 are not
     * equal under equals.
     */
    private BigDecimal orderAmount;
    private String orderId;
    private String orderNo;
    /**
     * As a primitive boolean, this flag reads false when it was never set. Callers therefore
     * cannot tell "not set" apart from "false".
     */
    private boolean paymentFlag;
    private String totalPrice;
    private String type;

    public String getDiscountExplain() {
        return discountExplain;
    }

    public String getGiveExplain() {
        return giveExplain;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getType() {
        return type;
    }

    public boolean isPaymentFlag() {
        return paymentFlag;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public void setGiveExplain(String giveExplain) {
        this.giveExplain = giveExplain;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentFlag(boolean paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }
}
