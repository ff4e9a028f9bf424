/*
 * Carries the same eight string properties as DogNoseRecognizeRecordBean: device, chip, nose,
 * result and success order. The fields here are in alphabetical order. No conversion between the
 * two types is defined in either class, so a caller copies each field.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class DogNoseResultAddRecordVo {

    private String deviceModel;
    private String deviceType;
    /**
     * The chip number is kept as text; no format or length check is made.
     */
    private String dogChip;
    private String dogNose;
    /**
     * The result code and result info are set separately and not cross-checked.
     */
    private String noseResult;
    private String noseResultInfo;
    private String noseType;
    /**
     * A string rather than a number, so comparing values orders them as text; for example "10"
     * comes before "2".
     */
    private String successSort;

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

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

    public String getNoseType() {
        return noseType;
    }

    public void setNoseType(String noseType) {
        this.noseType = noseType;
    }

    public String getSuccessSort() {
        return successSort;
    }

    public void setSuccessSort(String successSort) {
        this.successSort = successSort;
    }
}
