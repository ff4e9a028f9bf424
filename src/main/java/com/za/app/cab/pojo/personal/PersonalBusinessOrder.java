/*
 * Models an order with order-level fields and a list of line items, each one an ItemsBean. Both
 * classes are Serializable, so an order and its items can be written together with Java
 * serialization. Every value, prices, times and states included, is a String. Several fields
 * appear at both levels, namely orderCode, memberName, memberCode, paymentState, paymentTime,
 * addTime and totalPrice, and nothing here keeps those copies in step.
 */
package com.za.app.cab.pojo.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 业务订单
 */

public class PersonalBusinessOrder implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or retyping a field here or in ItemsBean changes that value, and orders serialized earlier
     * then fail to read back with InvalidClassException.
     */
    private String addTime;
    private String memberName;
    private String orderCode;
    private String id;
    private String paymentState;
    private String paymentStateName;
    private String paymentTime;
    private String paymentWay;
    /**
     * totalPrice is text. This class does not derive it from the item totals, so adding them up
     * means parsing each String.
     */
    private String totalPrice;
    private String memberCode;
    /**
     * Null when never set. The getter and the setter pass the list reference itself and make no
     * copy, so a change made through either side shows up in the order.
     */
    private List<ItemsBean> items;

    public String getAddTime() {
        return addTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getId() {
        return id;
    }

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * ItemsBean is an inner class, not a static one, so every instance is bound to an enclosing
     * PersonalBusinessOrder and outside code creates one with order.new ItemsBean(). Serializing
     * an item also writes that enclosing order, so if the outer class stopped being Serializable,
     * writing an item would throw NotSerializableException.
     */
    public class ItemsBean implements Serializable{

        /**
         * businessRefund, businessRefundState and businessRefundReason are three separate Strings.
         * Nothing here ties them together, so setting the state neither fills nor clears the
         * reason.
         */
        private String businessRefundReason;
        private String addTime;
        /**
         * businessIds is a single String, and this class does not split it.
         */
        private String businessIds;
        private String businessRefund;
        /**
         * price, num and totalPrice are all text, and this class does not check that they agree:
         * price "10" with num "3" does not have to come with totalPrice "30".
         */
        private String price;
        private String businessRefundState;
        private String paymentTime;
        private String memberName;
        private String memberCode;
        /**
         * isShowApply is a String, not a boolean, so any test on it compares text, and null means
         * it was never set.
         */
        private String isShowApply;
        private String num;
        private String chargingItemName;
        private String showCode;
        private String orderCode;
        private String totalPrice;
        private String paymentState;
        private String businessTable;
        private String pedigreeCertified;
        private String ageGroup;
        /**
         * chargingItemId and chargingItemName are stored apart, and nothing here keeps the name
         * matching the id.
         */
        private String chargingItemId;

        public String getBusinessRefundReason() {
            return businessRefundReason;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getBusinessIds() {
            return businessIds;
        }

        public String getBusinessRefund() {
            return businessRefund;
        }

        public String getPrice() {
            return price;
        }

        public String getBusinessRefundState() {
            return businessRefundState;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getIsShowApply() {
            return isShowApply;
        }

        public String getNum() {
            return num;
        }

        public String getChargingItemName() {
            return chargingItemName;
        }

        public String getShowCode() {
            return showCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getPaymentState() {
            return paymentState;
        }

        public String getBusinessTable() {
            return businessTable;
        }

        public String getPedigreeCertified() {
            return pedigreeCertified;
        }

        public String getAgeGroup() {
            return ageGroup;
        }

        public String getChargingItemId() {
            return chargingItemId;
        }

        public void setBusinessRefundReason(String businessRefundReason) {
            this.businessRefundReason = businessRefundReason;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setBusinessIds(String businessIds) {
            this.businessIds = businessIds;
        }

        public void setBusinessRefund(String businessRefund) {
            this.businessRefund = businessRefund;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setBusinessRefundState(String businessRefundState) {
            this.businessRefundState = businessRefundState;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setIsShowApply(String isShowApply) {
            this.isShowApply = isShowApply;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setChargingItemName(String chargingItemName) {
            this.chargingItemName = chargingItemName;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setPaymentState(String paymentState) {
            this.paymentState = paymentState;
        }

        public void setBusinessTable(String businessTable) {
            this.businessTable = businessTable;
        }

        public void setPedigreeCertified(String pedigreeCertified) {
            this.pedigreeCertified = pedigreeCertified;
        }

        public void setAgeGroup(String ageGroup) {
            this.ageGroup = ageGroup;
        }

        public void setChargingItemId(String chargingItemId) {
            this.chargingItemId = chargingItemId;
        }
    }
}
