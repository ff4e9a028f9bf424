/*
 * Holds one certificate replacement as plain strings plus one boolean. Apart from viewType, the
 * class offers no way to change a field after the object is built. Every field therefore keeps
 * what it received then, or its Java default: null for strings, false for changeOrgFlag and 0 for
 * viewType.
 */
package com.za.app.cab.business.breed.bean;

/**
 * One certificate replacement in the user's list or its detail. viewType 1 marks the empty-list placeholder row.
 */
public class CertificateReplaceListModel {
    private String id;
    private String createDate;
    private String overseasPedigreeCertified;
    private String breedCnName;
    private String dogBreed;
    private String dogName;
    private String dogBirthday;
    private String dogGender;
    private String dogFurColor;
    private String association;
    private String applyChannel;
    private String orgName;
    private String businessState;
    private String reviewRemarks;
    /**
     * Primitive boolean, so a replacement built without this value reads as false rather than
     * null.
     */
    private boolean changeOrgFlag;
    /**
     * Kept as a string code, not a number; callers compare or show it as text.
     */
    private String reviewStateCode;
    private String businessRefundReason;
    private String businessRefundState;
    /**
     * An int that defaults to 0. A row built without setViewType is therefore an ordinary row, and
     * only rows given another value are told apart by the list.
     */
    private int viewType;

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOverseasPedigreeCertified() {
        return overseasPedigreeCertified;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogName() {
        return dogName;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogFurColor() {
        return dogFurColor;
    }

    public String getAssociation() {
        return association;
    }

    public String getApplyChannel() {
        return applyChannel;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getBusinessState() {
        return businessState;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public boolean isChangeOrgFlag() {
        return changeOrgFlag;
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

    public int getViewType() {
        return viewType;
    }

    /**
     * The only setter in the class. It lets the list mark a row it builds itself with a row kind,
     * without touching the record's data fields.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
