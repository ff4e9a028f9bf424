/*
 * Carries six String fields for one standard entry and moves them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel stores values by position, and CREATOR is the hook Android uses to
 * rebuild instances.
 */
package com.za.app.cab.business.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameStandardModel implements Parcelable {

    private String createTime;
    private String id;
    private String info;
    private String name;
    private String ruleInfo;
    private String ruleName;

    public GameStandardModel() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is createTime, id, info, name, ruleInfo, ruleName; adding or reordering
        // a field here without the same change in the Parcel constructor shifts every later value
        // into the wrong field.
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.info);
        dest.writeString(this.name);
        dest.writeString(this.ruleInfo);
        dest.writeString(this.ruleName);
    }

    /**
     * Sets only name; the other five fields stay null, which writeString and readString carry
     * through unchanged.
     */
    public GameStandardModel(String name) {
        this.name = name;
    }

    protected GameStandardModel(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readString();
        this.info = in.readString();
        this.name = in.readString();
        this.ruleInfo = in.readString();
        this.ruleName = in.readString();
    }

    public static final Parcelable.Creator<GameStandardModel> CREATOR = new Parcelable.Creator<GameStandardModel>() {
        @Override
        public GameStandardModel createFromParcel(Parcel source) {
            return new GameStandardModel(source);
        }

        @Override
        public GameStandardModel[] newArray(int size) {
            // Returns an array of nulls sized by the caller, used when an array of this type is
            // unparceled.
            return new GameStandardModel[size];
        }
    };
}
