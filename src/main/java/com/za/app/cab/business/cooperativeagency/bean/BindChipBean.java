/*
 * Pairs a chip number with an id as two plain string properties, with no checks on either.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class BindChipBean {

    private String chipNo;
    private String id;

    public String getChipNo() {
        return chipNo;
    }

    public void setChipNo(String chipNo) {
        this.chipNo = chipNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
