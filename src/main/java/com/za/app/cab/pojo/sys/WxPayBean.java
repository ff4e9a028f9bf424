/*
 * Holds the seven strings that WeChat needs to open a payment, read-only once parsed;
 * WechatPayHandler copies each one into the PayReq field of the same meaning.
 */
package com.za.app.cab.pojo.sys;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order (prepay) as the server signs it; WechatPayHandler turns it into a PayReq.
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is "package", a Java keyword, so the field is named packageValue and mapped
     * back to that key by this annotation.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
