/*
 * Holds five string fields that the caller fills through setters before sending. Nothing here
 * checks or defaults a value, so any field left unset stays null.
 */
package com.za.app.cab.business.breed.bean;

/**
 * Request body of a pedigree-certificate makeup application.
 */
public class CertificateMakeUpApplyBean {
    /**
     * Every field has both a getter and a setter, so the whole object can be read back after it is
     * built.
     */
    private String token;
    private String dogId;
    private String changeType;
    private String callName;
    private String stickerFlag;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDogId() {
        return dogId;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getStickerFlag() {
        return stickerFlag;
    }

    public void setStickerFlag(String stickerFlag) {
        this.stickerFlag = stickerFlag;
    }
}
