/*
 * Carries the data for a renewal share view: an HTML rule text, a share code, a share URL, a top
 * image string and a list of shared entries. Each entry records a member code, member type, name,
 * payment date, payment status and register date, all as strings. The class only stores these
 * values; nothing is parsed, checked or derived here.
 */
package com.za.app.cab.business.member.bean;

import java.util.List;

public class RenewShareBean {
    /**
     * The rule text is kept as a raw HTML string. This class neither escapes it nor renders it.
     */
    private String activityRuleHtml;
    private String shareCode;
    /**
     * The list is stored and returned by reference and is null until setShareList is called, so
     * callers must check for null and for an empty list.
     */
    private List<ShareListBean> shareList;
    private String shareTopImage;

    public String getActivityRuleHtml() {
        return activityRuleHtml;
    }

    /**
     * Although this field is declared between methods, it is an ordinary instance field with its
     * own getter and setter.
     */
    private String shareUrl;

    public String getShareCode() {
        return shareCode;
    }

    public List<ShareListBean> getShareList() {
        return shareList;
    }

    public String getShareTopImage() {
        return shareTopImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setActivityRuleHtml(String activityRuleHtml) {
        this.activityRuleHtml = activityRuleHtml;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareList(List<ShareListBean> shareList) {
        this.shareList = shareList;
    }

    public void setShareTopImage(String shareTopImage) {
        this.shareTopImage = shareTopImage;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Holds one entry of the share list. Every field is a String, and none is checked or converted
     * here.
     */
    public static class ShareListBean {


        private String memberCode;
        private String memberType;
        private String name;
        /**
         * Payment and register dates are unparsed strings, as is the payment status. Sorting or
         * comparing by date requires parsing them first, because string order only matches date
         * order for some formats.
         */
        private String paymentDate;
        private String paymentStatus;
        private String registerDate;

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getName() {
            return name;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }
    }
}
