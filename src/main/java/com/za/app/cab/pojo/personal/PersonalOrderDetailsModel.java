/*
 * Holds order detail values: an age group, a list of match names, and two more strings. All four
 * start out null.
 */
package com.za.app.cab.pojo.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalOrderDetailsModel {
    private String ageGroup;
    /**
     * The annotation pins the Gson JSON key to "matchName", so renaming the field later would not
     * change the key that is read or written.
     */
    @SerializedName(value = "matchName")
    private List<String> matchName;
    private String oldCkuNum;
    private String states;

    public String getAgeGroup() {
        return ageGroup;
    }

    /**
     * Returns the stored list itself rather than a copy, and gives null if nothing was set.
     */
    public List<String> getMatchName() {
        return matchName;
    }

    public String getOldCkuNum() {
        return oldCkuNum;
    }

    public String getStates() {
        return states;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setMatchName(List<String> matchName) {
        this.matchName = matchName;
    }

    public void setOldCkuNum(String oldCkuNum) {
        this.oldCkuNum = oldCkuNum;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
