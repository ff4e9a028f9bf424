/*
 * Holds one record as plain string fields, exposed through getters and setters that store and
 * return values unchanged, with no validation or conversion. It has four picture fields (front,
 * side, back, life), contact details (linkman, mobile, city), a price and a state/type pair.
 * Health information is a single string here, unlike the nested lists in ActiveUpdateBean.
 */
package com.za.app.cab.business.sku.bean;

public class ActiveInfoBean {

    /**
     * The four *Pic fields are plain strings. The code never checks whether they contain a URL or
     * anything else.
     */
    private String backPic;
    private String birthCode;
    private String city;
    private String consign;
    private String frontPic;
    private String guarantee;
    /**
     * healthInfo is one string rather than a structured object.
     */
    private String healthInfo;
    private String lifePic;
    private String linkman;
    private String mobile;
    /**
     * price is text; anything that does arithmetic on it must parse it and handle values that are
     * null or not numeric.
     */
    private String price;
    private String sidePic;
    /**
     * state and type accept any string; no value set is enforced here.
     */
    private String state;
    private String type;

    public String getBackPic() {
        return backPic;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public String getCity() {
        return city;
    }

    public String getConsign() {
        return consign;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getHealthInfo() {
        return healthInfo;
    }

    public String getLifePic() {
        return lifePic;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getSidePic() {
        return sidePic;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign as given, including null and empty strings.
     */
    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsign(String consign) {
        this.consign = consign;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public void setHealthInfo(String healthInfo) {
        this.healthInfo = healthInfo;
    }

    public void setLifePic(String lifePic) {
        this.lifePic = lifePic;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSidePic(String sidePic) {
        this.sidePic = sidePic;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
