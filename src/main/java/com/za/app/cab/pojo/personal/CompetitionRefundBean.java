/*
 * Serializable record of one competition refund entry: its ID, the owner's name, the show name and
 * code, a pedigree certificate value, and refund and review state strings. Each field is exposed
 * through a plain getter and setter.
 */
package com.za.app.cab.pojo.personal;

import java.io.Serializable;

/**
 * Every field is a String, and String is serializable. Writing an instance with Java serialization
 * therefore needs no further types.
 */
public class CompetitionRefundBean implements Serializable {
    /**
     * The refund reason and state are free strings. No code here maps businessRefundState or
     * reviewStateCode to a fixed set of values, so any string, including null, is kept.
     */
    private String businessRefundReason;
    private String businessRefundState;
    private String dogOwnerNameCn;
    private String id;
    private String mainShowName;
    private String pedigreeCertified;
    private String reviewStateCode;
    private String showCode;

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getDogOwnerNameCn() {
        return dogOwnerNameCn;
    }

    public String getId() {
        return id;
    }

    public String getMainShowName() {
        return mainShowName;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setDogOwnerNameCn(String dogOwnerNameCn) {
        this.dogOwnerNameCn = dogOwnerNameCn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainShowName(String mainShowName) {
        this.mainShowName = mainShowName;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }
}
