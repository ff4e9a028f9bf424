/*
 * Holds one record of parent and litter data together with a list of per-dog entries, each a
 * DogBirthCertificateListBean. Both classes are plain holders: every value is a String or the
 * list, read and written through get/set pairs with no checks, so fields stay null until filled.
 * The nested class is static, so its entries can be created on their own, without an enclosing
 * IdentityRecognitionBean, and then attached through setDogBirthCertificateList.
 */
package com.za.app.cab.business.breed.bean;

import java.util.List;

public class IdentityRecognitionBean {

    /**
     * Several dates are kept side by side as text: birthday, breedDate, createDate and
     * dogBirthCertificateTime. None is parsed here, so each keeps the format it arrived in.
     */
    private String birthday;
    private String breedCertifiedCode;
    private String breedDate;
    private String createDate;
    /**
     * Null until set; there is no empty default, so code iterating the entries must check for null
     * first.
     */
    private List<DogBirthCertificateListBean> dogBirthCertificateList;
    private String dogBirthCertificateTime;
    private String dogBreed;
    private String dogBreedCode;
    /**
     * The owner field for each parent sits beside that parent's pedigree field but is a separate
     * value; setting one does not fill the other.
     */
    private String femaleDogOwner;
    private String femalePedigreeCertified;
    private String id;
    private String maleDogOwner;
    private String malePedigreeCertified;
    /**
     * Held as a String, so any arithmetic on it needs parsing first and may fail on non-numeric
     * text.
     */
    private String puppyRegisterNum;
    private String reviewState;

    public String getBirthday() {
        return birthday;
    }

    public String getBreedCertifiedCode() {
        return breedCertifiedCode;
    }

    public String getBreedDate() {
        return breedDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<DogBirthCertificateListBean> getDogBirthCertificateList() {
        return dogBirthCertificateList;
    }

    public String getDogBirthCertificateTime() {
        return dogBirthCertificateTime;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCode() {
        return dogBreedCode;
    }

    public String getFemaleDogOwner() {
        return femaleDogOwner;
    }

    public String getFemalePedigreeCertified() {
        return femalePedigreeCertified;
    }

    public String getId() {
        return id;
    }

    public String getMaleDogOwner() {
        return maleDogOwner;
    }

    public String getMalePedigreeCertified() {
        return malePedigreeCertified;
    }

    public String getPuppyRegisterNum() {
        return puppyRegisterNum;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBreedCertifiedCode(String breedCertifiedCode) {
        this.breedCertifiedCode = breedCertifiedCode;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list show through
     * getDogBirthCertificateList.
     */
    public void setDogBirthCertificateList(List<DogBirthCertificateListBean> dogBirthCertificateList) {
        this.dogBirthCertificateList = dogBirthCertificateList;
    }

    public void setDogBirthCertificateTime(String dogBirthCertificateTime) {
        this.dogBirthCertificateTime = dogBirthCertificateTime;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCode(String dogBreedCode) {
        this.dogBreedCode = dogBreedCode;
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

    public void setMaleDogOwner(String maleDogOwner) {
        this.maleDogOwner = maleDogOwner;
    }

    public void setMalePedigreeCertified(String malePedigreeCertified) {
        this.malePedigreeCertified = malePedigreeCertified;
    }

    public void setPuppyRegisterNum(String puppyRegisterNum) {
        this.puppyRegisterNum = puppyRegisterNum;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    /**
     * One entry in dogBirthCertificateList; it carries its own id, so entries and the outer record
     * are identified separately.
     */
    public static class DogBirthCertificateListBean {

        private String birthCerRegCode;
        private String businessState;
        /**
         * The can-flags are held as Strings, so checking whether an action is allowed is a string
         * comparison left to the caller.
         */
        private String canApplyPedigreeCertifiedFlag;
        private String canTransferFlag;
        private String colorFlag;
        /**
         * Activation state and its review state are two separate fields; nothing here keeps them
         * consistent with each other or with businessState.
         */
        private String dogActivationReviewState;
        private String dogActivationState;
        private String dogGender;
        /**
         * A String here, while GoldCertificateBean keeps ecertFlag as an int, so moving the value
         * between them needs a conversion.
         */
        private String ecertFlag;
        private String id;
        private String identificationFlag;
        /**
         * isAll is text as well, not a boolean; an unset entry returns null rather than false.
         */
        private String isAll;
        private String snCode;

        public String getBirthCerRegCode() {
            return birthCerRegCode;
        }

        public String getBusinessState() {
            return businessState;
        }

        public String getCanApplyPedigreeCertifiedFlag() {
            return canApplyPedigreeCertifiedFlag;
        }

        public String getCanTransferFlag() {
            return canTransferFlag;
        }

        public String getColorFlag() {
            return colorFlag;
        }

        public String getDogActivationReviewState() {
            return dogActivationReviewState;
        }

        public String getDogActivationState() {
            return dogActivationState;
        }

        public String getDogGender() {
            return dogGender;
        }

        public String getEcertFlag() {
            return ecertFlag;
        }

        public String getId() {
            return id;
        }

        public String getIdentificationFlag() {
            return identificationFlag;
        }

        public String getIsAll() {
            return isAll;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setBirthCerRegCode(String birthCerRegCode) {
            this.birthCerRegCode = birthCerRegCode;
        }

        public void setBusinessState(String businessState) {
            this.businessState = businessState;
        }

        public void setCanApplyPedigreeCertifiedFlag(String canApplyPedigreeCertifiedFlag) {
            this.canApplyPedigreeCertifiedFlag = canApplyPedigreeCertifiedFlag;
        }

        public void setCanTransferFlag(String canTransferFlag) {
            this.canTransferFlag = canTransferFlag;
        }

        public void setColorFlag(String colorFlag) {
            this.colorFlag = colorFlag;
        }

        public void setDogActivationReviewState(String dogActivationReviewState) {
            this.dogActivationReviewState = dogActivationReviewState;
        }

        public void setDogActivationState(String dogActivationState) {
            this.dogActivationState = dogActivationState;
        }

        public void setDogGender(String dogGender) {
            this.dogGender = dogGender;
        }

        public void setEcertFlag(String ecertFlag) {
            this.ecertFlag = ecertFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentificationFlag(String identificationFlag) {
            this.identificationFlag = identificationFlag;
        }

        public void setIsAll(String isAll) {
            this.isAll = isAll;
        }

        /**
         * Like the other setters it assigns without checking, so passing null clears the stored
         * snCode.
         */
        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }
    }
}
