/*
 * Holds a String flag and an SMS code, both null until set, with no checks on length or format.
 */
package com.za.app.cab.pojo.personal;

public class PersonalCancelCodeBean {

    private String flag;
    private String smsCode;

    public String getFlag() {
        return flag;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
