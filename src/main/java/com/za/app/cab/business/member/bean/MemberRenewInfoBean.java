/*
 * Groups the data for one renewal: a renewal type, a preferential-info text and a total price at
 * the top level, plus a nested kennel part and a nested member part. The kennel and member parts
 * each carry their own item total price and their own list of payment items. No method here
 * computes, sums or checks anything; every value is stored and returned exactly as set. Unlike the
 * serializable beans beside it, this class and its nested classes do not implement Serializable.
 */
package com.za.app.cab.business.member.bean;

import java.util.List;

public class MemberRenewInfoBean {


    /**
     * Both nested parts start as null and stay null until their setters are called, so callers of
     * getKennel and getMember must handle a missing part.
     */
    private KennelBean kennel;
    private MemberBean member;
    private String renewPreferentialInfo;
    private String renewType;
    /**
     * Prices are whole int values, so fractional amounts cannot be held. Nothing ties totalPrice
     * to the two item totals: with kennel 300 and member 200, a totalPrice of 450 is kept as
     * given.
     */
    private int totalPrice;

    public KennelBean getKennel() {
        return kennel;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getRenewPreferentialInfo() {
        return renewPreferentialInfo;
    }

    public String getRenewType() {
        return renewType;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setKennel(KennelBean kennel) {
        this.kennel = kennel;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setRenewPreferentialInfo(String renewPreferentialInfo) {
        this.renewPreferentialInfo = renewPreferentialInfo;
    }

    public void setRenewType(String renewType) {
        this.renewType = renewType;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Holds the kennel side of a renewal: names in two fields, a code, a type, an end time, an
     * item total and the payment items behind it.
     */
    public static class KennelBean {


        /**
         * The end time is a plain String that is never parsed here, so whatever format it arrives
         * in is passed on unchanged.
         */
        private String endTime;
        private int itemTotalPrice;
        private String kennelCode;
        private String name;
        private String nameEn;
        /**
         * setPaymentItems stores the caller's list itself, and getPaymentItems returns that same
         * list. Adding or removing items through either reference changes what the other side
         * sees.
         */
        private List<PaymentItemsBean> paymentItems;
        private String type;

        public String getEndTime() {
            return endTime;
        }

        public int getItemTotalPrice() {
            return itemTotalPrice;
        }

        public String getKennelCode() {
            return kennelCode;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public List<PaymentItemsBean> getPaymentItems() {
            return paymentItems;
        }

        public String getType() {
            return type;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setItemTotalPrice(int itemTotalPrice) {
            this.itemTotalPrice = itemTotalPrice;
        }

        public void setKennelCode(String kennelCode) {
            this.kennelCode = kennelCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setPaymentItems(List<PaymentItemsBean> paymentItems) {
            this.paymentItems = paymentItems;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * This payment item type is separate from MemberBean.PaymentItemsBean even though both
         * have the same four fields. A list of one type cannot be assigned where the other is
         * expected.
         */
        public static class PaymentItemsBean {


            private String id;
            private String name;
            /**
             * The item price is an int, while its id is a String. Neither itemTotalPrice nor
             * totalPrice is recomputed when this price changes.
             */
            private int price;
            private String shortName;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getShortName() {
                return shortName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }
    }

    /**
     * Holds the member side of a renewal: the member code, name and type, the member end date, a
     * separate groomer type and end date, and the member's payment items.
     */
    public static class MemberBean {


        /**
         * The groomer end date and the member end date are separate strings, so one can be set
         * without the other and neither is parsed.
         */
        private String groomerEndDate;
        private String groomerType;
        private int itemTotalPrice;
        private String memberCode;
        private String memberEndDate;
        private String memberType;
        private String name;
        /**
         * As on the kennel side, the list is kept by reference, and its prices are not checked
         * against itemTotalPrice.
         */
        private List<PaymentItemsBean> paymentItems;

        public String getGroomerEndDate() {
            return groomerEndDate;
        }

        public String getGroomerType() {
            return groomerType;
        }

        public int getItemTotalPrice() {
            return itemTotalPrice;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberEndDate() {
            return memberEndDate;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getName() {
            return name;
        }

        public List<PaymentItemsBean> getPaymentItems() {
            return paymentItems;
        }

        public void setGroomerEndDate(String groomerEndDate) {
            this.groomerEndDate = groomerEndDate;
        }

        public void setGroomerType(String groomerType) {
            this.groomerType = groomerType;
        }

        public void setItemTotalPrice(int itemTotalPrice) {
            this.itemTotalPrice = itemTotalPrice;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setMemberEndDate(String memberEndDate) {
            this.memberEndDate = memberEndDate;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaymentItems(List<PaymentItemsBean> paymentItems) {
            this.paymentItems = paymentItems;
        }

        /**
         * This is the member side's own payment item type. It mirrors the kennel side's four
         * fields but is a distinct class.
         */
        public static class PaymentItemsBean {


            private String id;
            private String name;
            private int price;
            private String shortName;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getShortName() {
                return shortName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }
    }
}
