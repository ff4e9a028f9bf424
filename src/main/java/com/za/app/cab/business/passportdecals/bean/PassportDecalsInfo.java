/*
 * Carries the details of one decal application form as ten String properties, each with a getter
 * and a setter that store or return the value unchanged. Nothing here validates, converts or
 * defaults a value, so every field stays null until its setter is called. Unlike PassportDecals it
 * does not implement Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.za.app.cab.business.passportdecals.bean;

public class PassportDecalsInfo {

    private String applyClass;
    private String birthdate;
    private String breedCnName;
    private String cabPassport;
    private String colorFlag;
    private String gender;
    private String identificationFlag;
    private String nameEn;
    /**
     * Held as a String rather than a boolean; no code here interprets its value.
     */
    private String needReturnOldPassport;
    /**
     * Stored as a String, so this class does no numeric parsing or rounding of the price.
     */
    private String price;

    public String getApplyClass() {
        return applyClass;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getCabPassport() {
        return cabPassport;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNeedReturnOldPassport() {
        return needReturnOldPassport;
    }

    public String getPrice() {
        return price;
    }

    public void setApplyClass(String applyClass) {
        this.applyClass = applyClass;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
    }

    public void setCabPassport(String cabPassport) {
        this.cabPassport = cabPassport;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNeedReturnOldPassport(String needReturnOldPassport) {
        this.needReturnOldPassport = needReturnOldPassport;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
