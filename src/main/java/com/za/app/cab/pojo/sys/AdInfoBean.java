/*
 * Plain serializable data holder for one advertisement entry: a file URL and type, a jump route
 * and jump type, a program id, a name, a display frequency, a resident time in seconds and an end
 * date. Each private field has a matching getter and setter and nothing else, so no value is
 * checked, defaulted or derived here.
 */
package com.za.app.cab.pojo.sys;

import java.io.Serializable;

public class AdInfoBean implements Serializable {
    /**
     * Serialized forms only read back while this number stays the same; changing it makes earlier
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2438311414875155507L;
    private String fileUrl;
    private String id;
    private String jumpRoute;
    private String fileType;
    /**
     * The int and long fields start at 0 when never set, so a 0 read back cannot be told apart
     * from a value that was never supplied.
     */
    private int frequency;
    private int jumpType;
    private String programId;
    private int residentSeconds;
    private String adName;
    //的ad 结束时间
    private long endDate;

    public String getAdName() {
        return adName;
    }

    /**
     * Returns the raw long as stored, 0 until setEndDate is called; no unit conversion happens
     * here.
     */
    public long getEndDate() {
        return endDate;
    }



    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public String getJumpRoute() {
        return jumpRoute;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getProgramId() {
        return programId;
    }

    public int getResidentSeconds() {
        return residentSeconds;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }



    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpRoute(String jumpRoute) {
        this.jumpRoute = jumpRoute;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResidentSeconds(int residentSeconds) {
        this.residentSeconds = residentSeconds;
    }
}
