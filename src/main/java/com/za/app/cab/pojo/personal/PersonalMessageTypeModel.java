package com.za.app.cab.pojo.personal;

/**
 * A message type with its unread count and latest message.
 */
public class PersonalMessageTypeModel {
    private int type;
    private int typeCount;
    private String content;
    private String createTime;

    public int getType() {
        return type;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
