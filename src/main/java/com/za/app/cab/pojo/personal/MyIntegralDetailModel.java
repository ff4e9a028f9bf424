/*
 * One entry in a points history: the creation time as a string, the creating user's id, the points
 * for this entry, remarks, a remaining total and an int type. Each field is read and replaced
 * through plain accessors.
 */
package com.za.app.cab.pojo.personal;

public class MyIntegralDetailModel {

    /**
     * createTime : 0
     * createUser : 0
     * points : 0
     * remarks : string
     * total : 0
     * type : 0
     */
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建用户id
     */
    private int createUser;
    /**
     * 积分
     */
    private int points;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 当前账户或业务剩余积分
     */
    private int total;
    /**
     * 类型
     */
    private int type;

    /**
     * createTime is a String even though the sample key listing shows 0. Nothing here converts it
     * to a number or a date.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    /**
     * points and total are independent ints. Nothing derives total from points, so setting points
     * to 5 leaves total unchanged, and both default to 0.
     */
    public int getPoints() {
        return points;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
