package com.za.app.cab.business.cooperativeagency.bean;

/**
 * Id of an uploaded appraisal photo or video.
 */
public class AppraisalUploadImageBean {
    private String id;

    public String getId() {
        return id;
    }
}
