/*
 * Describes a business item by a name, an int icon value and a description. Three constructors
 * fill different subsets, and any field a constructor leaves out keeps its Java default.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class ItemBusinessBean {

    /**
     * businessName : 业务名称
     * businessIcon : 业务图标
     * businessDesc : 业务描述信息
     */

    private String businessName;
    /**
     * businessIcon is an int, so it is 0 when the (name, desc) constructor is used.
     */
    private int businessIcon;
    private String businessDesc;

    /**
     * businessDesc stays null after this constructor.
     */
    public ItemBusinessBean(String businessName, int businessIcon) {
        this.businessName = businessName;
        this.businessIcon = businessIcon;
    }

    public String getBusinessDesc() {
        return businessDesc;
    }

    public int getBusinessIcon() {
        return businessIcon;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = businessDesc;
    }

    public void setBusinessIcon(int businessIcon) {
        this.businessIcon = businessIcon;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * businessIcon is left at 0 here.
     */
    public ItemBusinessBean(String businessName, String businessDesc) {
        this.businessName = businessName;
        this.businessDesc = businessDesc;
    }

    public ItemBusinessBean(String businessName, int businessIcon, String businessDesc) {
        this.businessName = businessName;
        this.businessIcon = businessIcon;
        this.businessDesc = businessDesc;
    }
}
