/*
 * Holds eight int counters, each with its own getter and setter and nothing else. No counter is
 * computed from another, so each value is exactly what its setter was last given, or 0 if it was
 * never set.
 */
package com.za.app.cab.pojo.sys;

public class MsgCountModel {

    /**
     * All counters default to 0, so an unset count reads the same as a count of zero.
     */
    private int myOrderCount;
    private int myOrderPayCount;
    private int myScoreCount;
    private int myFavoriteCount;
    private int myMessageCount;
    private int myPaymentCartCount;
    private int myCkuMatchCount;
    /**
     * typeCount is not summed from the other seven; changing any of them leaves it as it was.
     */
    private int typeCount;

    public int getMyCkuMatchCount() {
        return myCkuMatchCount;
    }

    public int getMyFavoriteCount() {
        return myFavoriteCount;
    }

    public int getMyMessageCount() {
        return myMessageCount;
    }

    public int getMyOrderCount() {
        return myOrderCount;
    }

    public int getMyOrderPayCount() {
        return myOrderPayCount;
    }

    public int getMyPaymentCartCount() {
        return myPaymentCartCount;
    }

    public int getMyScoreCount() {
        return myScoreCount;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public void setMyCkuMatchCount(int myCkuMatchCount) {
        this.myCkuMatchCount = myCkuMatchCount;
    }

    public void setMyFavoriteCount(int myFavoriteCount) {
        this.myFavoriteCount = myFavoriteCount;
    }

    public void setMyMessageCount(int myMessageCount) {
        this.myMessageCount = myMessageCount;
    }

    public void setMyOrderCount(int myOrderCount) {
        this.myOrderCount = myOrderCount;
    }

    public void setMyOrderPayCount(int myOrderPayCount) {
        this.myOrderPayCount = myOrderPayCount;
    }

    public void setMyPaymentCartCount(int myPaymentCartCount) {
        this.myPaymentCartCount = myPaymentCartCount;
    }

    public void setMyScoreCount(int myScoreCount) {
        this.myScoreCount = myScoreCount;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }
}
