/*
 * Carries thirteen string fields of a replacement request; because every field is a String, the
 * whole object can travel as a Serializable intent extra. Six fields, token among them, have
 * setters but no getters, so only serialization or reflection reads them back. The other seven can
 * be read directly.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

/**
 * Request body of a foreign pedigree-certificate replacement; passed to the confirm screen as a Serializable extra.
 */
public class CertificateReplaceApplyBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
     * removing a field changes it and breaks reading any instance serialized before the change.
     */
    private String token;
    private String association;
    private String overseasPedigreeCertified;
    private String dogBreed;
    private String dogName;
    private String dogGender;
    private String dogBirthday;
    private String dogFurColor;
    private String dogChip;
    private String orgId;
    private String stickerFlag;
    /**
     * vodUrl is a plain string; nothing here checks its format.
     */
    private String vodUrl;
    private String applyChannel;

    public void setToken(String token) {
        this.token = token;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public String getOverseasPedigreeCertified() {
        return overseasPedigreeCertified;
    }

    public void setOverseasPedigreeCertified(String overseasPedigreeCertified) {
        this.overseasPedigreeCertified = overseasPedigreeCertified;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getDogName() {
        return dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public String getDogFurColor() {
        return dogFurColor;
    }

    public void setDogFurColor(String dogFurColor) {
        this.dogFurColor = dogFurColor;
    }

    /**
     * Unset fields stay null and are serialized as null; nothing here supplies a default.
     */
    public void setDogChip(String dogChip) {
        this.dogChip = dogChip;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setStickerFlag(String stickerFlag) {
        this.stickerFlag = stickerFlag;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public void setApplyChannel(String applyChannel) {
        this.applyChannel = applyChannel;
    }
}
