/*
 * Carries one row of a video appraisal list as a flat serializable object: review status, card and
 * chip identifiers, member details and dog attributes side by side. Every field is a string except
 * chipFlag, a boolean that defaults to false when nothing sets it. The class only stores and
 * returns values; nothing is derived, so reviewStateDesc, dogColorCn and dogBreedCn stay unrelated
 * to reviewState, dogColor and dogBreed unless the producer fills them consistently.
 */
package com.za.app.cab.business.cooperativeagency.bean;

import java.io.Serializable;

/**
 * An explicit serialVersionUID is declared, so Java serialization keeps accepting older serialized
 * rows after compatible field changes instead of rejecting them for a derived-ID mismatch.
 */
public class VideoAppraisalListBean implements Serializable {

    /**
     * {
     *   "id": "",
     *   "reviewState": "",
     *   "reviewStateDesc": "",
     *   "reviewRemarks": "",
     *   "createDate": "",
     *   "cardType": "",
     *   "passportNo": "",
     *   "chipNo": "",
     *   "chipFlag": false,
     *   "videoAppraisalId": "",
     *   "memberCode": "",
     *   "memberName": "",
     *   "dogName": "",
     *   "dogBreed": "",
     *   "dogBreedCn": "",
     *   "dogGender": "",
     *   "dogColor": "",
     *   "dogColorCn": "",
     *   "dogBirth": "",
     *   "dogNose": ""
     * }
     */

    private static final long serialVersionUID = -1073777488568296113L;

    /**
     * Separate from videoAppraisalId below; the two identifiers are stored and returned
     * independently.
     */
    private String id;

    private String cardType;

    /**
     * Card and chip identifiers are strings, so values with leading zeros or letters survive
     * unchanged.
     */
    private String passportNo;

    private String chipNo;

    /**
     * Kept as unparsed text; nothing here handles dates, so ordering or comparing rows by it is
     * lexical unless the caller parses it.
     */
    private String createDate;

    private String dogColor;

    private String dogColorCn;

    private String memberCode;

    private String memberName;

    private String dogBreedCn;

    private String dogNose;

    private String dogGender;

    private String dogBirth;

    private String videoAppraisalId;

    /**
     * The raw state and its display text in reviewStateDesc are set separately; updating one
     * leaves the other as it was.
     */
    private String reviewState;

    private String reviewRemarks;

    private String dogName;

    private String reviewStateDesc;

    private String dogBreed;

    public String getCardType() {
        return cardType;
    }

    public String getChipNo() {
        return chipNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDogBirth() {
        return dogBirth;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCn() {
        return dogBreedCn;
    }

    public String getDogColor() {
        return dogColor;
    }

    public String getDogColorCn() {
        return dogColorCn;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
    }

    public String getDogNose() {
        return dogNose;
    }

    public String getId() {
        return id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getReviewStateDesc() {
        return reviewStateDesc;
    }

    public String getVideoAppraisalId() {
        return videoAppraisalId;
    }

    /**
     * Uses the is-prefix accessor form that the JavaBeans convention gives a primitive boolean; it
     * returns false for a row whose flag was never set.
     */
    public boolean isChipFlag() {
        return chipFlag;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChipFlag(boolean chipFlag) {
        this.chipFlag = chipFlag;
    }

    public void setChipNo(String chipNo) {
        this.chipNo = chipNo;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDogBirth(String dogBirth) {
        this.dogBirth = dogBirth;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCn(String dogBreedCn) {
        this.dogBreedCn = dogBreedCn;
    }

    public void setDogColor(String dogColor) {
        this.dogColor = dogColor;
    }

    public void setDogColorCn(String dogColorCn) {
        this.dogColorCn = dogColorCn;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setDogNose(String dogNose) {
        this.dogNose = dogNose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setReviewStateDesc(String reviewStateDesc) {
        this.reviewStateDesc = reviewStateDesc;
    }

    public void setVideoAppraisalId(String videoAppraisalId) {
        this.videoAppraisalId = videoAppraisalId;
    }

    /**
     * Declared after the accessors, yet an ordinary instance field like the others; as a primitive
     * it can't be null and starts false.
     */
    private boolean chipFlag;
}
