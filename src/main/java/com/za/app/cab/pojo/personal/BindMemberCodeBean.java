/*
 * Holds a member code and a captcha as two strings, read and replaced through plain accessors with
 * no validation.
 */
package com.za.app.cab.pojo.personal;

public class BindMemberCodeBean {


    /**
     * memberCode : 1234
     * captcha : 1234
     */

    private String memberCode;
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
