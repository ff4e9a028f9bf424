/*
 * Holds a user's binding state: club and code strings, a platform string, a list of per-club bind
 * entries and a WeChat bind flag. Unlike User and UserInfo, it is not Serializable.
 */
package com.za.app.cab.pojo.sys;

import java.util.List;

/**
 * 获取用户绑定信息
 */

public class UserBindBean {

    /**
     * club : 0021
     * sysClubBinds : [{"bindFlag":false,"club":"CKC"},{"bindFlag":false,"club":"CKU"}]
     * wechatBindFlag : false
     */

    private String club;
    private String code;
    private String platform;


    /**
     * 微信绑定俱乐部列表
     */
    private List<SysClubBindsBean> sysClubBinds;
    /**
     * 是否绑定了微信
     */
    private boolean wechatBindFlag;

    public String getClub() {
        return club;
    }

    public String getCode() {
        return code;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Returns the stored list itself, or null if it was never set; callers must handle both null
     * and an empty list.
     */
    public List<SysClubBindsBean> getSysClubBinds() {
        return sysClubBinds;
    }

    public boolean isWechatBindFlag() {
        return wechatBindFlag;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSysClubBinds(List<SysClubBindsBean> sysClubBinds) {
        this.sysClubBinds = sysClubBinds;
    }

    public void setWechatBindFlag(boolean wechatBindFlag) {
        this.wechatBindFlag = wechatBindFlag;
    }

    /**
     * Static nested, so entries can be built without an enclosing UserBindBean. Each entry pairs a
     * club string with its bind flag, which is false when unset.
     */
    public static class SysClubBindsBean {
        /**
         * bindFlag : false
         * club : CKC
         */
        /**
         * 是否绑定
         */
        private boolean bindFlag;
        private String club;

        public String getClub() {
            return club;
        }

        public boolean isBindFlag() {
            return bindFlag;
        }

        public void setBindFlag(boolean bindFlag) {
            this.bindFlag = bindFlag;
        }

        public void setClub(String club) {
            this.club = club;
        }
    }
}
