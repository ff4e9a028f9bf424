/*
 * Gathers every detail of one kennel: codes, names in Chinese and English, two review states with
 * their remarks, contact and bank data, opening hours, an address, main breeds and a list of
 * images. KennelInfo and its nested ImageBean are both Serializable, so an instance with its image
 * list can be passed whole. All accessors store and return the given values and references as they
 * are, with no copying and no checks, so a list passed to a setter stays shared with the caller.
 */
package com.za.app.cab.business.kennel.bean;

import com.za.app.cab.pojo.sys.User;

import java.io.Serializable;
import java.util.List;

/**
 * 公共的犬舍信息bean类
 *
 *
 */

public class KennelInfo implements Serializable {

    /**
     * The kennel code and the FCI code are two separate identifiers; setting one does not change
     * the other.
     */
    private String kennelCode;
    /**
     * The FCI review has its own state and remark, kept apart from the general review in
     * reviewState and reviewRemarks.
     */
    private String fciReviewState;
    private String reviewState;
    private String kennelFciCode;
    private String kennelNameCn;
    private String kennelNameEn;
    private String businessTelephone;
    private String kennelType;
    private String memberCode;
    /**
     * The address reuses the address type nested in User rather than a type of its own.
     */
    private User.AddressBean address;
    private String introduction;
    private String kennelLevel;
    private String kennelFciName;
    /**
     * Opening, closing and end times are kept as strings; no format or order between them is
     * checked here.
     */
    private String openingTime;
    private String kennelEndTime;
    /**
     * The bank card is held as plain text like every other field.
     */
    private String bankCard;
    private String closingTime;
    /**
     * Business days are kept as a description string, not as a set of days.
     */
    private String businessDaysDesc;
    private String reviewRemarks;
    private String fciReviewRemark;
    private String memberName;
    /**
     * May be null until set; nothing here creates an empty list.
     */
    private List<String> mainDogBreeds;
    /**
     * Each entry pairs an image type with its URL; see ImageBean below.
     */
    private List<ImageBean> images;

    public String getKennelCode() {
        return kennelCode;
    }

    public String getFciReviewState() {
        return fciReviewState;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getKennelFciCode() {
        return kennelFciCode;
    }

    public String getKennelNameCn() {
        return kennelNameCn;
    }

    public String getKennelNameEn() {
        return kennelNameEn;
    }

    public String getBusinessTelephone() {
        return businessTelephone;
    }

    public String getKennelType() {
        return kennelType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public User.AddressBean getAddress() {
        return address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getKennelLevel() {
        return kennelLevel;
    }

    public String getKennelFciName() {
        return kennelFciName;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getKennelEndTime() {
        return kennelEndTime;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getBusinessDaysDesc() {
        return businessDaysDesc;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getFciReviewRemark() {
        return fciReviewRemark;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getMainDogBreeds() {
        return mainDogBreeds;
    }

    /**
     * Returns the stored image list itself, not a copy.
     */
    public List<ImageBean> getImages() {
        return images;
    }

    public void setKennelCode(String kennelCode) {
        this.kennelCode = kennelCode;
    }

    public void setFciReviewState(String fciReviewState) {
        this.fciReviewState = fciReviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setKennelFciCode(String kennelFciCode) {
        this.kennelFciCode = kennelFciCode;
    }

    public void setKennelNameCn(String kennelNameCn) {
        this.kennelNameCn = kennelNameCn;
    }

    public void setKennelNameEn(String kennelNameEn) {
        this.kennelNameEn = kennelNameEn;
    }

    public void setBusinessTelephone(String businessTelephone) {
        this.businessTelephone = businessTelephone;
    }

    public void setKennelType(String kennelType) {
        this.kennelType = kennelType;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setAddress(User.AddressBean address) {
        this.address = address;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setKennelLevel(String kennelLevel) {
        this.kennelLevel = kennelLevel;
    }

    public void setKennelFciName(String kennelFciName) {
        this.kennelFciName = kennelFciName;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setKennelEndTime(String kennelEndTime) {
        this.kennelEndTime = kennelEndTime;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setBusinessDaysDesc(String businessDaysDesc) {
        this.businessDaysDesc = businessDaysDesc;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setFciReviewRemark(String fciReviewRemark) {
        this.fciReviewRemark = fciReviewRemark;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Stores the caller's list as it is, so the caller and this object share it.
     */
    public void setMainDogBreeds(List<String> mainDogBreeds) {
        this.mainDogBreeds = mainDogBreeds;
    }

    /**
     * Stores the given image list as it is, with no copy and no null check.
     */
    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    /**
     * One image of the kennel, made of a type string and a URL. It is Serializable so that the
     * image list of a serialized KennelInfo can go along with it.
     */
    public static class ImageBean implements Serializable {
        /**
         * The only constructor takes both values, so every ImageBean starts with a type and a URL;
         * the setters can change them later.
         */
        public ImageBean(String type, String url) {
            this.type = type;
            this.url = url;
        }

        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
