/*
 * Holds the fields of a request to open a kennel: a token, a type, a Chinese and an English name,
 * and two FCI name choices. Values are set and read through plain accessors and are never checked
 * here. The class is Serializable, so it can be passed around whole.
 */
package com.za.app.cab.business.kennel.bean;

import java.io.Serializable;

/**
 * 申请开舍Bean
 *
 *
 */

public class ApplyKennelBean implements Serializable {
    private String token;
    private String type;
    private String name;
    private String nameEn;
    private String fciName;
    private String fciNameBackup;

    public String getFciName() {
        return fciName;
    }

    public String getFciNameBackup() {
        return fciNameBackup;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setFciName(String fciName) {
        this.fciName = fciName;
    }

    public void setFciNameBackup(String fciNameBackup) {
        this.fciNameBackup = fciNameBackup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text lists token, type, name, nameEn and fciNameBackup in that order; fciName is not
        // part of it, so a renamed or added field has to be added here by hand.
        return "ApplyKennelBean{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", fciNameBackup='" + fciNameBackup + '\'' +
                '}';
    }
}
