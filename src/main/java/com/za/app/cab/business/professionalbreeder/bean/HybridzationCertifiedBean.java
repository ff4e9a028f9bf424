/*
 * Holds one dog's record as ten string fields plus an isChecked flag for selection state, and only
 * stores values through getters and setters. The flag is not among the documented data fields and
 * starts false, so a new bean counts as unselected until setChecked(true) is called. No field is
 * derived from another.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class HybridzationCertifiedBean {

    /**
     * ageOneToTen : 年龄
     * birthdate : 出生日期
     * city : 所在城市
     * colorFlag : 毛色标记
     * dogBreed : 犬种类
     * gender : 性别
     * id : 犬Id
     * identificationFlag : 犬状态
     * nameEn : 英文名
     * pedigreeCertifiedCode : 血统证号
     */

    private String ageOneToTen;
    /**
     * birthdate and ageOneToTen are separate strings, so changing one never updates the other.
     */
    private String birthdate;
    private String city;
    /**
     * colorFlag and identificationFlag are strings, so this class does not limit which values they
     * may hold.
     */
    private String colorFlag;
    private String dogBreed;
    private String gender;
    private String id;
    private String identificationFlag;
    private String nameEn;
    /**
     * pedigreeCertifiedCode is stored as given, with no format or uniqueness check.
     */
    private String pedigreeCertifiedCode;

    /**
     * isChecked is selection state kept beside the record and defaults to false.
     */
    private boolean isChecked;

    public String getAgeOneToTen() {
        return ageOneToTen;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getCity() {
        return city;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAgeOneToTen(String ageOneToTen) {
        this.ageOneToTen = ageOneToTen;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Changes only the selection flag and leaves every data field as it was.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }
}
