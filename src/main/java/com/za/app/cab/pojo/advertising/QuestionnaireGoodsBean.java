/*
 * Models a three-level tree of goods data: an image plus a list of RelBean groups, each with a
 * brand and a list of EarnestListItemVosBean items. State is only plain fields behind getters and
 * setters. Lists are stored and returned by reference, so changes a caller makes to a returned
 * list show in the bean. No method checks its input, so each field is null, or 0 for the item
 * number, until set.
 */
package com.za.app.cab.pojo.advertising;

import java.util.List;

public class QuestionnaireGoodsBean {

    private String img;
    /**
     * Null until setRel is called; an empty list and null are different states, so readers must
     * check for both.
     */
    private List<RelBean> rel;

    public String getImg() {
        return img;
    }

    public List<RelBean> getRel() {
        return rel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRel(List<RelBean> rel) {
        this.rel = rel;
    }

    public static class RelBean {

        private String brand;
        /**
         * Each item carries a brand of its own, so a group's brand and an item's brand can differ;
         * nothing here keeps them in step.
         */
        private List<EarnestListItemVosBean> earnestListItemVos;

        public String getBrand() {
            return brand;
        }

        public List<EarnestListItemVosBean> getEarnestListItemVos() {
            return earnestListItemVos;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setEarnestListItemVos(List<EarnestListItemVosBean> earnestListItemVos) {
            this.earnestListItemVos = earnestListItemVos;
        }

        public static class EarnestListItemVosBean {

            private String brand;
            private String follow;
            private String id;
            private String img;
            /**
             * marketPrice, prePrice and price are kept as the strings given, with no arithmetic or
             * format check, so callers parse them before comparing amounts.
             */
            private String marketPrice;
            /**
             * Stored as a primitive int, so it reads 0 before any set, even though the accessors
             * use Integer.
             */
            private int number;
            private String orderCode;
            private String prePrice;
            private String price;
            private String product;
            private String specifications;
            private String subtitle;

            public String getBrand() {
                return brand;
            }

            public String getFollow() {
                return follow;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            /**
             * Boxes the int field, so this never returns null.
             */
            public Integer getNumber() {
                return number;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getPrePrice() {
                return prePrice;
            }

            public String getPrice() {
                return price;
            }

            public String getProduct() {
                return product;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            /**
             * The argument is unboxed into the int field, so passing null throws
             * NullPointerException; setNumber(3) followed by getNumber() gives 3.
             */
            public void setNumber(Integer number) {
                this.number = number;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setPrePrice(String prePrice) {
                this.prePrice = prePrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProduct(String product) {
                this.product = product;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }
        }
    }
}
