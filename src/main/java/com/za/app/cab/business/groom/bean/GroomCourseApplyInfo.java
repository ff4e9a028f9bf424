/*
 * Carries the fields of one course application entry as Strings, each exposed by a plain getter
 * and setter with no checks or conversion. Unlike the school model, it implements no serialization
 * interface, so it cannot go through Java serialization or a Parcel as it stands.
 */
package com.za.app.cab.business.groom.bean;

public class GroomCourseApplyInfo {

    private String code;
    private String courseName;
    private String diplomaLevel;
    private String endDate;
    private String groomerType;
    /**
     * The name is spelled memberAtavar, and the getter and setter follow that spelling, so the
     * derived bean property name is memberAtavar and anything mapping by name must match it
     * exactly.
     */
    private String memberAtavar;

    /**
     * memberCardType is declared further down. Java lets methods use a field before its textual
     * declaration, so moving that declaration changes nothing.
     */
    public String getMemberCardType() {
        return memberCardType;
    }

    public void setMemberCardType(String memberCardType) {
        this.memberCardType = memberCardType;
    }

    private String memberCardType;
    private String memberCode;
    /**
     * The price is kept as text, so arithmetic or sorting on it needs parsing first, and
     * non-numeric values are not rejected.
     */
    private String price;
    /**
     * registrationTime, startDate and endDate are all unparsed Strings. Nothing here checks their
     * format or that the start comes before the end.
     */
    private String registrationTime;
    private String schoolNameCn;
    private String startDate;
    private String teacherName;
    private String type;
    private String typeName;

    public String getCode() {
        return code;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDiplomaLevel() {
        return diplomaLevel;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroomerType() {
        return groomerType;
    }

    public String getMemberAtavar() {
        return memberAtavar;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getPrice() {
        return price;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDiplomaLevel(String diplomaLevel) {
        this.diplomaLevel = diplomaLevel;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroomerType(String groomerType) {
        this.groomerType = groomerType;
    }

    public void setMemberAtavar(String memberAtavar) {
        this.memberAtavar = memberAtavar;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
