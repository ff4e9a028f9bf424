/*
 * Holds the text of a price option, its bounds as strings and whether the option is selected.
 */
package com.za.app.cab.business.professionalbreeder.bean;

/**
 * A price range in the stud-dog price filter, with its checked state. Empty bounds mean no limit.
 */
public class PriceBean {
    private String content;
    private String minPrice;
    private String maxPrice;
    private boolean checked;

    /**
     * Leaves both bounds null.
     */
    public PriceBean(String content, boolean checked) {
        this.content = content;
        this.checked = checked;
    }

    public PriceBean(String content, String minPrice, String maxPrice, boolean checked) {
        this.content = content;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only field that can change once the bean is constructed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
