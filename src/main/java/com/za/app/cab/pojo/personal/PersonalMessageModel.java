/*
 * Holds one message for display; only isread has a setter, so the read flag can be changed on the
 * object without another fetch while the other fields stay as loaded.
 */
package com.za.app.cab.pojo.personal;

/**
 * A message; isread is 0 until it is read.
 */
public class PersonalMessageModel {
    private int id;
    private String title;
    private String content;
    private String createTime;
    private int isread;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
