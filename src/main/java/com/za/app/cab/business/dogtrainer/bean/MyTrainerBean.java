/*
 * Holds one of the user's dog-trainer applications, read only through its getters; it is
 * Serializable so it can travel as an intent extra.
 */
package com.za.app.cab.business.dogtrainer.bean;

import java.io.Serializable;

/**
 * One of the user's dog-trainer applications; passed on as a Serializable extra.
 */
public class MyTrainerBean implements Serializable {
    private String id;
    private String avatar;
    private String schoolNameCn;
    private String showLevel;
    private String anyBreed;
    private String showType;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSchoolNameCn() {
        return schoolNameCn;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public String getAnyBreed() {
        return anyBreed;
    }

    public String getShowType() {
        return showType;
    }
}
