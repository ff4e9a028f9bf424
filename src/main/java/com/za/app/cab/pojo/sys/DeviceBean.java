/*
 * Describes the device as five free-form strings, each with a getter and a setter; nothing is
 * checked or filled in here, so the caller sets each field before the bean is sent, and any unset
 * field stays null.
 */
package com.za.app.cab.pojo.sys;

/**
 * The device a dog-nose record was taken on, sent with the record.
 */
public class DeviceBean {
    private String platform;
    private String model;
    private String number;
    private String version;
    /**
     * A catch-all text field; no format is imposed here.
     */
    private String information;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
