/*
 * Holds one decal application record as eight String properties with plain getters and setters and
 * no validation. Serializable lets a record be written through Java serialization, for example as
 * an Intent extra. The adapter reads five of these fields for display: createDate, businessState,
 * pedigreeCertified, identificationFlag and applyClass.
 */
package com.za.app.cab.business.passportdecals.bean;

import java.io.Serializable;

public class PassportDecals implements Serializable {

    private String cabPassport;
    private String alreadyHaveClass;         //已拥有的等级
    /**
     * PassportDecalsApplyAdapter compares this value with exact strings to choose the status
     * colour, so its spelling matters.
     */
    private String businessState;            //业务状态
    /**
     * Kept as text; the adapter passes it to CommonUtils.dateStringToMillis before formatting it
     * for display.
     */
    private String createDate;              //用户发起申请时间
    private String pedigreeCertified;        //血统认证
    private String id;
    private String identificationFlag;         //鉴定标记
    private String applyClass;              //用户申请的等级

    public String getAlreadyHaveClass() {
        return alreadyHaveClass;
    }

    public void setAlreadyHaveClass(String alreadyHaveClass) {
        this.alreadyHaveClass = alreadyHaveClass;
    }

    public String getApplyClass() {
        return applyClass;
    }

    public void setApplyClass(String applyClass) {
        this.applyClass = applyClass;
    }

    public String getBusinessState() {
        return businessState;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public String getCabPassport() {
        return cabPassport;
    }

    public void setCabPassport(String cabPassport) {
        this.cabPassport = cabPassport;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public String getPedigreeCertified() {
        return pedigreeCertified;
    }

    public void setPedigreeCertified(String pedigreeCertified) {
        this.pedigreeCertified = pedigreeCertified;
    }
}
