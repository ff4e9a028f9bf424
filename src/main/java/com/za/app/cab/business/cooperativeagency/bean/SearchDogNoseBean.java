/*
 * Holds one nose search result with twelve string fields: nose and dog ids, name, certificate
 * codes, birthdate, breed, gender, nose method, flags and code. It has plain accessors only. Every
 * value, including flags and the birthdate, stays a string, so callers interpret and compare them.
 * Nothing here checks that the ids or codes refer to each other.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class SearchDogNoseBean {

    /**
     * The nose id and dog id are stored independently; nothing ties one to the other.
     */
    private String noseId;
    private String dogId;
    private String dogName;
    /**
     * The two certificate codes are separate strings, either of which may be null.
     */
    private String pedigreeCertifiedCode;
    private String birthCertificateLevelCode;
    /**
     * Kept as text with no date parsing.
     */
    private String birthdate;
    private String dogBreed;
    /**
     * Stored as free text; this class defines no gender codes.
     */
    private String gender;
    private String noseMethod;
    /**
     * Flags are strings, so null, empty and other values stay distinct to a caller using equals.
     */
    private String noseFlag;
    private String noseCode;
    /**
     * Another string flag, separate from noseFlag, with no rule linking the two.
     */
    private String identificationFlag;

    public String getNoseId() {
        return noseId;
    }

    public void setNoseId(String noseId) {
        this.noseId = noseId;
    }

    public String getDogId() {
        return dogId;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }

    public String getDogName() {
        return dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public String getBirthCertificateLevelCode() {
        return birthCertificateLevelCode;
    }

    public void setBirthCertificateLevelCode(String birthCertificateLevelCode) {
        this.birthCertificateLevelCode = birthCertificateLevelCode;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNoseMethod() {
        return noseMethod;
    }

    public void setNoseMethod(String noseMethod) {
        this.noseMethod = noseMethod;
    }

    public String getNoseFlag() {
        return noseFlag;
    }

    public void setNoseFlag(String noseFlag) {
        this.noseFlag = noseFlag;
    }

    public String getNoseCode() {
        return noseCode;
    }

    public void setNoseCode(String noseCode) {
        this.noseCode = noseCode;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }
}
