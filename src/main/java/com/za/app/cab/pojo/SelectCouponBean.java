/*
 * Holds two coupon lists, availableList and unavailableList, which share the element type
 * AvailableListBean. Every coupon field therefore exists in both, and only the list a coupon sits
 * in separates the two groups.
 */
package com.za.app.cab.pojo;

import java.io.Serializable;
import java.util.List;

public class SelectCouponBean {
    /**
     * Neither list is annotated, so their JSON keys are the field names. A missing key leaves that
     * list null, not empty.
     */
    private List<AvailableListBean> availableList;
    private List<AvailableListBean> unavailableList;

    public List<AvailableListBean> getAvailableList() {
        return availableList;
    }

    public List<AvailableListBean> getUnavailableList() {
        return unavailableList;
    }

    public void setAvailableList(List<AvailableListBean> availableList) {
        this.availableList = availableList;
    }

    public void setUnavailableList(List<AvailableListBean> unavailableList) {
        this.unavailableList = unavailableList;
    }

    /**
     * Being static, this class can be created without an outer SelectCouponBean. Being
     * Serializable, one coupon can travel through Java serialization even though the outer class
     * cannot. No serialVersionUID is declared, so the JVM derives one from the class shape.
     * Adding, removing or retyping a field changes that value, and older serialized coupons no
     * longer read back.
     */
    public static class AvailableListBean implements Serializable{

        /**
         * Every field, including facePrice and the two dates, is a String kept exactly as
         * received. Any arithmetic on the price or comparison of dates must parse these first, and
         * the text of state, useState and couponType is not checked here.
         */
        private String couponCode;
        private String couponName;
        private String couponType;
        private String couponTypeDesc;
        private String effectiveDate;
        private String explains;
        private String facePrice;
        private String id;
        private String state;
        private String target;
        private String useState;
        private String validDate;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponTypeDesc() {
            return couponTypeDesc;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getExplains() {
            return explains;
        }

        public String getFacePrice() {
            return facePrice;
        }

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public String getTarget() {
            return target;
        }

        public String getUseState() {
            return useState;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponTypeDesc(String couponTypeDesc) {
            this.couponTypeDesc = couponTypeDesc;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public void setFacePrice(String facePrice) {
            this.facePrice = facePrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setUseState(String useState) {
            this.useState = useState;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
