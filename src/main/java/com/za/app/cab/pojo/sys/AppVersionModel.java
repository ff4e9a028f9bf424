/*
 * Version record whose four renamed fields are filled by Gson through @SerializedName, so the JSON
 * keys androidDownload, AndroidName, androidUpdate and androidVersion land in url, versionName,
 * forceUpdate and versionCode.
 */
package com.za.app.cab.pojo.sys;

import com.google.gson.annotations.SerializedName;

public class AppVersionModel {

    @SerializedName("androidDownload")
    private String url;
    /**
     * Gson matches this key exactly and case-sensitively, so only "AndroidName" with a capital A
     * fills versionName.
     */
    @SerializedName("AndroidName")
    private String versionName;
    @SerializedName("androidUpdate")
    private int forceUpdate;
    @SerializedName("androidVersion")
    private int versionCode;
    /**
     * These three carry no annotation, so Gson reads them from JSON keys spelled exactly like the
     * field names.
     */
    private String description;
    private String introduction;
    private String about;

    public String getDescription() {
        return description;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAbout() {
        return about;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
