/*
 * Collects the inputs for handling one owner-change record: the record id, a review state with
 * remarks, a captcha and a token. All are strings stored exactly as given.
 */
package com.za.app.cab.business.breed.bean;

public class DogOwnerChangeHandleBean {

    private String captcha;

    private String id;

    private String reviewRemarks;

    /**
     * Nothing here checks that reviewState holds an expected value or that reviewRemarks accompany
     * it.
     */
    private String reviewState;

    private String token;

    public String getCaptcha() {
        return this.captcha;
    }

    public String getId() {
        return this.id;
    }

    public String getReviewRemarks() {
        return this.reviewRemarks;
    }

    public String getReviewState() {
        return this.reviewState;
    }

    public String getToken() {
        return this.token;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
