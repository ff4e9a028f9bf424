/*
 * Holds one dog-name entry with its gender, noseId, colour values, call name and a position, each
 * behind a plain getter and setter with no logic. Seven fields are Strings and stay null until
 * set. position is an int and reads 0 when never set.
 */
package com.za.app.cab.business.breed.bean;

public class RandomDogNameBean {

    private String id;
    private String dogName;
    private String dogGender;
    private String noseId;
    /**
     * colorFlagCode and colorFlag are separate fields that the class never keeps in step, so a
     * caller changing one must also update the other.
     */
    private String colorFlagCode;
    private String colorFlag;
    private  String  callName;
    private  int  position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDogName() {
        return dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public String getNoseId() {
        return noseId;
    }

    public void setNoseId(String noseId) {
        this.noseId = noseId;
    }

    public String getColorFlagCode() {
        return colorFlagCode;
    }

    public void setColorFlagCode(String colorFlagCode) {
        this.colorFlagCode = colorFlagCode;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
