package com.za.app.cab.business.professionalbreeder.bean;

/**
 * An uploaded listing photo: its id, its url and its place among the photos.
 */
public class PictureBean {
    private String id;
    private String url;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
