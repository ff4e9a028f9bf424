/*
 * Holds one refundable business row as a mutable bean with a getter and setter for every field, so
 * the after-sale screen can fill it, change the refund reason or the selection, and read it back.
 * No field is checked or derived here; every value, including the states and isSelect, is a string
 * kept exactly as given.
 */
package com.za.app.cab.pojo.personal;

/**
 * One business of an order that can be refunded, as the after-sale screen lists it: its ids and
 * refund state, up to nine display lines (value1 to value9, unset lines stay null) and isSelect
 * ("1" for the row picked for the refund).
 */
public class RefundItem {
    private String businessId;
    private String businessType;
    /**
     * Set per row, so each business of an order can carry its own refund reason.
     */
    private String refundReason;
    /**
     * reviewStateCode and businessRefundState are strings, so compare them with equals on strings,
     * not as numbers.
     */
    private String reviewStateCode;
    private String businessRefundState;
    /**
     * value1 to value9 are plain display text with no fixed meaning per index; a row using fewer
     * lines leaves the rest null, so any of these getters may return null.
     */
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    /**
     * Kept as a String, not a boolean, so compare it with "1" using equals; a new row holds null
     * here until it is set.
     */
    private String isSelect;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public String getValue9() {
        return value9;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
