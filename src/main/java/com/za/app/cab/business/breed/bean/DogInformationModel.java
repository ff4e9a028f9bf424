/*
 * Holds the full record of one dog as a mutable JavaBean whose fields are all Strings, each
 * reached only through its own getter and setter. Values pass through untouched: there is no
 * parsing, validation, defaulting or cross-field logic, so numbers, dates, flags and grades arrive
 * and leave as the exact text that was set. Because nothing is primitive, every property reads
 * null until its setter is called. Consistency between paired fields such as showGrade and
 * showLevel is the writer's responsibility.
 */
package com.za.app.cab.business.breed.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the computed identifier changes whenever
 * fields or public methods are added or removed, and previously serialized instances then stop
 * deserializing.
 */
public class DogInformationModel implements Serializable {

    private String archivesCode;

    private String birthCertificateLevelCode;

    /**
     * A date kept as text; no format is checked, so two records compare correctly as strings only
     * when both follow the same layout.
     */
    private String birthdate;

    /**
     * breedPayState and dnaPayState are separate strings; setting one never touches the other, nor
     * the breedReviewe or dna fields.
     */
    private String breedPayState;

    private String breedQualification;

    private String breedReviewe;

    private String breeder;

    private String breederMemberCode;

    private String colorFlag;

    /**
     * Numeric-looking identifiers such as this one, runningNumber and secondOwnerMemberNum are
     * Strings, so a value like "007" keeps its leading zeros and no numeric range or overflow
     * applies.
     */
    private String disqualificationNumber;

    private String dna;

    private String dnaPayState;

    private String dogBreed;

    private String dogBreedName;

    private String dogBreedNameEn;

    private String dogGeneration;

    private String dogOwner;

    private String dogState;

    private String dogType;

    private String elbowQualificationResult;

    /**
     * fdogPedigreeCertified, mdogPedigreeCertified and fmdogBreedCertifiedCode are independent
     * strings; nothing here links them to each other or to pedigreeCertifiedCode.
     */
    private String fdogPedigreeCertified;

    private String fmdogBreedCertifiedCode;

    /**
     * Gender is free text with no enforced set of allowed values, so comparisons depend on the
     * exact spelling the producer uses.
     */
    private String gender;

    private String hipQualificationResult;

    private String id;

    private String identificationFlag;

    /**
     * inbreeding and inbreedingPrint are stored separately; neither is computed from the other, so
     * updating one leaves the other unchanged until it is also set.
     */
    private String inbreeding;

    private String inbreedingPrint;

    /**
     * A stored String like the rest; reading or setting it performs no action beyond holding the
     * value.
     */
    private String logout;

    private String mdogPedigreeCertified;

    private String memberCode;

    /**
     * nameCn and nameEn are independent; neither falls back to the other when null.
     */
    private String nameCn;

    private String nameEn;

    private String operator;

    /**
     * pedigreeCertifiedCode, pedigreeCertifiedEn and pedigreeCertifiedOld are three separate
     * strings; setting a new code does not move the previous one into pedigreeCertifiedOld.
     */
    private String pedigreeCertifiedCode;

    private String pedigreeCertifiedEn;

    private String pedigreeCertifiedOld;

    private String printState;

    private String refereeEvaluation;

    private String runningNumber;

    /**
     * secondDogOwner and secondOwnerMemberNum are set independently; nothing requires one when the
     * other is present.
     */
    private String secondDogOwner;

    private String secondOwnerMemberNum;

    /**
     * showGrade with showLevel and testGrade with testLevel are stored as unrelated pairs of text;
     * no grade-to-level mapping exists in this class.
     */
    private String showGrade;

    private String showLevel;

    private String specialFlag;

    private String testGrade;

    private String testLevel;

    private String wool;

    public String getArchivesCode() {
        return this.archivesCode;
    }

    public String getBirthCertificateLevelCode() {
        return this.birthCertificateLevelCode;
    }

    public String getBirthdate() {
        return this.birthdate;
    }

    public String getBreedPayState() {
        return this.breedPayState;
    }

    public String getBreedQualification() {
        return this.breedQualification;
    }

    /**
     * Introspection derives the property name from the accessor as spelled, so this one is exposed
     * as breedReviewe.
     */
    public String getBreedReviewe() {
        return this.breedReviewe;
    }

    public String getBreeder() {
        return this.breeder;
    }

    public String getBreederMemberCode() {
        return this.breederMemberCode;
    }

    public String getColorFlag() {
        return this.colorFlag;
    }

    public String getDisqualificationNumber() {
        return this.disqualificationNumber;
    }

    public String getDna() {
        return this.dna;
    }

    public String getDnaPayState() {
        return this.dnaPayState;
    }

    public String getDogBreed() {
        return this.dogBreed;
    }

    public String getDogBreedName() {
        return this.dogBreedName;
    }

    public String getDogBreedNameEn() {
        return this.dogBreedNameEn;
    }

    public String getDogGeneration() {
        return this.dogGeneration;
    }

    public String getDogOwner() {
        return this.dogOwner;
    }

    public String getDogState() {
        return this.dogState;
    }

    public String getDogType() {
        return this.dogType;
    }

    public String getElbowQualificationResult() {
        return this.elbowQualificationResult;
    }

    public String getFdogPedigreeCertified() {
        return this.fdogPedigreeCertified;
    }

    public String getFmdogBreedCertifiedCode() {
        return this.fmdogBreedCertifiedCode;
    }

    public String getGender() {
        return this.gender;
    }

    public String getHipQualificationResult() {
        return this.hipQualificationResult;
    }

    public String getId() {
        return this.id;
    }

    public String getIdentificationFlag() {
        return this.identificationFlag;
    }

    public String getInbreeding() {
        return this.inbreeding;
    }

    public String getInbreedingPrint() {
        return this.inbreedingPrint;
    }

    public String getLogout() {
        return this.logout;
    }

    public String getMdogPedigreeCertified() {
        return this.mdogPedigreeCertified;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public String getNameCn() {
        return this.nameCn;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPedigreeCertifiedCode() {
        return this.pedigreeCertifiedCode;
    }

    public String getPedigreeCertifiedEn() {
        return this.pedigreeCertifiedEn;
    }

    public String getPedigreeCertifiedOld() {
        return this.pedigreeCertifiedOld;
    }

    public String getPrintState() {
        return this.printState;
    }

    public String getRefereeEvaluation() {
        return this.refereeEvaluation;
    }

    public String getRunningNumber() {
        return this.runningNumber;
    }

    public String getSecondDogOwner() {
        return this.secondDogOwner;
    }

    public String getSecondOwnerMemberNum() {
        return this.secondOwnerMemberNum;
    }

    public String getShowGrade() {
        return this.showGrade;
    }

    public String getShowLevel() {
        return this.showLevel;
    }

    public String getSpecialFlag() {
        return this.specialFlag;
    }

    public String getTestGrade() {
        return this.testGrade;
    }

    public String getTestLevel() {
        return this.testLevel;
    }

    public String getWool() {
        return this.wool;
    }

    /**
     * Setters assign the given reference directly, accepting null or empty text without complaint;
     * the getters above return that same reference.
     */
    public void setArchivesCode(String archivesCode) {
        this.archivesCode = archivesCode;
    }

    public void setBirthCertificateLevelCode(String birthCertificateLevelCode) {
        this.birthCertificateLevelCode = birthCertificateLevelCode;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBreedPayState(String breedPayState) {
        this.breedPayState = breedPayState;
    }

    public void setBreedQualification(String breedQualification) {
        this.breedQualification = breedQualification;
    }

    public void setBreedReviewe(String breedReviewe) {
        this.breedReviewe = breedReviewe;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public void setBreederMemberCode(String breederMemberCode) {
        this.breederMemberCode = breederMemberCode;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDisqualificationNumber(String disqualificationNumber) {
        this.disqualificationNumber = disqualificationNumber;
    }

    public void setDna(String dna) {
        this.dna = dna;
    }

    public void setDnaPayState(String dnaPayState) {
        this.dnaPayState = dnaPayState;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedName(String dogBreedName) {
        this.dogBreedName = dogBreedName;
    }

    public void setDogBreedNameEn(String dogBreedNameEn) {
        this.dogBreedNameEn = dogBreedNameEn;
    }

    public void setDogGeneration(String dogGeneration) {
        this.dogGeneration = dogGeneration;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public void setDogState(String dogState) {
        this.dogState = dogState;
    }

    public void setDogType(String dogType) {
        this.dogType = dogType;
    }

    public void setElbowQualificationResult(String elbowQualificationResult) {
        this.elbowQualificationResult = elbowQualificationResult;
    }

    public void setFdogPedigreeCertified(String fdogPedigreeCertified) {
        this.fdogPedigreeCertified = fdogPedigreeCertified;
    }

    public void setFmdogBreedCertifiedCode(String fmdogBreedCertifiedCode) {
        this.fmdogBreedCertifiedCode = fmdogBreedCertifiedCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHipQualificationResult(String hipQualificationResult) {
        this.hipQualificationResult = hipQualificationResult;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public void setInbreeding(String inbreeding) {
        this.inbreeding = inbreeding;
    }

    public void setInbreedingPrint(String inbreedingPrint) {
        this.inbreedingPrint = inbreedingPrint;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public void setMdogPedigreeCertified(String mdogPedigreeCertified) {
        this.mdogPedigreeCertified = mdogPedigreeCertified;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public void setPedigreeCertifiedEn(String pedigreeCertifiedEn) {
        this.pedigreeCertifiedEn = pedigreeCertifiedEn;
    }

    public void setPedigreeCertifiedOld(String pedigreeCertifiedOld) {
        this.pedigreeCertifiedOld = pedigreeCertifiedOld;
    }

    public void setPrintState(String printState) {
        this.printState = printState;
    }

    public void setRefereeEvaluation(String refereeEvaluation) {
        this.refereeEvaluation = refereeEvaluation;
    }

    public void setRunningNumber(String runningNumber) {
        this.runningNumber = runningNumber;
    }

    public void setSecondDogOwner(String secondDogOwner) {
        this.secondDogOwner = secondDogOwner;
    }

    public void setSecondOwnerMemberNum(String secondOwnerMemberNum) {
        this.secondOwnerMemberNum = secondOwnerMemberNum;
    }

    public void setShowGrade(String showGrade) {
        this.showGrade = showGrade;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public void setTestGrade(String testGrade) {
        this.testGrade = testGrade;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public void setWool(String wool) {
        this.wool = wool;
    }
}
