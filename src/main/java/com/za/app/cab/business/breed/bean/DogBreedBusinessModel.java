/*
 * Holds one breeding business record as a mutable JavaBean: every field except canEdit is a
 * String, and each is read and written only through its own getter and setter. Nothing converts,
 * validates or defaults a value, and no field is derived from another, so a caller fills the
 * object through the setters or by property binding and gets back exactly what was stored. Keeping
 * related fields consistent, such as reviewState with reviewStateCode or the female-side with the
 * male-side details, is left to whoever writes them.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape; adding or removing a field or public method changes it, and bytes written before
 * such a change then fail to deserialize.
 */
public class DogBreedBusinessModel implements Serializable {

    /**
     * Like breedDate and createDate, this date is held as plain text: no format is parsed or
     * enforced, so sorting or comparing these values only works if every writer uses the same
     * layout.
     */
    private String birthday;

    private String breedCertifiedCode;

    private String breedDate;

    private String businessRefundReason;

    private String businessRefundState;

    /**
     * One String for the whole value; this class never splits it, so any separator inside it is a
     * convention between the code that writes it and the code that reads it.
     */
    private String cartIds;

    private String createDate;

    private String dogBreed;

    private String dogBreedName;

    private String fdogOwnerCode;

    /**
     * The female-side and male-side owner and pedigree fields are stored separately, and nothing
     * here requires both sides to be filled.
     */
    private String femaleDogOwner;

    private String femalePedigreeCertified;

    private String id;

    /**
     * Like isShowZW and urgent, this flag is kept as a String rather than a boolean, so callers
     * must compare text, and an unset value stays null instead of falling back to false.
     */
    private String isHaveDogBirthCertificate;

    private String isShowZW;

    private String maleDogOwner;

    private String malePedigreeCertified;

    private String mdogOwnerCode;

    private String reviewRemarks;

    /**
     * Set independently of reviewStateCode; neither setter updates the other, so the two can
     * disagree if only one is written.
     */
    private String reviewState;

    private String reviewStateCode;

    private String semenCode;

    private String tcbKennel;

    private String urgent;

    /**
     * The only primitive field: when never set it reads false, whereas each String property reads
     * null.
     */
    private boolean canEdit;


    public String getBirthday() {
        return this.birthday;
    }

    public String getBreedCertifiedCode() {
        return this.breedCertifiedCode;
    }

    public String getBreedDate() {
        return this.breedDate;
    }

    public String getBusinessRefundReason() {
        return this.businessRefundReason;
    }

    public String getBusinessRefundState() {
        return this.businessRefundState;
    }

    public String getCartIds() {
        return this.cartIds;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getDogBreed() {
        return this.dogBreed;
    }

    public String getDogBreedName() {
        return this.dogBreedName;
    }

    public String getFdogOwnerCode() {
        return this.fdogOwnerCode;
    }

    public String getFemaleDogOwner() {
        return this.femaleDogOwner;
    }

    public String getFemalePedigreeCertified() {
        return this.femalePedigreeCertified;
    }

    public String getId() {
        return this.id;
    }

    public String getIsHaveDogBirthCertificate() {
        return this.isHaveDogBirthCertificate;
    }

    /**
     * Because the getter is named getIsShowZW, JavaBean introspection exposes the property as
     * isShowZW, not showZW; the same holds for getIsHaveDogBirthCertificate.
     */
    public String getIsShowZW() {
        return this.isShowZW;
    }

    public String getMaleDogOwner() {
        return this.maleDogOwner;
    }

    public String getMalePedigreeCertified() {
        return this.malePedigreeCertified;
    }

    public String getMdogOwnerCode() {
        return this.mdogOwnerCode;
    }

    public String getReviewRemarks() {
        return this.reviewRemarks;
    }

    public String getReviewState() {
        return this.reviewState;
    }

    public String getReviewStateCode() {
        return this.reviewStateCode;
    }

    public String getSemenCode() {
        return this.semenCode;
    }

    public String getTcbKennel() {
        return this.tcbKennel;
    }

    public String getUrgent() {
        return this.urgent;
    }

    /**
     * Uses the is- prefix allowed for boolean getters, so introspection sees a property named
     * canEdit paired with setCanEdit.
     */
    public boolean isCanEdit() {
        return this.canEdit;
    }

    /**
     * Every setter stores the reference it receives as is, including null or an empty string; none
     * trims or rejects input.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBreedCertifiedCode(String breedCertifiedCode) {
        this.breedCertifiedCode = breedCertifiedCode;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public void setBusinessRefundReason(String businessRefundReason) {
        this.businessRefundReason = businessRefundReason;
    }

    public void setBusinessRefundState(String businessRefundState) {
        this.businessRefundState = businessRefundState;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedName(String dogBreedName) {
        this.dogBreedName = dogBreedName;
    }

    public void setFdogOwnerCode(String fdogOwnerCode) {
        this.fdogOwnerCode = fdogOwnerCode;
    }

    public void setFemaleDogOwner(String femaleDogOwner) {
        this.femaleDogOwner = femaleDogOwner;
    }

    public void setFemalePedigreeCertified(String femalePedigreeCertified) {
        this.femalePedigreeCertified = femalePedigreeCertified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHaveDogBirthCertificate(String isHaveDogBirthCertificate) {
        this.isHaveDogBirthCertificate = isHaveDogBirthCertificate;
    }

    public void setIsShowZW(String isShowZW) {
        this.isShowZW = isShowZW;
    }

    public void setMaleDogOwner(String maleDogOwner) {
        this.maleDogOwner = maleDogOwner;
    }

    public void setMalePedigreeCertified(String malePedigreeCertified) {
        this.malePedigreeCertified = malePedigreeCertified;
    }

    public void setMdogOwnerCode(String mdogOwnerCode) {
        this.mdogOwnerCode = mdogOwnerCode;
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

    public void setSemenCode(String semenCode) {
        this.semenCode = semenCode;
    }

    public void setTcbKennel(String tcbKennel) {
        this.tcbKennel = tcbKennel;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }
}
