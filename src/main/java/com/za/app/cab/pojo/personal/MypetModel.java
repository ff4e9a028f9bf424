/*
 * One pet record: name, breed id and typeName, birthday and home-arrival date each kept both as a
 * Long and as a string, avatar, sex, weight, owning user id, delete flag, and creation and update
 * times. Plain accessors read and replace each field. The fields are declared after most of the
 * accessors, which Java allows.
 */
package com.za.app.cab.pojo.personal;

public class MypetModel {

    /**
     * dogBirthday : 0
     * dogBirthdayStr : string
     * dogName : string
     * dogType : string
     * getHomeDate : 0
     * getHomeDateStr : string
     * avatar : string
     * createTime : 0
     * id : 0
     * pedigreeNum : string
     * sex : 0
     * typeName : string
     * updateTime : 0
     * userId : 0
     * weight : 0
     */

    public String getAvatar() {
        return avatar;
    }

    /**
     * createTime and updateTime are primitive longs. When never set, both read as 0, never null.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * deleteflag is an int that reads as 0 until set. No set of allowed values is enforced here.
     */
    public int getDeleteflag() {
        return deleteflag;
    }

    /**
     * dogBirthday is a boxed Long, so this may return null. Assigning the result straight to a
     * primitive long throws NullPointerException in that case, and the same holds for
     * getGetHomeDate and getWeight.
     */
    public Long getDogBirthday() {
        return dogBirthday;
    }

    /**
     * dogBirthdayStr is independent of dogBirthday. Setting one never updates the other, so
     * callers that change the birthday must set both if both are shown.
     */
    public String getDogBirthdayStr() {
        return dogBirthdayStr;
    }

    public String getDogName() {
        return dogName;
    }

    public String getDogType() {
        return dogType;
    }


    /**
     * The name comes from adding the get prefix to the field getHomeDate. Like dogBirthday, it
     * returns a boxed Long that can be null.
     */
    public Long getGetHomeDate() {
        return getHomeDate;
    }

    public String getGetHomeDateStr() {
        return getHomeDateStr;
    }

    public int getId() {
        return id;
    }

    public String getPedigreeNum() {
        return pedigreeNum;
    }

    /**
     * sex is an int with no range check. The field comment lists 0, 1 and 2, and an unset value
     * reads as 0.
     */
    public int getSex() {
        return sex;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * weight is a boxed Double, so it is null until set. Unboxing it without a null check throws
     * NullPointerException.
     */
    public Double getWeight() {
        return weight;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteflag(int deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setDogBirthday(Long dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogBirthdayStr(String dogBirthdayStr) {
        this.dogBirthdayStr = dogBirthdayStr;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setDogType(String dogType) {
        this.dogType = dogType;
    }

    public void setGetHomeDate(Long getHomeDate) {
        this.getHomeDate = getHomeDate;
    }

    public void setGetHomeDateStr(String getHomeDateStr) {
        this.getHomeDateStr = getHomeDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPedigreeNum(String pedigreeNum) {
        this.pedigreeNum = pedigreeNum;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
    /**
     * 狗只生日
     */
    private Long dogBirthday;
    /**
     * 狗只生日
     */
    private String dogBirthdayStr;
    /**
     * 狗只名字
     */
    private String dogName;
    /**
     * k区id
     */
    private String dogType;

    /**
     * 到家时间
     */
    private Long getHomeDate;

    /**
     * 到家时间
     */
    private String getHomeDateStr;

    /**
     * 狗只头像
     */
    private String avatar;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 标识
     */
    private int deleteflag;

    /**
     * 主键Id
     */
    private int id;

    /**
     * 血统证编号
     */
    private String pedigreeNum;

    /**
     * 狗只性别  0-未知 ，1-公 ，2-母
     */
    private int sex;

    /**
     * k区类型
     */
    private String typeName;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 所属用户
     */
    private int userId;

    /**
     * 狗只体重
     */
    private Double weight;

    /**
     * typeName is a separate field from dogType. Setting one does not change the other.
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
