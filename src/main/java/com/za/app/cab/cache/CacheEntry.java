package com.za.app.cab.cache;

import java.io.Serializable;
import java.util.Date;

/**
 * One cached item: the key it is stored under, when it was stored, the type its data is read back
 * as, and the data itself.
 */
public class CacheEntry implements Serializable {
    private String key;
    private Date time;
    private String type;
    private byte[] data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
