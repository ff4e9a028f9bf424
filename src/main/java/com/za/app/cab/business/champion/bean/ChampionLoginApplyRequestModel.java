/*
 * Collects an application's fields through setters; the class offers no getters to read them back.
 * loginType and postType are ints, so if their setters are never called they stay 0. The string
 * fields stay null instead.
 */
package com.za.app.cab.business.champion.bean;

/**
 * Request body of a champion-title login application.
 */
public class ChampionLoginApplyRequestModel {
    private String token;
    private int loginType;
    private String pedigreeCertified;
    private int postType;
    private String postAddress;
    private String stickerFlag;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public void setStickerFlag(String stickerFlag) {
        this.stickerFlag = stickerFlag;
    }
}
