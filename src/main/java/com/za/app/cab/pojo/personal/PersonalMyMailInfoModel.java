/*
 * Holds one mail shipment entry: content, two express numbers, an express type with its
 * description, a send time and a route flag. Each is a plain field behind a getter and setter.
 */
package com.za.app.cab.pojo.personal;

public class PersonalMyMailInfoModel {

    private String content;
    /**
     * expressNo and expressSfNo are separate Strings. The class never fills one from the other, so
     * either can be null on its own.
     */
    private String expressNo;
    private String expressSfNo;
    private String expressType;
    private String expressTypeDesc;
    /**
     * Reads false when unset. Its getter uses the boolean form isRouteFlag rather than
     * getRouteFlag.
     */
    private boolean routeFlag;
    private String sendTime;

    public String getContent() {
        return content;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressSfNo() {
        return expressSfNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getExpressTypeDesc() {
        return expressTypeDesc;
    }

    public String getSendTime() {
        return sendTime;
    }

    public boolean isRouteFlag() {
        return routeFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressSfNo(String expressSfNo) {
        this.expressSfNo = expressSfNo;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setExpressTypeDesc(String expressTypeDesc) {
        this.expressTypeDesc = expressTypeDesc;
    }

    public void setRouteFlag(boolean routeFlag) {
        this.routeFlag = routeFlag;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
