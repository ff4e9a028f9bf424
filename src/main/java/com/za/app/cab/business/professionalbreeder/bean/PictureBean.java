package com.za.app.cab.business.professionalbreeder.bean;

/**
 * An uploaded listing photo: its id, its url and its place among the photos. Photos sort by
 * their place.
 */
public class PictureBean implements Comparable<PictureBean> {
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

    @Override
    public int compareTo(PictureBean other) {
        return Integer.compare(sort, other.sort);
    }
}
