/*
 * Holds a pup listing's fields as strings, as read by PersonalMyPupAdapter's rows, where gender is
 * compared with "1".
 */
package com.za.app.cab.business.professionalbreeder.bean;

import java.util.List;

/**
 * A pup listing.
 */
public class PupListBean {
    private String id;
    private String dogBreed;
    private String age;
    private String city;
    private String gender;
    private String coverImgId;
    private List<String> label;
    private String state;

    public String getId() {
        return id;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getState() {
        return state;
    }

    /**
     * The only setter: PersonalMyPupAdapter writes the new display text here after a state change
     * succeeds.
     */
    public void setState(String state) {
        this.state = state;
    }
}
