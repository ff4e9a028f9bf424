/*
 * Pairs a teacher name with an avatar string; both start null and are read and written only
 * through plain getters and setters.
 */
package com.za.app.cab.business.groom.bean;

public class GroomCooperativeSchoolTeacherModel {

    private  String avatar;
    private  String teacherName;

    public String getAvatar() {
        return avatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
