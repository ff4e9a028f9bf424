/*
 * Holds one order's list of child show entries together with an overall price, all through plain
 * getters and setters with no logic of their own.
 */
package com.za.app.cab.business.game.bean;

import java.util.List;

public class GameOrderSubListModel {
    private List<ChildShowsArrayBean> childShowsArray;
    /**
     * Stored as a String, like each entry's fee; nothing here sums the entry fees, so price and
     * the list agree only if whoever sets them keeps them so.
     */
    private String price;

    public List<ChildShowsArrayBean> getChildShowsArray() {
        return childShowsArray;
    }

    public String getPrice() {//报名比赛总费用
        return price;
    }

    public void setChildShowsArray(List<ChildShowsArrayBean> childShowsArray) {
        this.childShowsArray = childShowsArray;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static class ChildShowsArrayBean {
        private String ageGroup;//	年龄组
        private String fee;//	费用
        private String showName;//	赛事名称

        public String getAgeGroup() {
            return ageGroup;
        }

        public String getFee() {
            return fee;
        }

        public String getShowName() {
            return showName;
        }

        public void setAgeGroup(String ageGroup) {
            this.ageGroup = ageGroup;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
