/*
 * Holds six String values with getters and setters and no logic, including two separate phone
 * fields, mobile and safeMobile.
 */
package com.za.app.cab.pojo.personal;

public class PersonalCKUInformationBean {

    /**
     * isBindUser is a String, not a boolean, so a check on it compares text, and null means it was
     * never set.
     */
    private String isBindUser;
    private String memberCode;
    private String mobile;
    private String name;
    /**
     * paymentState is also text, and this class gives it no fixed set of values.
     */
    private String paymentState;
    private String safeMobile;

    public String getIsBindUser() {
        return isBindUser;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getSafeMobile() {
        return safeMobile;
    }

    public void setIsBindUser(String isBindUser) {
        this.isBindUser = isBindUser;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setSafeMobile(String safeMobile) {
        this.safeMobile = safeMobile;
    }
}
