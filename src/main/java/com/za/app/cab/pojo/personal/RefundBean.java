/*
 * Carries a refund request: one or more business ids, an order code and a reason. Its four String
 * fields are set and read through plain accessors.
 */
package com.za.app.cab.pojo.personal;

/**
 * 功能描述：退款Bean
 */
public class RefundBean {

    /**
     * Kept apart from businessId; one holds a String of several ids and the other a single id, and
     * neither is derived from the other.
     */
    private String businessIds;
    private String orderCode;
    private String businessRefundReason;
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessIds() {
        return businessIds;
    }

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessIds(String businessIds) {
        this.businessIds = businessIds;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
