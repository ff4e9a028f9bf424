/*
 * Pairs an id with a free-text explanation string; both start null and are only set and read
 * through the plain accessors.
 */
package com.za.app.cab.business.groom.bean;

public class GroomRenewModel {
    private String giveExplain;
    private String id;

    public String getGiveExplain() {
        return this.giveExplain;
    }

    public String getId() {
        return this.id;
    }

    public void setGiveExplain(String giveExplain) {
        this.giveExplain = giveExplain;
    }

    public void setId(String id) {
        this.id = id;
    }
}
