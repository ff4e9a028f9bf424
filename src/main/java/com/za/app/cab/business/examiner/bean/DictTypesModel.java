/*
 * Holds five strings (type, value, label, description, remarks) and two flags, checked and
 * enabled, and is Parcelable so instances can be passed inside a Parcel. The two exam adapters
 * read label, remarks and the checked flag. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.za.app.cab.business.examiner.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DictTypesModel implements Parcelable {

    private String type;
    private String description;
    private String remarks;
    private String value;
    private String label;
    /**
     * Both exam adapters read this to choose the hook icon. setChecked changes it in place, so the
     * new state shows once the row is rebound.
     */
    private boolean isChecked;
    private boolean isEnabled;

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DictTypesModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in the order type, value, label, description, remarks, and then the
        // two flags follow as one byte each (1 for true, 0 for false). The Parcel constructor
        // reads in exactly this order.
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.label);
        dest.writeString(this.description);
        dest.writeString(this.remarks);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
    }

    protected DictTypesModel(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.label = in.readString();
        this.description = in.readString();
        this.remarks = in.readString();
        // Any nonzero byte reads back as true.
        this.isChecked = in.readByte() != 0;
        this.isEnabled = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<DictTypesModel> CREATOR = new Creator<DictTypesModel>() {
        @Override
        public DictTypesModel createFromParcel(Parcel source) {
            return new DictTypesModel(source);
        }

        @Override
        public DictTypesModel[] newArray(int size) {
            return new DictTypesModel[size];
        }
    };
}
