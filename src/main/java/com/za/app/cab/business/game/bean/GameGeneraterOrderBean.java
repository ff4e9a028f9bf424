/*
 * Bundles the values of one order request. Seven of them are fixed by the constructor, and isOwner
 * is set separately through its own accessors.
 */
package com.za.app.cab.business.game.bean;

public class GameGeneraterOrderBean {
    private String stickerFlag;
    private String showNums;
    private String ageGroup;
    private String pedigreeNum;
    private String detil;
    private String bbeFlag;
    private String couponNum;

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * Not a constructor parameter, so it stays null until setIsOwner is called after construction.
     */
    private String isOwner;

    /**
     * Stores each argument as given, including nulls. All parameters are Strings, so swapping two
     * arguments of the same type compiles without any error.
     */
    public GameGeneraterOrderBean(String stickerFlag, String showNums, String ageGroup, String pedigreeNum, String detil, String bbeFlag, String couponNum) {
        this.stickerFlag = stickerFlag;
        this.showNums = showNums;
        this.ageGroup = ageGroup;
        this.pedigreeNum = pedigreeNum;
        this.detil = detil;
        this.bbeFlag = bbeFlag;
        this.couponNum = couponNum;
    }
}
