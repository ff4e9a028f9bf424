/*
 * Holds one order as a flat set of fields: time, payment way, order id, payment state, two integer
 * totals, and a list of ListBean line entries. It also carries a checked flag. Every member is a
 * plain getter or setter with no validation, so callers read back exactly what was stored.
 */
package com.za.app.cab.pojo.personal;

import java.util.List;

public class PersonalMyOrderModel {

    private String addTime;
    private String moneyWay;
    private String orderid;
    private String payState;
    /**
     * Unset counts and totals read as 0, because ints default to 0 rather than null.
     */
    private int totalNum;
    /**
     * Held as an int, so a price with a fractional part cannot be represented here.
     */
    private int totalPrices;
    /**
     * Stays null until setList is called; getList hands back this same list object, so changes
     * made through it show up here.
     */
    private List<ListBean> list;
    /**
     * Exposed as the bean property "checked" through isChecked and setChecked, and defaults to
     * false.
     */
    private boolean isChecked;

    public String getAddTime() {
        return addTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMoneyWay() {
        return moneyWay;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPayState() {
        return payState;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPrices() {
        return totalPrices;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMoneyWay(String moneyWay) {
        this.moneyWay = moneyWay;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrices(int totalPrices) {
        this.totalPrices = totalPrices;
    }

    /**
     * A static nested entry that can be created without an outer order instance; each one holds a
     * count, a type string and a numeric type id.
     */
    public static class ListBean {

        private int count;
        private String orderType;
        private int typeId;

        public int getCount() {
            return count;
        }

        public String getOrderType() {
            return orderType;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
