/*
 * Holds the corsage and certificate details for one member: certificate code, corsage, level names
 * in two languages, member code, name and the date the certificate was taken. It is a plain getter
 * and setter holder with no parsing or checks, so every value, the date included, stays the string
 * it was given.
 */
package com.za.app.cab.business.groom.bean;

/**
 * Unlike the certification and exam models in this package, this class does not implement
 * Parcelable, so it cannot be written into a Parcel as it stands.
 */
public class GroomGetCorsageModel {
    //证书编号
    private String certificateCode;
    //佩花
    private String corsage;
    //等级中文
    private String levelCn;
    //等级英文
    private String levelEn;
    //会员编号
    private String memberCode;
    //名称
    private String name;
    //取证书日期
    private String takeCertificateDate;

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getCorsage() {
        return corsage;
    }

    public String getLevelCn() {
        return levelCn;
    }

    public String getLevelEn() {
        return levelEn;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getName() {
        return name;
    }

    public String getTakeCertificateDate() {
        return takeCertificateDate;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setCorsage(String corsage) {
        this.corsage = corsage;
    }

    public void setLevelCn(String levelCn) {
        this.levelCn = levelCn;
    }

    public void setLevelEn(String levelEn) {
        this.levelEn = levelEn;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTakeCertificateDate(String takeCertificateDate) {
        this.takeCertificateDate = takeCertificateDate;
    }
}
