/*
 * Holds one dog's record as plain mutable values, with one getter and one setter per field. There
 * is no constructor, validation or logic; each accessor reads or writes its field directly. Every
 * field except smsAuthFlag is a String, so dates, codes, grades and states stay as text, and any
 * parsing or comparing is left to callers.
 */
package com.za.app.cab.business.game.bean;

/**
 * Has no declared constructor, so the implicit no-argument one gives an empty instance. Every
 * String field starts as null and the one boolean starts as false until a setter runs.
 */
public class GameDogChoiceModel {

    /**
     * Text fields are stored exactly as received: no trimming, no format check and no conversion
     * to numbers or enums. Two records therefore count as equal in these values only if their
     * strings match exactly.
     */
    private String breedQualification;
    private String elbowQualificationResult;
    private String dna;
    private String dogGeneration;
    private String dogType;
    private String showGrade;
    private String gender;
    private String dogOwnerMobile;
    private String memberCode;
    private String runningNumber;
    private String showLevel;
    private String mdogPedigreeCertified;
    private String testLevel;
    private String wool;
    private String birthCertificateLevelCode;
    /**
     * The accessors getBreedReviewe and setBreedReviewe copy this spelling, so renaming the field
     * means renaming both methods and every caller together.
     */
    private String breedReviewe;
    private String archivesCode;
    private String hipQualificationResult;
    private String refereeEvaluation;
    private String dogBreed;
    private String dnaPayState;
    /**
     * The only primitive field, so unlike the others it can never be null and reads false on a new
     * instance. Its getter is named isSmsAuthFlag, not getSmsAuthFlag.
     */
    private boolean smsAuthFlag;
    private String breeder;
    private String dogBreedName;
    private String dogBreedNameEn;
    /**
     * Held as a String, not a date type, so its format is whatever the supplier sent. Sorting or
     * comparing it as text only matches date order when every value uses the same fixed-width
     * layout.
     */
    private String birthdate;
    private String specialFlag;
    private String dogOwner;
    private String identificationFlag;
    private String breederMemberCode;
    private String breedPayState;
    private String fdogPedigreeCertified;
    private String logout;
    private String dogState;
    private String disqualificationNumber;
    private String printState;
    private String pedigreeCertifiedEn;
    private String colorFlag;
    private String fmdogBreedCertifiedCode;
    private String pedigreeCertifiedOld;
    private String pedigreeCertifiedCode;
    private String operator;
    private String nameCn;
    private String secondDogOwner;
    private String inbreedingPrint;
    /**
     * Kept as a String like the other identifiers. Leading zeros or non-digit characters therefore
     * survive unchanged.
     */
    private String id;
    private String inbreeding;
    private String secondOwnerMemberNum;
    private String nameEn;

    /**
     * Each getter returns the stored reference unchanged, so it yields null for any field never
     * set; callers must check for null before using the text.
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

    public String getDogOwnerMobile() {
        return dogOwnerMobile;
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

    /**
     * Reads testGrade, which is declared at the bottom of the class. Java lets methods use fields
     * declared later, so the position has no effect.
     */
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
     * Returns the primitive flag, which is false unless setSmsAuthFlag(true) was called.
     */
    public boolean isSmsAuthFlag() {
        return smsAuthFlag;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, and overwrites
     * any earlier value. If a field is set twice, the last call wins.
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

    public void setDogOwnerMobile(String dogOwnerMobile) {
        this.dogOwnerMobile = dogOwnerMobile;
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

    /**
     * Takes a primitive boolean, so this flag cannot be reset to an unknown state; it can only
     * switch between true and false.
     */
    public void setSmsAuthFlag(boolean smsAuthFlag) {
        this.smsAuthFlag = smsAuthFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    /**
     * Writes the late-declared testGrade field. Like every other setter it accepts null.
     */
    public void setTestGrade(String testGrade) {
        this.testGrade = testGrade;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public void setWool(String wool) {
        this.wool = wool;
    }

    /**
     * Declared after all methods but still an ordinary instance field that starts as null. Moving
     * it up beside the other fields would not change behaviour.
     */
    private String testGrade;
}
