/*
 * Holds seven plain values, one int and six Strings, with getters and setters and no logic.
 */
package com.za.app.cab.pojo.personal;

public class PersonalBindStateModel {

    private String ckuUserId;
    /**
     * The only int field. It reads 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int deleteflag;
    /**
     * phone and the String fields after it stay null until set, so a caller must test for null
     * before calling methods on them.
     */
    private String phone;
    private String qq;
    private String sina;
    private String tcb;
    private String wx;

    public String getCkuUserId() {
        return ckuUserId;
    }

    public int getDeleteflag() {
        return deleteflag;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getSina() {
        return sina;
    }

    public String getTcb() {
        return tcb;
    }

    public String getWx() {
        return wx;
    }

    public void setCkuUserId(String ckuUserId) {
        this.ckuUserId = ckuUserId;
    }

    public void setDeleteflag(int deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSina(String sina) {
        this.sina = sina;
    }

    public void setTcb(String tcb) {
        this.tcb = tcb;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
