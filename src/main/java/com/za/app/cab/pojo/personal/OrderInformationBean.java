/*
 * One charged item within an order: the time it was added, the charging item's id and name, the
 * record id, the quantity, the unit price and the total. All seven are strings with plain
 * accessors.
 */
package com.za.app.cab.pojo.personal;

public class OrderInformationBean {
    private String addTime;
    private String chargingItemId;
    private String chargingItemName;
    private String id;
    /**
     * num, price and totalPrice are all strings. Nothing here multiplies num by price or checks
     * totalPrice, so with num "2" and price "10", totalPrice stays whatever was set, and any
     * arithmetic needs parsing first.
     */
    private String num;
    private String price;
    private String totalPrice;

    public String getAddTime() {
        return addTime;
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

    public void setAddTime(String addTime) {
        this.addTime = addTime;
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

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
