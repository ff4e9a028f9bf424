package com.za.app.cab.pojo.sys;

/**
 * One choice of a picker handed over from the React Native side: the text shown and the value
 * handed back.
 */
public class LabelBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
