/*
 * Mutable holder for an order application: the ID of the business record being paid for, that
 * record's details as one string, and an order source code. Each field is read and replaced
 * through plain accessors with no checks.
 */
package com.za.app.cab.pojo.order;

public class OrderApplyBean {
    /**
     * 业务ID（如：报名ID、座位ID、会员ID、认领血统证书费费用ID、狗只ID等）
     */
    private String businessID;
    /**
     * 业务详情（如：报名详情JSON、座位详情JSON、会员详情JSON、认领血统证书费详情JSON、狗只详情JSON等）
     */
    private String businessData;
    /**
     * 订单来源(1 手机app [不传默认1])
     */
    private String orderSource = "1";

    public String getBusinessData() {
        return businessData;
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    /**
     * Any value is stored as given, including null. Once this setter runs, the default "1" is
     * gone, and nothing in the class restores it.
     */
    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
