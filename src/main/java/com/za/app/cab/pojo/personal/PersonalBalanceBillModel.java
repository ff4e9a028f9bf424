/*
 * Holds one bill entry as plain fields with getters and setters and no logic of its own. Unlike
 * PersonalBalanceHomeBean, which keeps its amount as text, this class keeps the amount as a
 * double.
 */
package com.za.app.cab.pojo.personal;

public class PersonalBalanceBillModel {

    /**
     * addTime and moneyDate are kept as unparsed Strings, so the caller has to do any sorting by
     * time or any formatting.
     */
    private String addTime;
    private String alipayS;
    /**
     * The only numeric field. It reads 0.0 when never set, and double arithmetic rounds in binary,
     * so 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double moneyAmount;
    private String moneyDate;
    private String moneyType;
    private String moneyWay;
    private String outTradeNo;
    private String payState;
    private String runningNumber;
    private String type;
    /**
     * userId is text here, while PersonalAddressModel keeps its userId as an int. The other String
     * fields stay null until set.
     */
    private String userId;

    public String getAddTime() {
        return addTime;
    }

    public String getAlipayS() {
        return alipayS;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public String getMoneyDate() {
        return moneyDate;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getMoneyWay() {
        return moneyWay;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayState() {
        return payState;
    }

    public String getRunningNumber() {
        return runningNumber;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAlipayS(String alipayS) {
        this.alipayS = alipayS;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public void setMoneyDate(String moneyDate) {
        this.moneyDate = moneyDate;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setMoneyWay(String moneyWay) {
        this.moneyWay = moneyWay;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setRunningNumber(String runningNumber) {
        this.runningNumber = runningNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
