/*
 * Serializable holder for committing an order. It carries the business ID, an optional list of
 * line items and an overall total kept as a string. The nested line-item type declares private
 * fields only and has no accessors here.
 */
package com.za.app.cab.pojo.order;

import java.io.Serializable;
import java.util.List;

public class OrderCommitBean implements Serializable {
    /**
     * 业务ID（如：报名ID、座位ID、会员ID、认领血统证书费ID、狗只ID等）
     */
    private String businessID;
    /**
     *明细表，当businessID有明细时必填
     */
    private List<OrderSku> skuList;

    /**
     * The total is a String, while each OrderSku keeps its own totalPrice as a double. Nothing in
     * this class sums the items or checks them against this value.
     */
    private String totalPrice;

    public String getBusinessID() {
        return businessID;
    }

    public List<OrderSku> getSkuList() {
        return skuList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setSkuList(List<OrderSku> skuList) {
        this.skuList = skuList;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }


    /**
     * OrderSku also implements Serializable. Java serialization of the outer bean writes every
     * element of skuList, and it fails if an element is not serializable.
     */
    public static class OrderSku implements Serializable {
        private double unitPrice;
        private int num;
        private double totalPrice;
        private String skuId;
        private String skuName;
    }
}
