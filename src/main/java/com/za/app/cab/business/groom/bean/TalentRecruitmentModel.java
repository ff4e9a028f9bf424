/*
 * Holds one talent's avatar, name, school, levels, phone and location parts as read-only values
 * exposed through getters.
 */
package com.za.app.cab.business.groom.bean;

import java.util.List;

/**
 * A groomer in the talent list, with the levels held.
 */
public class TalentRecruitmentModel {
    private String avatar;
    private String name;
    private String schoolNameCn;
    /**
     * One string per level held; the getter returns this same list, so any change made by a caller
     * also changes this model.
     */
    private List<String> level;
    private String mobile;
    /**
     * Province, city and area are kept as separate strings rather than as one address.
     */
    private String province;
    private String city;
    private String area;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public List<String> getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
