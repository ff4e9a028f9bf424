/*
 * Carries an id, a state and a token, set once in the constructor. It declares no getters or
 * setters.
 */
package com.za.app.cab.business.professionalbreeder.bean;

/**
 * 上架、下架
 */
public class PutawayAndSoldOutBean {

    private String id;
    private String state;
    private String token;

    public PutawayAndSoldOutBean(String id, String state, String token) {
        this.id = id;
        this.state = state;
        this.token = token;
    }
}
