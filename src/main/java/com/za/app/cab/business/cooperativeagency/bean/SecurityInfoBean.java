package com.za.app.cab.business.cooperativeagency.bean;

/**
 * Where an upload goes on the object store: bucket, folder and endpoint.
 */
public class SecurityInfoBean {
    private String bucketName;
    private String dir;
    private String endpoint;

    public String getBucketName() {
        return bucketName;
    }

    public String getDir() {
        return dir;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
