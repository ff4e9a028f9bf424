/*
 * Holds the options of a multi-dog request as plain strings, each read and written through its own
 * get/set pair with no checks. It implements Serializable so an instance can travel whole by Java
 * serialization. MultiDogBean extends it to add an array of birth certificate entries.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

public class MultiDogAgencyModeBean implements Serializable{

    private String cabPassportType;
    private String dnaSaveWay;
    private String dogBirthday;
    /**
     * ecertFlag is a String here but an int in GoldCertificateBean, so copying between them needs
     * a conversion.
     */
    private String ecertFlag;
    private String fmdogBreedCertifiedCode;
    private String haddleWay;
    /**
     * Hospital code and name, like secondBreeder and secondBreederMemberCode, are stored as
     * separate fields; setting one never updates its partner.
     */
    private String hospitalCode;
    private String hospitalName;
    /**
     * Options such as this one and urgent are held as Strings, so an unset value reads as null and
     * any test on them is a string comparison.
     */
    private String isDnaParentsCompare;
    private String secondBreeder;
    private String secondBreederMemberCode;
    private String urgent;
    /**
     * Held as text even though the name suggests a number; the caller must parse it before any
     * arithmetic, and non-numeric text would fail there.
     */
    private String useCouponNum;

    public String getCabPassportType() {
        return cabPassportType;
    }

    public String getDnaSaveWay() {
        return dnaSaveWay;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getEcertFlag() {
        return ecertFlag;
    }

    public String getFmdogBreedCertifiedCode() {
        return fmdogBreedCertifiedCode;
    }

    public String getHaddleWay() {
        return haddleWay;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIsDnaParentsCompare() {
        return isDnaParentsCompare;
    }

    public String getSecondBreeder() {
        return secondBreeder;
    }

    public String getSecondBreederMemberCode() {
        return secondBreederMemberCode;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getUseCouponNum() {
        return useCouponNum;
    }

    public void setCabPassportType(String cabPassportType) {
        this.cabPassportType = cabPassportType;
    }

    public void setDnaSaveWay(String dnaSaveWay) {
        this.dnaSaveWay = dnaSaveWay;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setEcertFlag(String ecertFlag) {
        this.ecertFlag = ecertFlag;
    }

    public void setFmdogBreedCertifiedCode(String fmdogBreedCertifiedCode) {
        this.fmdogBreedCertifiedCode = fmdogBreedCertifiedCode;
    }

    public void setHaddleWay(String haddleWay) {
        this.haddleWay = haddleWay;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIsDnaParentsCompare(String isDnaParentsCompare) {
        this.isDnaParentsCompare = isDnaParentsCompare;
    }

    public void setSecondBreeder(String secondBreeder) {
        this.secondBreeder = secondBreeder;
    }

    public void setSecondBreederMemberCode(String secondBreederMemberCode) {
        this.secondBreederMemberCode = secondBreederMemberCode;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }


    public void setUseCouponNum(String useCouponNum) {
        this.useCouponNum = useCouponNum;
    }
}
