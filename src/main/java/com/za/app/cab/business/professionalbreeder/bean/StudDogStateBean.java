/*
 * Pairs a list of ids with a single state value, so one object carries the same state for several
 * records; token is a separate field filled in on its own.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import java.util.List;

public class StudDogStateBean {

    private List<String> id;
    private String state;
    private String token;

    /**
     * The list reference is stored as given, not copied, and token is left null.
     */
    public StudDogStateBean(List<String> id, String state) {
        this.id = id;
        this.state = state;
    }

    public List<String> getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
