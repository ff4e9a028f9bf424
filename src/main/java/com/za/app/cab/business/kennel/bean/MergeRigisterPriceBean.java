/*
 * Holds three prices, each kept as a double amount with a matching display string. The amount and
 * its string are separate fields, so setting one never updates the other.
 */
package com.za.app.cab.business.kennel.bean;

public class MergeRigisterPriceBean {
    /**
     * A double amount that is never set stays 0.0, while an unset string stays null.
     */
    private double NDPrice;
            /**
             * The string for each price is set on its own and may not match the double beside it.
             */
            private String NDStr;
            private double YJPrice;
            private String YJStr;
            private double ZXPrice;
            private String ZXStr;

            public double getNDPrice() {
                return NDPrice;
            }

            public String getNDStr() {
                return NDStr;
            }

            public double getYJPrice() {
                return YJPrice;
            }

            public String getYJStr() {
                return YJStr;
            }

            public double getZXPrice() {
                return ZXPrice;
            }

            public String getZXStr() {
                return ZXStr;
            }

            public void setNDPrice(double NDPrice) {
                this.NDPrice = NDPrice;
            }

            public void setNDStr(String NDStr) {
                this.NDStr = NDStr;
            }

            public void setYJPrice(double YJPrice) {
                this.YJPrice = YJPrice;
            }

            public void setYJStr(String YJStr) {
                this.YJStr = YJStr;
            }

            public void setZXPrice(double ZXPrice) {
                this.ZXPrice = ZXPrice;
            }

            public void setZXStr(String ZXStr) {
                this.ZXStr = ZXStr;
            }
}
