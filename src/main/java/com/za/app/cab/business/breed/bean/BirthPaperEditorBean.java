/*
 * Holds three String properties, dogEnName, colorFlag and id, each with a plain getter and setter.
 * All start as null and accept any value without checks.
 */
package com.za.app.cab.business.breed.bean;

public class BirthPaperEditorBean {

    private String dogEnName;
    private String colorFlag;
    private String id;

    public String getColorFlag() {
        return colorFlag;
    }

    public String getDogEnName() {
        return dogEnName;
    }

    public String getId() {
        return id;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setDogEnName(String dogEnName) {
        this.dogEnName = dogEnName;
    }

    public void setId(String id) {
        this.id = id;
    }

}
