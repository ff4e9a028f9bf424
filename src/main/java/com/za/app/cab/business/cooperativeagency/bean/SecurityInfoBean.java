package com.za.app.cab.business.cooperativeagency.bean;

/**
 * Where an upload goes on the object store: bucket, folder and endpoint, and the temporary (STS)
 * credentials for it.
 */
public class SecurityInfoBean {
    private String bucketName;
    private String dir;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getBucketName() {
        return bucketName;
    }

    public String getDir() {
        return dir;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
