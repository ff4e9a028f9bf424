/*
 * Holds one referee entry as nine Strings, each with a plain getter and setter and no validation,
 * conversion or default beyond null.
 */
package com.za.app.cab.business.groom.bean;

public class GroomExaminerModel {

    private String refereeCitizenship;
    /**
     * Kept as a String, so sorting entries by it compares text: "10" comes before "2", and numeric
     * order needs parsing first.
     */
    private String refereeLinkOrder;
    /**
     * The two name fields are stored separately, and nothing here falls back from one to the other
     * when one is null.
     */
    private String refereeNameCn;
    private String refereeNameEn;
    private String refereePicture;
    private String refereeSex;
    private String refereeTitle;
    private String refereeType;
    /**
     * type is a separate field from refereeType, and the two are set independently; the class does
     * not keep them in step.
     */
    private String type;

    public String getRefereeCitizenship() {
        return refereeCitizenship;
    }

    public String getRefereeLinkOrder() {
        return refereeLinkOrder;
    }

    public String getRefereeNameCn() {
        return refereeNameCn;
    }

    public String getRefereeNameEn() {
        return refereeNameEn;
    }

    public String getRefereePicture() {
        return refereePicture;
    }

    public String getRefereeSex() {
        return refereeSex;
    }

    public String getRefereeTitle() {
        return refereeTitle;
    }

    public String getRefereeType() {
        return refereeType;
    }

    public String getType() {
        return type;
    }

    public void setRefereeCitizenship(String refereeCitizenship) {
        this.refereeCitizenship = refereeCitizenship;
    }

    public void setRefereeLinkOrder(String refereeLinkOrder) {
        this.refereeLinkOrder = refereeLinkOrder;
    }

    public void setRefereeNameCn(String refereeNameCn) {
        this.refereeNameCn = refereeNameCn;
    }

    public void setRefereeNameEn(String refereeNameEn) {
        this.refereeNameEn = refereeNameEn;
    }

    public void setRefereePicture(String refereePicture) {
        this.refereePicture = refereePicture;
    }

    public void setRefereeSex(String refereeSex) {
        this.refereeSex = refereeSex;
    }

    public void setRefereeTitle(String refereeTitle) {
        this.refereeTitle = refereeTitle;
    }

    public void setRefereeType(String refereeType) {
        this.refereeType = refereeType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
