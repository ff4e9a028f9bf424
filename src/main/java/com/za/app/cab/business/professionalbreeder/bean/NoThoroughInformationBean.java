/*
 * Holds one dog's basic record as eight string fields with plain getters and setters. It has the
 * same fields as HybridzationCertifiedBean except ageOneToTen and city, and it has no selection
 * flag. Nothing is validated or derived.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class NoThoroughInformationBean {

    /**
     * birthdate : 出生日期
     * colorFlag : 毛色标记
     * dogBreed : 犬种类
     * gender : 性别
     * id : 犬Id
     * identificationFlag : 犬状态
     * nameEn : 英文名
     * pedigreeCertifiedCode : 血统证号
     */

    private String birthdate;
    /**
     * colorFlag and identificationFlag are text, so their allowed values are not enforced here.
     */
    private String colorFlag;
    private String dogBreed;
    private String gender;
    /**
     * id is stored as given, and nothing checks it for uniqueness.
     */
    private String id;
    private String identificationFlag;
    private String nameEn;
    private String pedigreeCertifiedCode;

    /**
     * Getters return fields as stored, so unset values read as null.
     */
    public String getBirthdate() {
        return birthdate;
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

    /**
     * Setters assign directly, so null or empty input replaces the old value unchanged.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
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
