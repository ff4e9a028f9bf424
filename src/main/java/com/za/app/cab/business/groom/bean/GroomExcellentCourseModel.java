/*
 * Holds one course record as mutable fields, each with a plain getter and setter and no logic,
 * checks or conversions. Most values, including counts, prices and dates, are kept as Strings
 * exactly as given. signUpcount is an int and flag a Boolean object, so defaults differ: null for
 * the Strings and flag, 0 for signUpcount. The class implements no serialization interface.
 */
package com.za.app.cab.business.groom.bean;

public class GroomExcellentCourseModel {

    /**
     * applyNum is text while signUpcount below is an int. The two are set independently, and
     * nothing here keeps them consistent.
     */
    private String applyNum;
    /**
     * beginCreateDate and endCreateDate, like the other date and time fields, are unparsed Strings
     * with no format or ordering check.
     */
    private String beginCreateDate;
    private String city;
    private String code;
    private String courseName;
    private String cover;
    private String diplomaLevel;
    private String endCreateDate;
    private String endDate;
    /**
     * A boxed Boolean that starts null, so it has three states: null, true and false.
     */
    private Boolean flag;
    private String havaDiploma;
    private String id;
    private String introduce;
    /**
     * Three fixed picture slots rather than a list. A fourth picture has no field, and unset slots
     * read null.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    /**
     * Text, so "100" and "100.00" are different values here; compare prices only after parsing.
     */
    private String price;
    private String province;
    private String registrationEndTime;
    /**
     * The name is spelled registrationStarteTime in the field and its accessors, so anything
     * mapping by name must use that spelling.
     */
    private String registrationStarteTime;
    private String reviewRemarks;
    private String schoolId;
    private String schoolName;
    /**
     * Primitive, so an unset count reads 0 and cannot be told apart from a real zero.
     */
    private int signUpcount;
    private String startDate;
    private String states;
    private String teacher;
    private String trainingTime;
    private String type;
    private String video;

    public String getApplyNum() {
        return applyNum;
    }

    public String getBeginCreateDate() {
        return beginCreateDate;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCover() {
        return cover;
    }

    public String getDiplomaLevel() {
        return diplomaLevel;
    }

    public String getEndCreateDate() {
        return endCreateDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the boxed value unchanged. Assigning it to a boolean or testing it in an if unboxes
     * it, which throws NullPointerException while flag is still null.
     */
    public Boolean getFlag() {
        return flag;
    }

    public String getHavaDiploma() {
        return havaDiploma;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public String getRegistrationStarteTime() {
        return registrationStarteTime;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSignUpcount() {
        return signUpcount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStates() {
        return states;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public void setBeginCreateDate(String beginCreateDate) {
        this.beginCreateDate = beginCreateDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiplomaLevel(String diplomaLevel) {
        this.diplomaLevel = diplomaLevel;
    }

    public void setEndCreateDate(String endCreateDate) {
        this.endCreateDate = endCreateDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Accepts null, which returns flag to its unset state.
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setHavaDiploma(String havaDiploma) {
        this.havaDiploma = havaDiploma;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }

    public void setRegistrationStarteTime(String registrationStarteTime) {
        this.registrationStarteTime = registrationStarteTime;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Any int is stored, negative ones included, since no range is checked.
     */
    public void setSignUpcount(int signUpcount) {
        this.signUpcount = signUpcount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
