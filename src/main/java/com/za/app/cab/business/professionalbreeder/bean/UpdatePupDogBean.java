/*
 * Holds nine string fields for one pup record, including an id, a token, a cover image id and
 * other image ids, each with a plain getter and setter. Nothing is validated or defaulted, so
 * unset fields remain null.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class UpdatePupDogBean {

    private String birthCode;
    private String city;
    private String coverImgId;
    /**
     * Identifies the record; the holder does not check it, so a null id is kept as is.
     */
    private String id;
    private String label;
    private String nickname;
    private String otherImgId;
    private String recommendInfo;
    /**
     * Set independently of the record fields and left null unless setToken is called.
     */
    private String token;


    public String getBirthCode() {
        return birthCode;
    }

    public String getCity() {
        return city;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtherImgId() {
        return otherImgId;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public String getToken() {
        return token;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOtherImgId(String otherImgId) {
        this.otherImgId = otherImgId;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
