package com.za.app.cab.pojo.homepage;

/**
 * One page of the race-results banner on the dog profile: the year shown, the category title and
 * the category type sent with the results request.
 */
public class RaceResultBannerModel {
    private String year;
    private String title;
    private String type;

    public RaceResultBannerModel(String year, String title, String type) {
        this.year = year;
        this.title = title;
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
