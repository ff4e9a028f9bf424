/*
 * Holds one record of birthCerRegCode, checkinStatus, checkinFailReason, id, noseId and a dogNose
 * flag, read and written only through plain accessors.
 */
package com.za.app.cab.pojo;

public class DogNoseBean {

    /**
     * No field is annotated, so when Gson reads this class the JSON keys must equal the field
     * names exactly. A missing key leaves a String null and dogNose false.
     */
    private String birthCerRegCode;
    private String checkinFailReason;
    private String checkinStatus;
    private boolean dogNose;
    private String id;
    private String noseId;

    public String getBirthCerRegCode() {
        return birthCerRegCode;
    }

    public String getCheckinFailReason() {
        return checkinFailReason;
    }

    public String getCheckinStatus() {
        return checkinStatus;
    }

    public String getId() {
        return id;
    }

    public String getNoseId() {
        return noseId;
    }

    public boolean isDogNose() {
        return dogNose;
    }

    public void setBirthCerRegCode(String birthCerRegCode) {
        this.birthCerRegCode = birthCerRegCode;
    }

    public void setCheckinFailReason(String checkinFailReason) {
        this.checkinFailReason = checkinFailReason;
    }

    public void setCheckinStatus(String checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    public void setDogNose(boolean dogNose) {
        this.dogNose = dogNose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoseId(String noseId) {
        this.noseId = noseId;
    }
}
