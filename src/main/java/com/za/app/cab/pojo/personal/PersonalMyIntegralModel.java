/*
 * Holds one points record: int counters with a type, an unparsed createTime and remarks, exposed
 * through plain getters and setters with no checks.
 */
package com.za.app.cab.pojo.personal;

public class PersonalMyIntegralModel {
    /**
     * ceiling, oneTask, points and total are independent ints that read 0 when unset. The class
     * enforces no relation between them, for example between points and ceiling.
     */
    private int ceiling;
    private String createTime;
    private int oneTask;
    private int points;
    private int total;
    /**
     * A plain int with no enum or range check, so any number is accepted.
     */
    private int type;
    private String remarks;

    public int getCeiling() {
        return ceiling;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOneTask() {
        return oneTask;
    }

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

    public void setCeiling(int ceiling) {
        this.ceiling = ceiling;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOneTask(int oneTask) {
        this.oneTask = oneTask;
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
