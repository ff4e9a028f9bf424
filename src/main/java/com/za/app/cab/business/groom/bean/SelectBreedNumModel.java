package com.za.app.cab.business.groom.bean;

/**
 * How many breeds a nurse groomer may pick.
 */
public class SelectBreedNumModel {
    private int minNum;
    private int maxNum;

    public int getMinNum() {
        return minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }
}
