/*
 * Carries a kennel name together with a check type string that goes with the name check.
 */
package com.za.app.cab.business.kennel.bean;

/**
 * 犬舍名字检验
 *
 *
 */

public class KennelNameBean {
    /**
     * The check type is a string, not a boolean, despite its prefix.
     */
    private String isCheckType;
    private String name;

    public String getIsCheckType() {
        return isCheckType;
    }

    public String getName() {
        return name;
    }

    public void setIsCheckType(String isCheckType) {
        this.isCheckType = isCheckType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
