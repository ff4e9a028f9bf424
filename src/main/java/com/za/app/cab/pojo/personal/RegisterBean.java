/*
 * Holds the phone, a register value and a validation code, fixed by its only constructor.
 */
package com.za.app.cab.pojo.personal;

/**
 * 功能描述：终端用户注册时使用的实体
 */
public class RegisterBean {

    private String phone;
    private String register;
    private String validateCode;

    /**
     * This class has no accessors, so these three values cannot be read or changed through its own
     * methods.
     */
    public RegisterBean(String phone, String register, String validateCode) {
        this.phone = phone;
        this.register = register;
        this.validateCode = validateCode;
    }
}
