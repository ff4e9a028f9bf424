/*
 * Holds one permission entry: display names, code, icon URL, a visibility flag, remarks, type
 * fields and an integer sort key. Values are exposed through plain accessors, and nothing here
 * orders or filters entries.
 */
package com.za.app.cab.business.cooperativeagency.bean;

public class AgencyUserPermission {

    private String aliasName;
    private String code;
    private String iconUrl;
    /**
     * The getter is named isIsShow and the setter setIsShow, following the field name. The flag is
     * false until set.
     */
    private boolean isShow;
    private String name;
    private String remarks;
    private String partnerType;
    private String type;

    /**
     * A primitive int that reads 0 when never set, so unset entries tie with any entry whose sort
     * is 0.
     */
    private int sort;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
