/*
 * Stores two price and project pairs, YJ and ZC, with each price as a double and each project as a
 * String. It has plain accessors and nothing else.
 */
package com.za.app.cab.business.member.bean;

public class ProfessionalFirstPriceBean {

    /**
     * Prices are binary doubles, so decimal sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
     * Round or format these values before showing them.
     */
    private double YJPrice;
    private String YJProject;
    private double ZCPrice;
    private String ZCProject;

    public double getYJPrice() {
        return YJPrice;
    }

    public String getYJProject() {
        return YJProject;
    }

    public double getZCPrice() {
        return ZCPrice;
    }

    public String getZCProject() {
        return ZCProject;
    }

    public void setYJPrice(double YJPrice) {
        this.YJPrice = YJPrice;
    }

    public void setYJProject(String YJProject) {
        this.YJProject = YJProject;
    }

    public void setZCPrice(double ZPrice) {
        this.ZCPrice = ZPrice;
    }

    public void setZCProject(String ZCProject) {
        this.ZCProject = ZCProject;
    }
}
