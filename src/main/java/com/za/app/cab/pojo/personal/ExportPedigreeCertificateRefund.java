/*
 * Serializable record of one export pedigree certificate refund: its ID, creation date, owner,
 * export country and destination, certificate value, refund reason and state, and review remarks,
 * state and state code. Each field is a string with a plain getter and setter.
 */
package com.za.app.cab.pojo.personal;

import java.io.Serializable;

/**
 * All eleven fields are Strings, so Java serialization of an instance needs no other serializable
 * types.
 */
public class ExportPedigreeCertificateRefund implements Serializable {
    private String businessRefundReason;
    private String businessRefundState;
    /**
     * createDate is a String, so no date parsing or formatting happens here. The text is kept
     * exactly as it was set.
     */
    private String createDate;
    private String dogOwner;
    /**
     * exportCountry and exportDestination are independent strings. Nothing here checks that they
     * agree or that either is present.
     */
    private String exportCountry;
    private String exportDestination;
    private String id;
    private String pedigreeCertified;
    private String reviewRemarks;
    /**
     * reviewState and reviewStateCode are separate fields. Setting one never updates the other, so
     * code that changes the review status must set both to keep them consistent.
     */
    private String reviewState;
    private String reviewStateCode;

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public String getExportCountry() {
        return exportCountry;
    }

    public String getExportDestination() {
        return exportDestination;
    }

    public String getId() {
        return id;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public void setExportCountry(String exportCountry) {
        this.exportCountry = exportCountry;
    }

    public void setExportDestination(String exportDestination) {
        this.exportDestination = exportDestination;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setReviewStateCode(String reviewStateCode) {
        this.reviewStateCode = reviewStateCode;
    }
}
