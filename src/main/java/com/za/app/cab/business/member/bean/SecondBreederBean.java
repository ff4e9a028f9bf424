/*
 * Pairs a second breeder string with that breeder's member code. Both values are plain strings
 * with no checks, and each is null until its setter is called.
 */
package com.za.app.cab.business.member.bean;

public class SecondBreederBean {
    private String secondBreeder;
    private String secondBreederMemberCode;

    public String getSecondBreeder() {
        return secondBreeder;
    }

    public String getSecondBreederMemberCode() {
        return secondBreederMemberCode;
    }

    public void setSecondBreeder(String secondBreeder) {
        this.secondBreeder = secondBreeder;
    }

    public void setSecondBreederMemberCode(String secondBreederMemberCode) {
        this.secondBreederMemberCode = secondBreederMemberCode;
    }

}
