/*
 * Holds one welfare or gift record: source, member code, dates, usage rule and flow, name, type,
 * link and face price, all as Strings. It implements Serializable, and every field is a String. So
 * an instance can go through standard Java object serialization without custom handling.
 */
package com.za.app.cab.pojo.personal;

import java.io.Serializable;

/**
 * 功能描述：我的福利表实体bean
 */
public class PersonalWelfareBean implements Serializable {
    private String source;
    private String memberCode;
    /**
     * The effective date and the valid date are separate unparsed Strings, so comparing or
     * ordering them is left to the caller.
     */
    private String effectiveDate;
    private String usageRule;
    private String giftName;
    /**
     * Free-text explanation, stored as given.
     */
    private String explains;
    private String validDate;
    /**
     * Kept as a plain String; it is not checked to be a well-formed URL.
     */
    private String url;
    private String giftType;
    private String usageFlow;
    /**
     * A String, so the amount's format and currency are whatever the source sent.
     */
    private String facePrice;

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExplains() {
        return explains;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getUsageFlow() {
        return usageFlow;
    }

    public String getUsageRule() {
        return usageRule;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsageFlow(String usageFlow) {
        this.usageFlow = usageFlow;
    }

    public void setUsageRule(String usageRule) {
        this.usageRule = usageRule;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
