/*
 * Holds one partner dog nose record with passport, dates, pet details, an order code and time,
 * remarks, state, an identification flag, id and gender. All of them are strings.
 * PartnerDogNoseAdapter reads the passport, gender, name, breed, birthday and creation date when
 * binding a row.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class PartnerDogNoseBean {

    /**
     * Shown by PartnerDogNoseAdapter after its passport label; a null value is printed as the text
     * null.
     */
    private String cabPassport;
    /**
     * PartnerDogNoseAdapter shows it as given, so the format here is the displayed format.
     */
    private String createDate;
    /**
     * Joined with the birthday in one line by PartnerDogNoseAdapter, separated by a semicolon.
     */
    private String petBreed;
    /**
     * Appended as text after the born-on label in the adapter, with no date formatting.
     */
    private String petBirthday;
    private String petCoatColor;
    /**
     * Set as the row title, next to the gender icon.
     */
    private String petName;
    private String produceDate;
    /**
     * The order code and order time are separate strings with no link enforced between them.
     */
    private String tmallOrderCode;
    private String orderTime;
    private String remarks;
    private String state;
    /**
     * A string flag, so any value, not just two, can be stored.
     */
    private String identificationFlag;
    private String id;
    /**
     * PartnerDogNoseAdapter treats only "1" specially; every other value, including null, picks
     * the other icon.
     */
    private String petGender;

    public String getCabPassport() {
        return cabPassport;
    }

    public void setCabPassport(String cabPassport) {
        this.cabPassport = cabPassport;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPetBreed() {
        return petBreed;
    }

    public void setPetBreed(String petBreed) {
        this.petBreed = petBreed;
    }

    public String getPetBirthday() {
        return petBirthday;
    }

    public void setPetBirthday(String petBirthday) {
        this.petBirthday = petBirthday;
    }

    public String getPetCoatColor() {
        return petCoatColor;
    }

    public void setPetCoatColor(String petCoatColor) {
        this.petCoatColor = petCoatColor;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getTmallOrderCode() {
        return tmallOrderCode;
    }

    public void setTmallOrderCode(String tmallOrderCode) {
        this.tmallOrderCode = tmallOrderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPetGender() {
        return petGender;
    }

    public void setPetGender(String petGender) {
        this.petGender = petGender;
    }
}
