/*
 * Holds a dog code, a member code and a matching flag for one dog-to-member check.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class DogTypeBean {

    private String dogCode;
    /**
     * A primitive boolean, so it reads false when unset, the same as a failed match.
     */
    private boolean matching; //是否匹配
    private String memberCode;

    public String getDogCode() {
        return dogCode;
    }

    public void setDogCode(String dogCode) {
        this.dogCode = dogCode;
    }

    public boolean isMatching() {
        return matching;
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
