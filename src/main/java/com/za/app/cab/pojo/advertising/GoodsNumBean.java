/*
 * Holds a goods count and its position; number is a boxed Integer that can stay null, while
 * position starts at 0.
 */
package com.za.app.cab.pojo.advertising;

public class GoodsNumBean {
    private Integer number;
    private int position;

    public Integer getNumber() {
        return number;
    }

    public int getPosition() {
        return position;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
