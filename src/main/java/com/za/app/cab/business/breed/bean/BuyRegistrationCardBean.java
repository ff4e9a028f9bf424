/*
 * Holds seventeen properties for one registration record: sixteen Strings and canTransferFlag as a
 * boolean. Each sits behind a getter and setter that only read or assign its own field. Several
 * yes/no values, such as canApplyPedigreeCertifiedFlag, identificationFlag and ecertFlag, are
 * Strings, so their meaning depends on whatever text was set and they must be compared with
 * equals. canTransferFlag is a true boolean instead.
 */
package com.za.app.cab.business.breed.bean;

public class BuyRegistrationCardBean{

    private String birthCerRegCode;//注册证条形码
    private String businessState;//业务状态
    private String cabPassport;//犬证编号
    private String canApplyPedigreeCertifiedFlag;//是否能申请血统证
    /**
     * Being a primitive boolean, it starts as false when never set. An unset value therefore reads
     * the same as an explicit false, unlike the String flags, which read null.
     */
    private boolean canTransferFlag;//是否能进行转让登记
    private String colorFlag;//颜色标记
    private String id;//审核编号
    /**
     * Kept as text with no parsing. Any date comparison must parse it first, since "2020-9-1"
     * sorts after "2020-10-01" in text order.
     */
    private String dogBirthday;//犬出生日期
    private String dogBreed;//犬品种编号
    private String dogGender;//犬性别
    private String dogName;//犬狗中文名
    private String identificationFlag;//是否有芯片
    private String ecertFlag;//是否有纸质证
    private String noseCode;//鼻纹号码
    private String registerGrade;//注册证等级
    private String snCode;//注册证号


    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public String getBusinessState() {
        return businessState;
    }

    public String getCabPassport() {
        return cabPassport;
    }

    public String getCanApplyPedigreeCertifiedFlag() {
        return canApplyPedigreeCertifiedFlag;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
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


    public String getNoseCode() {
        return noseCode;
    }

    public String getRegisterGrade() {
        return registerGrade;
    }

    public String getSnCode() {
        return snCode;
    }


    /**
     * The boolean getter uses the is prefix. Under JavaBean naming the property is still
     * canTransferFlag, while the String flags use get.
     */
    public boolean isCanTransferFlag() {
        return canTransferFlag;
    }

    /**
     * Declared after the getters but still an ordinary instance field. getIsAll and setIsAll name
     * the property isAll, and it stays null until set.
     */
    private String isAll;// 是否全部数量

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }


    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public void setCabPassport(String cabPassport) {
        this.cabPassport = cabPassport;
    }

    public void setCanApplyPedigreeCertifiedFlag(String canApplyPedigreeCertifiedFlag) {
        this.canApplyPedigreeCertifiedFlag = canApplyPedigreeCertifiedFlag;
    }

    /**
     * Takes a primitive, so this property can never be set to null, unlike every other field here.
     */
    public void setCanTransferFlag(boolean canTransferFlag) {
        this.canTransferFlag = canTransferFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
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


    public void setNoseCode(String noseCode) {
        this.noseCode = noseCode;
    }

    public void setRegisterGrade(String registerGrade) {
        this.registerGrade = registerGrade;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
}
