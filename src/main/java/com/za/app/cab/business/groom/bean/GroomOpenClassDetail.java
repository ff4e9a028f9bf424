/*
 * Holds the detail of one open class in a single flat object, with school and teacher fields
 * inline rather than in nested beans as in the offline class detail. Besides course text and
 * cover, it carries a content type code with its display name and a video value. All fields are
 * plain values with no parsing or checks.
 */
package com.za.app.cab.business.groom.bean;

public class GroomOpenClassDetail {

    /**
     * A primitive boolean, so it reads false when never set, unlike the boxed application value on
     * the offline course bean, which stays null.
     */
    private boolean application;
    private String courseDetails;
    private String courseName;
    private String cover;
    private String diplomaLevel;
    private String qualifications;
    private String schoolAvatar;
    private String schoolIntroduce;
    private String schoolNameCn;
    private String teacherAvatar;
    private String teacherIntroduce;
    private String teacherName;
    /**
     * The code is a string, so compare it with "2" rather than the int 2.
     */
    private String type;//1图片 2 视频 3 直播
    private String typeName;//类型名称
    /**
     * video is stored independently of type; nothing here ties a non-empty video to a particular
     * type code.
     */
    private String video;

    public String getCourseDetails() {
        return courseDetails;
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

    public String getQualifications() {
        return qualifications;
    }

    public String getSchoolAvatar() {
        return schoolAvatar;
    }

    public String getSchoolIntroduce() {
        return schoolIntroduce;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherIntroduce() {
        return teacherIntroduce;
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

    public String getVideo() {
        return video;
    }

    /**
     * The boolean getter uses the is prefix, so the property is exposed as isApplication rather
     * than getApplication.
     */
    public boolean isApplication() {
        return application;
    }

    public void setApplication(boolean application) {
        this.application = application;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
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

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public void setSchoolAvatar(String schoolAvatar) {
        this.schoolAvatar = schoolAvatar;
    }

    public void setSchoolIntroduce(String schoolIntroduce) {
        this.schoolIntroduce = schoolIntroduce;
    }

    public void setSchoolNameCn(String schoolNameCn) {
        this.schoolNameCn = schoolNameCn;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherIntroduce(String teacherIntroduce) {
        this.teacherIntroduce = teacherIntroduce;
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

    public void setVideo(String video) {
        this.video = video;
    }
}
