/*
 * Holds a filter label with its value and checked state, plus breed and price fields for labels
 * that stand for a breed or a price range.
 */
package com.za.app.cab.business.professionalbreeder.bean;

/**
 * A filter label (breed, price range, coupon type, ...) with its checked state in the picker.
 */
public class OtherLabelBean {
    private String label;
    private String value;
    private boolean checked;
    private String dogBreed;
    private String breedCnName;
    private String minPrice;
    private String maxPrice;

    public OtherLabelBean() {
    }

    /**
     * Leaves value null, along with the breed and price fields.
     */
    public OtherLabelBean(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    public OtherLabelBean(String label, String value, boolean checked) {
        this.label = label;
        this.value = value;
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only field that can change after construction; the other fields keep whatever
     * the construction set.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }
}
