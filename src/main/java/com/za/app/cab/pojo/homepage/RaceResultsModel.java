/*
 * Holds one show result as the server sends it: show name and date, group and result, all strings
 * read through getters only.
 */
package com.za.app.cab.pojo.homepage;

/**
 * A show result in the dog's home page list.
 */
public class RaceResultsModel {
    private String showName;
    private String showDate;
    private String groupName;
    private String result;

    public String getShowName() {
        return showName;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getResult() {
        return result;
    }
}
