package com.za.app.cab.pojo.homepage;

/**
 * A dog's home page data.
 */
public class NewHomePageDogInfoModel {
    private String id;

    public String getId() {
        return id;
    }
}
