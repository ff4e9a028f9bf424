/*
 * Describes one entry in a hot-course list: its own id, the course it points to, display name,
 * picture, link, jump value, list index, recommendation marker and project type. Every field is a
 * string with a plain getter and setter, and nothing here converts or validates them.
 */
package com.za.app.cab.business.groom.bean;

public class GroomHotCourseModel {


    /**
     * courseId and id are separate fields; nothing in this class links one to the other.
     */
    private String courseId;
    private String curriculumHref;
    /**
     * curriculumIndex is a string, so a plain text sort places "10" before "2".
     */
    private String curriculumIndex;
    private String curriculumJump;
    private String curriculumName;
    private String curriculumPicture;
    /**
     * The type codes arrive as strings, so compare with values such as "1", not with ints.
     */
    private String curriculumType;//项目类型名称 1 宠物美容 2 宠物医疗 3 宠物训犬
    private String id;
    private String recommend;

    public String getCourseId() {
        return courseId;
    }

    public String getCurriculumHref() {
        return curriculumHref;
    }

    public String getCurriculumIndex() {
        return curriculumIndex;
    }

    public String getCurriculumJump() {
        return curriculumJump;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getCurriculumPicture() {
        return curriculumPicture;
    }

    public String getCurriculumType() {
        return curriculumType;
    }

    public String getId() {
        return id;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCurriculumHref(String curriculumHref) {
        this.curriculumHref = curriculumHref;
    }

    public void setCurriculumIndex(String curriculumIndex) {
        this.curriculumIndex = curriculumIndex;
    }

    public void setCurriculumJump(String curriculumJump) {
        this.curriculumJump = curriculumJump;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setCurriculumPicture(String curriculumPicture) {
        this.curriculumPicture = curriculumPicture;
    }

    public void setCurriculumType(String curriculumType) {
        this.curriculumType = curriculumType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
