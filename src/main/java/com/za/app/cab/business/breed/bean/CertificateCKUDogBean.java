/*
 * Holds one dog record as forty-nine String properties. Each has a getter that returns its field
 * and a setter that assigns it, and there is nothing else. No method reads or writes more than one
 * field, so related values such as names in two languages, pay states, grades and levels stay
 * consistent only if callers set them together. Every field starts as null, and every setter
 * accepts null or any text. Values that look like numbers or dates are never parsed here.
 */
package com.za.app.cab.business.breed.bean;

/**
 * The annotation only asks the compiler and IDEs not to report members they see as unreferenced.
 * It has no effect at run time.
 */
@SuppressWarnings("unused")
public class CertificateCKUDogBean {
    private String archivesCode;
    private String birthCertificateLevelCode;
    /**
     * Free text with no format check. Callers that compare or sort birthdates must parse them,
     * since text order follows date order only for fixed-width forms such as "2019-03-07".
     */
    private String birthdate;
    /**
     * breedPayState and dnaPayState are separate strings. Setting one leaves the other unchanged,
     * and no allowed values are defined or checked here.
     */
    private String breedPayState;
    private String breedQualification;
    private String breedReviewe;
    /**
     * breeder, breederMemberCode and memberCode are stored independently. Changing the breeder
     * does not clear or update either code.
     */
    private String breeder;
    private String breederMemberCode;
    private String callName;
    private String colorFlag;
    private String disqualificationNumber;
    /**
     * dna holds text only. Its format, and any link to dnaPayState, are not enforced here.
     */
    private String dna;
    private String dnaPayState;
    private String dogBreed;
    /**
     * dogBreedName and dogBreedNameEn have no link to dogBreed. A change through setDogBreed
     * leaves both names as they were, so callers must set all three.
     */
    private String dogBreedName;
    private String dogBreedNameEn;
    /**
     * A String, so a value such as "02" keeps its leading zero and is compared as text unless the
     * caller parses it.
     */
    private String dogGeneration;
    /**
     * dogOwner, secondDogOwner and secondOwnerMemberNum are three independent fields. Clearing
     * dogOwner neither moves secondDogOwner into its place nor clears it.
     */
    private String dogOwner;
    private String dogState;
    private String dogType;
    /**
     * elbowQualificationResult and hipQualificationResult are free-text results with no enforced
     * set of values. An empty string and null are therefore two different stored states that
     * callers must handle separately.
     */
    private String elbowQualificationResult;
    /**
     * fdogPedigreeCertified, mdogPedigreeCertified and fmdogBreedCertifiedCode are plain strings.
     * Nothing here resolves them to other records or checks that they refer to existing ones.
     */
    private String fdogPedigreeCertified;
    private String fmdogBreedCertifiedCode;
    private String gender;
    private String hipQualificationResult;
    private String id;
    private String identificationFlag;
    /**
     * inbreeding and inbreedingPrint are kept separately. Setting inbreeding does not recompute or
     * reformat inbreedingPrint, so both must be set for them to match.
     */
    private String inbreeding;
    private String inbreedingPrint;
    private String logout;
    private String mdogPedigreeCertified;
    private String memberCode;
    /**
     * nameCn and nameEn are independent. Code that shows one language and falls back to the other
     * must handle either being null or empty.
     */
    private String nameCn;
    private String nameEn;
    private String operator;
    /**
     * pedigreeCertifiedCode, pedigreeCertifiedEn and pedigreeCertifiedOld are unrelated slots as
     * far as this class goes. Setting a new code does not copy the earlier one into
     * pedigreeCertifiedOld.
     */
    private String pedigreeCertifiedCode;
    private String pedigreeCertifiedEn;
    private String pedigreeCertifiedOld;
    private String printState;
    private String refereeEvaluation;
    /**
     * runningNumber and disqualificationNumber are Strings. In text order "10" sorts before "9",
     * so numeric ordering needs parsing first, and a non-numeric value would make that parsing
     * fail in the caller.
     */
    private String runningNumber;
    private String secondDogOwner;
    private String secondOwnerMemberNum;
    /**
     * showGrade with showLevel, and testGrade with testLevel, are two pairs of independent
     * strings. A grade set without its level leaves the level null.
     */
    private String showGrade;
    private String showLevel;
    private String specialFlag;
    private String testGrade;
    private String testLevel;
    private String wool;

    /**
     * Each getter below returns its field as stored, which is null when the matching setter was
     * never called or was given null. None substitutes a default or trims the value.
     */
    public String getArchivesCode() {
        return archivesCode;
    }

    public String getBirthCertificateLevelCode() {
        return birthCertificateLevelCode;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBreedPayState() {
        return breedPayState;
    }

    public String getBreedQualification() {
        return breedQualification;
    }

    public String getBreedReviewe() {
        return breedReviewe;
    }

    public String getBreeder() {
        return breeder;
    }

    public String getBreederMemberCode() {
        return breederMemberCode;
    }

    public String getCallName() {
        return callName;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDisqualificationNumber() {
        return disqualificationNumber;
    }

    public String getDna() {
        return dna;
    }

    public String getDnaPayState() {
        return dnaPayState;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedName() {
        return dogBreedName;
    }

    public String getDogBreedNameEn() {
        return dogBreedNameEn;
    }

    public String getDogGeneration() {
        return dogGeneration;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public String getDogState() {
        return dogState;
    }

    public String getDogType() {
        return dogType;
    }

    public String getElbowQualificationResult() {
        return elbowQualificationResult;
    }

    public String getFdogPedigreeCertified() {
        return fdogPedigreeCertified;
    }

    public String getFmdogBreedCertifiedCode() {
        return fmdogBreedCertifiedCode;
    }

    public String getGender() {
        return gender;
    }

    public String getHipQualificationResult() {
        return hipQualificationResult;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public String getInbreeding() {
        return inbreeding;
    }

    public String getInbreedingPrint() {
        return inbreedingPrint;
    }

    public String getLogout() {
        return logout;
    }

    public String getMdogPedigreeCertified() {
        return mdogPedigreeCertified;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getOperator() {
        return operator;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public String getPedigreeCertifiedEn() {
        return pedigreeCertifiedEn;
    }

    public String getPedigreeCertifiedOld() {
        return pedigreeCertifiedOld;
    }

    public String getPrintState() {
        return printState;
    }

    public String getRefereeEvaluation() {
        return refereeEvaluation;
    }

    public String getRunningNumber() {
        return runningNumber;
    }

    public String getSecondDogOwner() {
        return secondDogOwner;
    }

    public String getSecondOwnerMemberNum() {
        return secondOwnerMemberNum;
    }

    public String getShowGrade() {
        return showGrade;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public String getTestGrade() {
        return testGrade;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public String getWool() {
        return wool;
    }

    /**
     * Each setter below assigns exactly one field with no trimming, validation or null check, and
     * never changes another field. The order of setter calls does not matter.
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

    public void setCallName(String callName) {
        this.callName = callName;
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
