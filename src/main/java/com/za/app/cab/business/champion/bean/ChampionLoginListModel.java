/*
 * One application row, read-only, with every field a string. loginType is also text, so
 * ChampionLoginListActivity parses it as a 1-based number and shows the raw value when parsing
 * fails.
 */
package com.za.app.cab.business.champion.bean;

/**
 * One champion-title login application in the user's list.
 */
public class ChampionLoginListModel {
    private String id;
    private String businessRefundReason;
    private String reviewStateCode;
    private String businessRefundState;
    /**
     * Numeric text from the server, e.g. "1" for the first name in the type array.
     */
    private String loginType;
    private String pedigreeCertified;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getBusinessRefundReason() {
        return businessRefundReason;
    }

    public String getReviewStateCode() {
        return reviewStateCode;
    }

    public String getBusinessRefundState() {
        return businessRefundState;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    public String getCreateDate() {
        return createDate;
    }
}
