/*
 * Groups a business id, a business type, a device description and a club flag for one nose
 * check-in, with no logic of its own.
 */
package com.za.app.cab.business.cooperativeagency.bean;

import com.za.app.cab.pojo.sys.DeviceBean;

public class DogNoseCheckinBean {

    private String bizId;
    private String bizType;
    /**
     * Holds a DeviceBean reference; getDevice returns that same object, so changes to it are
     * shared.
     */
    private DeviceBean device;
    /**
     * A primitive boolean that reads false until set.
     */
    private boolean clubFlag;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public boolean isClubFlag() {
        return clubFlag;
    }

    public void setClubFlag(boolean clubFlag) {
        this.clubFlag = clubFlag;
    }
}
