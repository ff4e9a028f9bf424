/*
 * Holds one talent search result as seven String fields: a certificate code, issue date, level,
 * member code, name, school name and a top value. Unlike several sibling beans it is not
 * Serializable, and it only stores what the setters receive.
 */
package com.za.app.cab.business.groom.bean;

public class TalentsSearchModel {
    private String certificateCode;
    /**
     * The issue date stays a raw string that is never parsed here, so its format depends on
     * whatever filled it.
     */
    private String issDate;
    private String level;
    private String memberCode;
    private String name;
    private String schoolName;
    private String top;

    public String getCertificateCode() {
        return this.certificateCode;
    }

    public String getIssDate() {
        return this.issDate;
    }

    public String getLevel() {
        return this.level;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public String getName() {
        return this.name;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getTop() {
        return this.top;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setIssDate(String issDate) {
        this.issDate = issDate;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
