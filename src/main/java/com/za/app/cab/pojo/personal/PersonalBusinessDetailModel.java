/*
 * Carries the detail of one business as ten generic string slots; there are no setters, and a slot
 * that is never filled stays null.
 */
package com.za.app.cab.pojo.personal;

/**
 * Detail of a business; what key1..key10 hold depends on the business.
 */
public class PersonalBusinessDetailModel {
    /**
     * Slots a business does not use are left null, so a reader should expect null from any of
     * these getters.
     */
    private String key1;
    private String key2;
    private String key3;
    private String key4;
    private String key5;
    private String key6;
    private String key7;
    private String key8;
    private String key9;
    private String key10;

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getKey4() {
        return key4;
    }

    public String getKey5() {
        return key5;
    }

    public String getKey6() {
        return key6;
    }

    public String getKey7() {
        return key7;
    }

    public String getKey8() {
        return key8;
    }

    public String getKey9() {
        return key9;
    }

    public String getKey10() {
        return key10;
    }
}
