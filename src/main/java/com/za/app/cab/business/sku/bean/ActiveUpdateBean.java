/*
 * Holds a record being updated, with review data attached to each photo. The front, side and back
 * pictures each carry a remark and a review state alongside the picture string, while the life
 * picture carries none. reviewState and reviewRemarks sit at record level. Health information is a
 * nested HealthInfoBean with two lists of ImmunitaireBean, the row type AddImmunitaireAdapter
 * shows and deletes. Estimated price is held as a low/high pair of strings next to price.
 */
package com.za.app.cab.business.sku.bean;

import java.util.List;

public class ActiveUpdateBean {

    /**
     * backPic, backPicRemark and backPicReviewState form one group; the front and side pictures
     * repeat the same three-field pattern.
     */
    private String backPic;
    private String backPicRemark;
    private String backPicReviewState;
    private String birthCode;
    /**
     * birthdate is stored as text, so its format is whatever the producer supplies.
     */
    private String birthdate;
    private String breedCnName;
    private String city;
    private String consign;
    private String dogColorMarkCn;
    private String frontPic;
    private String frontPicRemark;
    private String frontPicReviewState;
    private String gender;
    /**
     * Unlike the flat beans in this package, health data here is structured. It stays null until
     * setHealthInfo is called.
     */
    private ActiveUpdateBean.HealthInfoBean healthInfo;
    /**
     * The high and low estimates are separate strings; nothing here enforces that low is not above
     * high.
     */
    private String highEstimatedPrice;
    /**
     * identificationFlag is an unparsed string whose allowed values are not defined in this class.
     */
    private String identificationFlag;
    /**
     * lifePic has no remark or review-state companion, unlike the front, side and back pictures.
     */
    private String lifePic;
    private String linkman;
    private String lowEstimatedPrice;
    private String mobile;
    private String price;
    /**
     * These two fields give the review for the whole record, in contrast to the per-picture
     * remarks and states.
     */
    private String reviewRemarks;
    private String reviewState;
    private String sidePic;
    private String sidePicRemark;
    private String sidePicReviewState;
    private String state;

    public String getBackPic() {
        return backPic;
    }

    public String getBackPicRemark() {
        return backPicRemark;
    }

    public String getBackPicReviewState() {
        return backPicReviewState;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getCity() {
        return city;
    }

    public String getConsign() {
        return consign;
    }

    public String getDogColorMarkCn() {
        return dogColorMarkCn;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public String getFrontPicRemark() {
        return frontPicRemark;
    }

    public String getFrontPicReviewState() {
        return frontPicReviewState;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the held object itself, so changes to its lists are seen by every holder of this
     * bean.
     */
    public ActiveUpdateBean.HealthInfoBean getHealthInfo() {
        return healthInfo;
    }

    public String getHighEstimatedPrice() {
        return highEstimatedPrice;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getLifePic() {
        return lifePic;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLowEstimatedPrice() {
        return lowEstimatedPrice;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getReviewState() {
        return reviewState;
    }

    public String getSidePic() {
        return sidePic;
    }

    public String getSidePicRemark() {
        return sidePicRemark;
    }

    public String getSidePicReviewState() {
        return sidePicReviewState;
    }

    public String getState() {
        return state;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setBackPicRemark(String backPicRemark) {
        this.backPicRemark = backPicRemark;
    }

    public void setBackPicReviewState(String backPicReviewState) {
        this.backPicReviewState = backPicReviewState;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsign(String consign) {
        this.consign = consign;
    }

    public void setDogColorMarkCn(String dogColorMarkCn) {
        this.dogColorMarkCn = dogColorMarkCn;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public void setFrontPicRemark(String frontPicRemark) {
        this.frontPicRemark = frontPicRemark;
    }

    public void setFrontPicReviewState(String frontPicReviewState) {
        this.frontPicReviewState = frontPicReviewState;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Stores the reference as given; a null clears all health data.
     */
    public void setHealthInfo(ActiveUpdateBean.HealthInfoBean healthInfo) {
        this.healthInfo = healthInfo;
    }

    public void setHighEstimatedPrice(String highEstimatedPrice) {
        this.highEstimatedPrice = highEstimatedPrice;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setLifePic(String lifePic) {
        this.lifePic = lifePic;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLowEstimatedPrice(String lowEstimatedPrice) {
        this.lowEstimatedPrice = lowEstimatedPrice;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setSidePic(String sidePic) {
        this.sidePic = sidePic;
    }

    public void setSidePicRemark(String sidePicRemark) {
        this.sidePicRemark = sidePicRemark;
    }

    public void setSidePicReviewState(String sidePicReviewState) {
        this.sidePicReviewState = sidePicReviewState;
    }

    public void setState(String state) {
        this.state = state;
    }


    /**
     * Groups the two health-record lists. Each element is an ImmunitaireBean with a date and a
     * name.
     */
    public static class HealthInfoBean {
        /**
         * Either list may be null until set; code that reads it must check before iterating.
         */
        private List<ImmunitaireBean> anthelmintic;
        /**
         * Kept separate from anthelmintic although both lists hold the same element type.
         */
        private List<ImmunitaireBean> immune;

        /**
         * Returns the list itself, not a copy, so a list that is later edited, such as one given
         * to AddImmunitaireAdapter, changes here too.
         */
        public List<ImmunitaireBean> getAnthelmintic() {
            return anthelmintic;
        }

        public List<ImmunitaireBean> getImmune() {
            return immune;
        }

        /**
         * Keeps the caller's list reference; later edits to that list show through this bean.
         */
        public void setAnthelmintic(List<ImmunitaireBean> anthelmintic) {
            this.anthelmintic = anthelmintic;
        }

        public void setImmune(List<ImmunitaireBean> immune) {
            this.immune = immune;
        }
    }

}
