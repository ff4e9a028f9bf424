/*
 * Pairs a token and a club type string with their User; because it is Serializable, User and
 * User.AddressBean must stay Serializable too.
 */
package com.za.app.cab.pojo.sys;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String clubType;
    private String token;
    private User user;

    public String getClubType() {
        return clubType;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public void setClubType(String clubType) {
        this.clubType = clubType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }


}
