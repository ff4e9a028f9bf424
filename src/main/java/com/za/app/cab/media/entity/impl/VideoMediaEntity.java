package com.za.app.cab.media.entity.impl;

/**
 * A video on the device: its file path and whether it is the one picked.
 */
public class VideoMediaEntity {
    private String path;
    private boolean selected;

    public VideoMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
