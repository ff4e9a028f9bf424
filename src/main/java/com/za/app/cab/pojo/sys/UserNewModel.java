/*
 * Carries the result of a third-party sign-in: a club string, newUserFlag, openId, token and a map
 * from string keys to User records. It is Serializable, so the map instance stored in thirdUser
 * and every User in it must be serializable as well.
 */
package com.za.app.cab.pojo.sys;

import java.io.Serializable;
import java.util.Map;

/**
 * 如果第三方登录的新用户，会返回此类。需要此类id，绑定第一方的登录信息
 */

public class UserNewModel implements Serializable {

    /**
     * club : (cab等)
     * newUserFlag : true/false
     */

    private String club;
    private boolean newUserFlag;
    private String openId;
    private Map<String, User> thirdUser;
    private String token;

    public String getClub() {
        return club;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Returns the stored map itself, or null when it is unset.
     */
    public Map<String, User> getThirdUser() {
        return thirdUser;
    }

    public String getToken() {
        return token;
    }

    public boolean isNewUserFlag() {
        return newUserFlag;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setNewUserFlag(boolean newUserFlag) {
        this.newUserFlag = newUserFlag;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setThirdUser(Map<String, User> thirdUser) {
        this.thirdUser = thirdUser;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
