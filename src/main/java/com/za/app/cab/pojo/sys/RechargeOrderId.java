/*
 * Holds the values sent for a recharge: an amount as text, a member code, a name and an int
 * payment way.
 */
package com.za.app.cab.pojo.sys;

/**
 * 描述：充值金额
 */
public class RechargeOrderId {

    private String amount;
    private String memberCode;
    private String name;
    /**
     * An int code that defaults to 0 when never set; no check limits it to any range here.
     */
    private int paymentWay;

    public String getAmount() {
        return amount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getName() {
        return name;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }
}
