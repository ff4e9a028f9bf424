/*
 * Holds one shopping-cart row: the item name and id, amounts, time stamps, business references,
 * and a selection flag. Quantities and money are kept as Strings, so any arithmetic needs parsing
 * by the caller. Nothing here checks that the total matches the price times the count.
 */
package com.za.app.cab.pojo.personal;

/**
 * 功能描述：我的购物车
 */
public class PersonalShopCartModel {
    private String businessIds;
    private String addTime;
    private String chargingItemName;
    /**
     * A String rather than a number, so a value that is not numeric is accepted as-is.
     */
    private String num;
    private String chargingItemId;
    private String price;
    /**
     * Stored independently of price and num; setting one never recomputes this value.
     */
    private String totalPrice;
    /**
     * The row's own id, separate from chargingItemId and businessIds.
     */
    private String id;
    private String businessTable;
    /**
     * Defaults to false; it changes only through setSelect.
     */
    private boolean select;

    public String getAddTime() {
        return addTime;
    }

    public String getBusinessIds() {
        return businessIds;
    }

    public String getBusinessTable() {
        return businessTable;
    }

    public String getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBusinessIds(String businessIds) {
        this.businessIds = businessIds;
    }

    public void setBusinessTable(String businessTable) {
        this.businessTable = businessTable;
    }

    public void setChargingItemId(String chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
