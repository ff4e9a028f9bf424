/*
 * Holds one row of a newborn-dog registration list as plain fields with paired accessors and no
 * logic. Most fields are Strings, including yes-or-no values such as hasChip and
 * pedigreeCertified. viewType is an int, and dogNose and canEdit are booleans. A fresh instance
 * therefore reads 0 for viewType, false for both booleans and null for everything else until
 * setters run.
 */
package com.za.app.cab.business.breed.bean;

public class NewBornDogRegisterListModel {

    private String birthCode;
    private String snCode;
    private String dogBreed;
    /**
     * This defaults to 0 when never set, so callers cannot tell an unset view type from an
     * explicit 0.
     */
    private int viewType;
    private String businessState;//办理状态
    private String processState;//业务流转
    private String dogGender;//申请犬只性别
    private String hasChip;//是否存在电子芯片
    /**
     * identificationFlag (text) and dogNose (boolean) are set independently. No accessor keeps one
     * in step with the other, so code must set both if they are meant to match.
     */
    private String identificationFlag;//是否上传鼻纹
    private String ecertFlag;//是否上传照片
    private String dogBirthday;//狗生日
    /**
     * isCanceled and canCanceled are two separate String fields with their own accessors. Writing
     * one leaves the other unchanged, so a reader must know which one its source fills.
     */
    private String isCanceled;//是否可以取消
    private boolean dogNose;//是否显示鼻纹图标
    private String breeder;
    private String canCanceled;//是否可以取消
    private String reviewState;//审核状态
    private String reviewRemarks;
    private String colorFlag;
    private String callName;//昵称
    private String newDogOwnerCode;//新犬主
    /**
     * hospitalCode and hospitalName are stored independently, so the name is never looked up from
     * the code here.
     */
    private String hospitalCode;//宠物医院
    private String hospitalName;//宠物医院
    /**
     * This defaults to false, unlike the nullable String fields around it.
     */
    private boolean canEdit;
    private String pedigreeCertified;//是否有血统证
    private String createDate;
    /**
     * isAll is a String, so its getter is getIsAll rather than a boolean isAll.
     */
    private String isAll;
    private String tempUserName;

    public String getBirthCode() {
        return birthCode;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getBreeder() {
        return breeder;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getDogGender() {
        return dogGender;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getHasChip() {
        return hasChip;
    }

    public void setHasChip(String hasChip) {
        this.hasChip = hasChip;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public String getEcertFlag() {
        return ecertFlag;
    }

    public void setEcertFlag(String ecertFlag) {
        this.ecertFlag = ecertFlag;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public String getIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(String isCanceled) {
        this.isCanceled = isCanceled;
    }

    public boolean isDogNose() {
        return dogNose;
    }

    public void setDogNose(boolean dogNose) {
        this.dogNose = dogNose;
    }

    public String getCanCanceled() {
        return canCanceled;
    }

    public void setCanCanceled(String canCanceled) {
        this.canCanceled = canCanceled;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public String getNewDogOwnerCode() {
        return newDogOwnerCode;
    }

    public void setNewDogOwnerCode(String newDogOwnerCode) {
        this.newDogOwnerCode = newDogOwnerCode;
    }

    public String getBusinessState() {
        return businessState;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * These accessors use id, whose field is declared just below them. Java allows a field to be
     * declared after the methods that read it, so the position has no effect on behaviour.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This field is declared after its accessors rather than with the other fields at the top. It
     * still defaults to null like them.
     */
    private String id;

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public String getTempUserName() {
        return tempUserName;
    }

    public void setTempUserName(String tempUserName) {
        this.tempUserName = tempUserName;
    }
}
