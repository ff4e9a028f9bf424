package com.za.app.cab.pojo.sys;

public enum UserLoginType {
    unknown(0),//未知
    cab(1),//本系统
    wx(2),//微信
    qq(3),//qq
    wb(4),//微博
    cku(5), //cku，能查询
    tcb(6),//台湾省
    cku_dc(7),//cku，挑犬师
    cku_mc(8);//cku,美容师

    /**
     * Each value equals its ordinal. Read codes through getValue, which survives reordering the
     * constants.
     */
    private final int value;

    private UserLoginType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
