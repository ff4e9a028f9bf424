/*
 * Groups the detail of one offline class into three parts: the course itself, its lecturer and the
 * training institution, each a nested bean reached through a getter on the outer object. The outer
 * class and the lecturer and institution beans are plain holders, while only the course bean
 * implements Serializable, so that part alone can go through Java serialization. Each of the three
 * parts stays null until its setter is called.
 */
package com.za.app.cab.business.groom.bean;

import java.io.Serializable;
import java.util.List;

public class GroomOfflineClassDetail {


    private GroomerCourseBean groomerCourse;
    private TeacherLecturerBean teacherLecturer;
    private TrainingInstitutionBean trainingInstitution;

    public GroomerCourseBean getGroomerCourse() {
        return groomerCourse;
    }

    public TeacherLecturerBean getTeacherLecturer() {
        return teacherLecturer;
    }

    public TrainingInstitutionBean getTrainingInstitution() {
        return trainingInstitution;
    }

    public void setGroomerCourse(GroomerCourseBean groomerCourse) {
        this.groomerCourse = groomerCourse;
    }

    public void setTeacherLecturer(TeacherLecturerBean teacherLecturer) {
        this.teacherLecturer = teacherLecturer;
    }

    public void setTrainingInstitution(TrainingInstitutionBean trainingInstitution) {
        this.trainingInstitution = trainingInstitution;
    }

    /**
     * Lecturer details with level and phone number as strings; not Serializable, unlike the course
     * bean.
     */
    public static class TeacherLecturerBean {
        private String avatar;
        private String introduce;
        private String level;
        private String teacherName;
        private String tel;

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLevel() {
            return level;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTel() {
            return tel;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Institution details with its own id; not Serializable, so Java serialization cannot write
     * it, whether alone or as part of another object.
     */
    public static class TrainingInstitutionBean {
        private String avatar;
        private String id;
        private String introduce;
        private String qualifications;
        private String schoolNameCn;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getQualifications() {
            return qualifications;
        }

        public String getSchoolNameCn() {
            return schoolNameCn;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setQualifications(String qualifications) {
            this.qualifications = qualifications;
        }

        public void setSchoolNameCn(String schoolNameCn) {
            this.schoolNameCn = schoolNameCn;
        }
    }

    /**
     * Every field here is serialized by default since none is transient, imgList included, so
     * serialization succeeds only when the list object assigned is itself serializable. No
     * serialVersionUID is declared, so the JVM derives one from the class shape and any field
     * change makes earlier serialized forms unreadable.
     */
    public static class GroomerCourseBean implements Serializable {

        /**
         * application and flag are boxed Booleans that stay null when unset; unboxing them
         * directly, as in if (getFlag()), throws NullPointerException, while
         * Boolean.TRUE.equals(getFlag()) treats null as false.
         */
        private Boolean application;
        private String code;
        private String courseDetails;
        private String courseName;
        private String cover;
        private String diplomaLevel;
        private Boolean flag;
        private String id;
        private List<String> imgList;
        private String introduce;
        /**
         * price is a string; no currency or number handling happens here.
         */
        private String price;
        private String schoolName;
        private String trainingTime;
        private String type;

        public Boolean getApplication() {
            return application;
        }

        public String getCode() {
            return code;
        }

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

        public Boolean getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this bean's
         * contents.
         */
        public List<String> getImgList() {
            return imgList;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPrice() {
            return price;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getTrainingTime() {
            return trainingTime;
        }

        public String getType() {
            return type;
        }

        public void setApplication(Boolean application) {
            this.application = application;
        }

        public void setCode(String code) {
            this.code = code;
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

        public void setFlag(Boolean flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Keeps the given list reference without copying, so later changes to the caller's list
         * show up here.
         */
        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setTrainingTime(String trainingTime) {
            this.trainingTime = trainingTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
