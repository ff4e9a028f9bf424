/*
 * Describes one nose recognition attempt with eight string fields covering chip, nose data, type,
 * result, result info, device type and model, and success order. It has the same property names as
 * DogNoseResultAddRecordVo, but the two are separate types. Values move between them only by
 * copying each property.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class DogNoseRecognizeRecordBean {
    private String dogChip;
    private String dogNose;
    private String noseType;
    /**
     * The result and its detail text are separate strings; nothing here keeps them consistent.
     */
    private String noseResult;
    private String noseResultInfo;
    private String deviceType;
    private String deviceModel;
    /**
     * Held as a string, so ordering on it compares text: "10" sorts before "9" unless the caller
     * parses it.
     */
    private String successSort;

    public String getDogChip() {
        return dogChip;
    }

    public void setDogChip(String dogChip) {
        this.dogChip = dogChip;
    }

    public String getDogNose() {
        return dogNose;
    }

    public void setDogNose(String dogNose) {
        this.dogNose = dogNose;
    }

    public String getNoseType() {
        return noseType;
    }

    public void setNoseType(String noseType) {
        this.noseType = noseType;
    }

    public String getNoseResult() {
        return noseResult;
    }

    public void setNoseResult(String noseResult) {
        this.noseResult = noseResult;
    }

    public String getNoseResultInfo() {
        return noseResultInfo;
    }

    public void setNoseResultInfo(String noseResultInfo) {
        this.noseResultInfo = noseResultInfo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getSuccessSort() {
        return successSort;
    }

    public void setSuccessSort(String successSort) {
        this.successSort = successSort;
    }
}
