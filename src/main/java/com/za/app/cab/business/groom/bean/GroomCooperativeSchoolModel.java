/*
 * Holds one school record as a flat set of properties, with a getter and a setter per field and no
 * other logic. Every field except student is a String. Values such as curriculumCount, startDate
 * and endDate are stored exactly as given, so any parsing or number handling falls to the caller.
 * Implementing Serializable lets an instance go through Java object serialization, since each
 * field is a String or an int.
 */
package com.za.app.cab.business.groom.bean;

import java.io.Serializable;

public class GroomCooperativeSchoolModel implements Serializable {

    private String address;
    private String avatar;
    private String city;
    /**
     * Kept as a String, while student below is an int, so a count arriving here is not checked or
     * converted. Compare it numerically only after parsing, because as text "10" sorts before "9".
     */
    private String curriculumCount;
    /**
     * Stored as unparsed text along with startDate, with no format enforced here, so ordering or
     * range checks on the two must parse them first.
     */
    private String endDate;
    private String id;
    private String introduce;
    private String level;
    private String memberCode;
    private String province;
    private String qualifications;
    private String responsibler;
    private String schoolMemberCode;
    private String schoolNameCn;
    private String schoolNameEn;
    private String schoolShortName;
    private String schoolType;
    private String schoolUserId;
    private String schoolWeb;
    private String startDate;
    private String street;
    /**
     * The only primitive field. It reads 0 until setStudent is called, where the String fields
     * read null, so 0 cannot tell an unset value from a real zero.
     */
    private int student;
    private String telephone;

    /**
     * Getters return the stored reference as is, so a field never set returns null, and callers
     * that render or concatenate these values must handle null.
     */
    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCurriculumCount() {
        return curriculumCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLevel() {
        return level;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getProvince() {
        return province;
    }

    public String getQualifications() {
        return qualifications;
    }

    public String getResponsibler() {
        return responsibler;
    }

    public String getSchoolMemberCode() {
        return schoolMemberCode;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getSchoolNameEn() {
        return schoolNameEn;
    }

    public String getSchoolShortName() {
        return schoolShortName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSchoolUserId() {
        return schoolUserId;
    }

    public String getSchoolWeb() {
        return schoolWeb;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Returns the primitive, so there is no null case, and an unset instance gives 0.
     */
    public int getStudent() {
        return student;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Setters assign without trimming, validation or null checks. Passing null clears a field, and
     * when a field is set twice the last call wins.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurriculumCount(String curriculumCount) {
        this.curriculumCount = curriculumCount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public void setResponsibler(String responsibler) {
        this.responsibler = responsibler;
    }

    public void setSchoolMemberCode(String schoolMemberCode) {
        this.schoolMemberCode = schoolMemberCode;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setSchoolNameEn(String schoolNameEn) {
        this.schoolNameEn = schoolNameEn;
    }

    public void setSchoolShortName(String schoolShortName) {
        this.schoolShortName = schoolShortName;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSchoolUserId(String schoolUserId) {
        this.schoolUserId = schoolUserId;
    }

    public void setSchoolWeb(String schoolWeb) {
        this.schoolWeb = schoolWeb;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Stores any int, negative values included, since no range is checked.
     */
    public void setStudent(int student) {
        this.student = student;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
