package com.za.app.cab.business.professionalbreeder.bean;

/**
 * A label offered for a stud or pup listing: the text shown and the value sent.
 */
public class BardianLabelBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
