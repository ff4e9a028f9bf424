package com.za.app.cab.pojo.homepage;

/**
 * A notice title on the home page.
 */
public class NewNoticeModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
