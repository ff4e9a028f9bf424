/*
 * Carries a show flag and two lists of coupon offers, registers and certificates, which share the
 * nested CouponTypeBean type. Both the outer class and CouponTypeBean implement Serializable, so
 * the whole object graph can go through Java serialization. The setters store the list references
 * they receive and the getters hand back those same references. Nothing is computed or checked:
 * fields start as false or null until set.
 */
package com.za.app.cab.pojo.coupon;

import java.io.Serializable;
import java.util.List;

public class BuyCouponBean implements Serializable {

    /**
     * A primitive boolean, so it reads false until setShow(true) is called.
     */
    private boolean show;

    /**
     * Null until set; registers and certificates are separate lists, and nothing here stops the
     * same CouponTypeBean instance from sitting in both.
     */
    private List<CouponTypeBean> registers;
    private List<CouponTypeBean> certificates;

    public List<CouponTypeBean> getCertificates() {
        return certificates;
    }

    public List<CouponTypeBean> getRegisters() {
        return registers;
    }

    public boolean isShow() {
        return show;
    }

    public void setCertificates(List<CouponTypeBean> certificates) {
        this.certificates = certificates;
    }

    public void setRegisters(List<CouponTypeBean> registers) {
        this.registers = registers;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Implements Serializable itself because serializing the outer bean also writes every element
     * of its lists; an element that is not serializable would make that fail with
     * NotSerializableException.
     */
    public static class CouponTypeBean implements Serializable{

        private String composeDesc;
        private String composeName;
        /**
         * The original, compose and coupon prices are strings, so no rounding happens here;
         * comparing composeOriginalPrice with composePrice needs both parsed first.
         */
        private String composeOriginalPrice;
        private String composePrice;
        private String composeType;
        private String couponName;
        private String couponNum;
        private String couponPrice;
        private String id;
        private String remarks;
        /**
         * Primitive, so an offer is not recommended (false) unless setRecommend(true) runs.
         */
        private boolean recommend;

        public String getComposeDesc() {
            return composeDesc;
        }

        public String getComposeName() {
            return composeName;
        }

        public String getComposeOriginalPrice() {
            return composeOriginalPrice;
        }

        public String getComposePrice() {
            return composePrice;
        }

        public String getComposeType() {
            return composeType;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setComposeDesc(String composeDesc) {
            this.composeDesc = composeDesc;
        }

        public void setComposeName(String composeName) {
            this.composeName = composeName;
        }

        public void setComposeOriginalPrice(String composeOriginalPrice) {
            this.composeOriginalPrice = composeOriginalPrice;
        }

        public void setComposePrice(String composePrice) {
            this.composePrice = composePrice;
        }

        public void setComposeType(String composeType) {
            this.composeType = composeType;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

}
