/*
 * Mutable request bean shared by both change-mobile calls; fields a caller does not set stay null,
 * and codeType stays 0.
 */
package com.za.app.cab.pojo.sys;

/**
 * Request body of the change-mobile calls (send code, change).
 */
public class VerifyCodeBean {
    private String mobile;
    private String code;
    private String mobileType;
    /**
     * The only primitive field: an unset codeType is sent as 0 and is never left out the way null
     * fields can be.
     */
    private int codeType;
    private String sysMobileNum;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getSysMobileNum() {
        return sysMobileNum;
    }

    public void setSysMobileNum(String sysMobileNum) {
        this.sysMobileNum = sysMobileNum;
    }
}
