/*
 * Holds eight string fields with getters only and no setters or constructor. The values can
 * therefore arrive only through reflection-based mapping such as JSON parsing, and app code cannot
 * change them.
 */
package com.za.app.cab.business.breed.bean;

/**
 * One pedigree-certificate makeup application in the user's list.
 */
public class CertificateMakeupListModel {
    private String id;
    private String reviewStateCode;
    private String businessRefundReason;
    private String businessRefundState;
    private String originalPedigreeCertified;
    private String currentPedigreeCertified;
    private String createDate;
    /**
     * Codes such as this one and reviewStateCode are strings, so any comparison with them must use
     * text values.
     */
    private String changeType;

    public String getId() {
        return id;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getOriginalPedigreeCertified() {
        return originalPedigreeCertified;
    }

    public String getCurrentPedigreeCertified() {
        return currentPedigreeCertified;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getChangeType() {
        return changeType;
    }
}
