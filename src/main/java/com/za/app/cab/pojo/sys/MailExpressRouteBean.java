/*
 * Shipment tracking record: a mail number, an order id and a list of LogisticsInfoBean route
 * steps, each holding an address, a time, an opcode and a remark as plain text. All members are
 * getter and setter pairs, so route order and content are kept exactly as they were set.
 */
package com.za.app.cab.pojo.sys;

import java.util.List;

public class MailExpressRouteBean {
    private String mailno;
    private String orderiId;
    /**
     * Null until setRoutes is called; callers must check before iterating.
     */
    private List<LogisticsInfoBean> routes;

    public String getMailno() {
        return mailno;
    }

    public String getOrderiId() {
        return orderiId;
    }

    /**
     * Hands back the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<LogisticsInfoBean> getRoutes() {
        return routes;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setOrderiId(String orderiId) {
        this.orderiId = orderiId;
    }

    public void setRoutes(List<LogisticsInfoBean> routes) {
        this.routes = routes;
    }


    /**
     * Static nested, so a step can be built and stored without any outer MailExpressRouteBean
     * instance.
     */
    public static class LogisticsInfoBean {

        /**
         * 地点
         */
        private String accept_address;
        /**
         * 时间
         */
        private String accept_time;
        /**
         * 状态
         */
        private String opcode;
        /**
         * 信息
         */
        private String remark;

        public String getAccept_address() {
            return accept_address;
        }

        /**
         * The time comes back as the same text that was set, with no parsing into a date.
         */
        public String getAccept_time() {
            return accept_time;
        }

        public String getOpcode() {
            return opcode;
        }

        public String getRemark() {
            return remark;
        }

        public void setAccept_address(String accept_address) {
            this.accept_address = accept_address;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public void setOpcode(String opcode) {
            this.opcode = opcode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
