/*
 * Holds two nose collection settings, liveness detection and repeated detection, as strings.
 * Callers must compare the text values themselves.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class NoseCollectConfigBean {

    /**
     * A string rather than a boolean, so null, empty and any other value each stay distinct.
     */
    private String dogNoseLivenessDetection;
    private String dogNoseRepeatedDetection;

    public String getDogNoseLivenessDetection() {
        return dogNoseLivenessDetection;
    }

    public void setDogNoseLivenessDetection(String dogNoseLivenessDetection) {
        this.dogNoseLivenessDetection = dogNoseLivenessDetection;
    }

    public String getDogNoseRepeatedDetection() {
        return dogNoseRepeatedDetection;
    }

    public void setDogNoseRepeatedDetection(String dogNoseRepeatedDetection) {
        this.dogNoseRepeatedDetection = dogNoseRepeatedDetection;
    }
}
