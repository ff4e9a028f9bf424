/*
 * Write-only request bean: it has setters but no getters, so its values leave only through
 * serialization of the whole object.
 */
package com.za.app.cab.pojo.personal;

/**
 * Request body of the SMS code check.
 */
public class SmsValidateBean {
    private String mobile;
    private String key;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
