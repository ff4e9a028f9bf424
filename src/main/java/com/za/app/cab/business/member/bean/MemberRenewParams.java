/*
 * Bundles a renewal with the delivery details that go with it: the receiver's name, postcode,
 * province, city and street address, plus a token, a del string and the MemberRenewInfoBean being
 * renewed. All fields are plain values with getters and setters, and nothing here checks or
 * combines them.
 */
package com.za.app.cab.business.member.bean;

public class MemberRenewParams {

    private String del;
    private String postcode;
    private String receiver;
    /**
     * The address is split over four strings (province, city, street address and postcode) that
     * are never joined or validated here. Any of them may stay null.
     */
    private String receiverAddress;
    private String receiverCity;
    private String receiverProvince;
    /**
     * The renewal is held by reference, so edits made through getRenewal change the very object
     * that was passed to setRenewal.
     */
    private MemberRenewInfoBean renewal;
    private String token;

    public String getDel() {
        return del;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public MemberRenewInfoBean getRenewal() {
        return renewal;
    }

    public String getToken() {
        return token;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setRenewal(MemberRenewInfoBean renewal) {
        this.renewal = renewal;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
