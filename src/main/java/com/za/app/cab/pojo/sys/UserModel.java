/*
 * Gson-mapped user record that gathers identity, login, contact, membership, groomer, handler and
 * kennel fields in one flat object with plain getters and setters. Fields carrying @SerializedName
 * are read and written under the given JSON key whatever naming policy the Gson instance uses,
 * while unannotated fields follow that policy. The threeLoginType key is bound to a UserLoginType
 * enum, and toString renders a subset of the fields as text. Unlike User, this class is not
 * Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.za.app.cab.pojo.sys;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息实体类
 * id String 用户id（非登录名）
 * showId String 展示用id
 * name String 姓名
 * username String 用户名即登录名
 * password String 密码
 * token String 登录标识，用于后续接口的身份验证
 * avatar String 头像
 * phone String 电话
 * email String 邮箱
 * fullyRegistered int 是否完成注册，0：未认证；1：已认证
 * isFemale int（0.男；1：女）
 * age String 年龄（保留字段）
 * addAess String 地址（保留字段）
 * hasPpsw Boolean 是否已设置支付密码
 */

public class UserModel {
    /**
     * Each annotation here repeats its field's own name except the one on userLoginType. The
     * annotations still pin these keys if the Gson naming policy is changed.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("showId")
    private String showId;
    /**
     * userName and username, declared further down, are separate fields with separate accessors,
     * getUserName and getUsername. Under Gson's default identity naming they bind to the JSON keys
     * userName and username respectively, and neither one fills the other.
     */
    private String userName;
    @SerializedName("name")
    private String name;
    @SerializedName("realName")
    private String realName;
    private String password;
    @SerializedName("token")
    private String token;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    /**
     * A JSON object without fullyRegistered leaves this int at 0, the same value the class comment
     * gives for an unverified user.
     */
    @SerializedName("fullyRegistered")
    private int fullyRegistered;
    /**
     * Stored as an int, not a boolean, with accessors getIsFemale and setIsFemale; a missing key
     * leaves 0.
     */
    @SerializedName("isFemale")
    private int isFemale;
    @SerializedName("age")
    private String age;
    @SerializedName("addAess")
    private String addAess;
    /**
     * Unannotated long that stays 0 until setLoginTime is called; no member of this class sets it.
     */
    private long loginTime;
    /**
     * With Gson's default enum handling, the threeLoginType value is matched against constant
     * names such as wx or cku_dc, not against UserLoginType.getValue(). A number like 2 or an
     * unknown name therefore leaves this field null, and on output the constant name is written,
     * not its int value.
     */
    @SerializedName("threeLoginType")
    private UserLoginType userLoginType;
    /**
     * A missing hasPpsw key leaves false, the same as an explicit false.
     */
    @SerializedName("hasPpsw")
    private boolean hasPpsw;
    @SerializedName("vipNum")
    private String vipNum;
    private String username;
    /**
     * Unannotated int that defaults to 0; it has the same name and type as the memberType field in
     * User.
     */
    private int memberType;
    @SerializedName("memberName")
    private String memberName;
    private String memberNum;
    /**
     * memberEndDate, groomerEndDate and expireDays are strings that are never parsed here; an
     * unset one stays null.
     */
    private String memberEndDate;// 展示到期
    private String groomerEndDate;// 美容师到期
    private String expireDays;// 剩余天数

    /*社区响应中增加的返回内容*/
    private String clubType;// 所属俱乐部标识
    private String groomerType;// 美容师标识
    private String groomerCertificateLevel;// 社区 美容证号
    private String groomerCertificateLevelDesc;// 美容证描述
    private String handlerCertificateLevel;// 挑犬师证号
    private String handlerCertificateLevelDesc;// 挑犬师证描述
    private String dogRaceFlagDesc;
    private String dogRankingFlagDesc;// 犬赛排名
    private String groomerDiplomaLevel;// 美容文凭号
    private String groomerRemarks;// 美容师评语
    private String kennelCode;// 犬舍编号
    private String kennelName;
    private String kennelNameEn;
    private String kennelType;// 犬舍类型
    private String kennelFciCode;// FCI编号
    private String kennelFciName;// FCI名字
    private String kennelLevel;
    private String kennelLevelDesc;
    private String kennelEndTime;// 犬舍到期时间
    private String paymentState;// 支付状态，1-未支付；2-已支付
    /**
     * An int, so a missing JSON key leaves 0.
     */
    private int cardType;

    /**
     * Gson uses this no-arg constructor when one exists, so any key absent from the JSON leaves
     * the field at its Java default: null, 0 or false.
     */
    public UserModel() {
    }

    public String getAddAess() {
        return addAess;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCardType() {
        return cardType;
    }

    public String getClubType() {
        return clubType;
    }

    public String getDogRaceFlagDesc() {
        return dogRaceFlagDesc;
    }

    public String getDogRankingFlagDesc() {
        return dogRankingFlagDesc;
    }

    public String getEmail() {
        return email;
    }

    public String getExpireDays() {
        return expireDays;
    }

    public int getFullyRegistered() {
        return fullyRegistered;
    }

    public String getGroomerCertificateLevel() {
        return groomerCertificateLevel;
    }

    public String getGroomerCertificateLevelDesc() {
        return groomerCertificateLevelDesc;
    }

    public String getGroomerDiplomaLevel() {
        return groomerDiplomaLevel;
    }

    public String getGroomerEndDate() {
        return groomerEndDate;
    }

    public String getGroomerRemarks() {
        return groomerRemarks;
    }

    public String getGroomerType() {
        return groomerType;
    }

    public String getHandlerCertificateLevel() {
        return handlerCertificateLevel;
    }

    public String getHandlerCertificateLevelDesc() {
        return handlerCertificateLevelDesc;
    }

    public String getId() {
        return id;
    }

    public int getIsFemale() {
        return isFemale;
    }

    public String getKennelCode() {
        return kennelCode;
    }

    public String getKennelEndTime() {
        return kennelEndTime;
    }

    public String getKennelFciCode() {
        return kennelFciCode;
    }

    public String getKennelFciName() {
        return kennelFciName;
    }

    public String getKennelLevel() {
        return kennelLevel;
    }

    public String getKennelLevelDesc() {
        return kennelLevelDesc;
    }

    public String getKennelName() {
        return kennelName;
    }

    public String getKennelNameEn() {
        return kennelNameEn;
    }

    public String getKennelType() {
        return kennelType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getMemberEndDate() {
        return memberEndDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getShowId() {
        return showId;
    }

    public String getToken() {
        return token;
    }

    /**
     * May return null when the key was missing or did not name a constant. Switching on a null
     * enum throws NullPointerException, so check for null first.
     */
    public UserLoginType getUserLoginType() {
        return userLoginType;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Reads the lower-case username field, not userName; the two hold different values unless both
     * are set alike.
     */
    public String getUsername() {
        return username;
    }

    public String getVipNum() {
        return vipNum;
    }

    public boolean isHasPpsw() {
        return hasPpsw;
    }

    public void setAddAess(String addAess) {
        this.addAess = addAess;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setClubType(String clubType) {
        this.clubType = clubType;
    }

    public void setDogRaceFlagDesc(String dogRaceFlagDesc) {
        this.dogRaceFlagDesc = dogRaceFlagDesc;
    }

    public void setDogRankingFlagDesc(String dogRankingFlagDesc) {
        this.dogRankingFlagDesc = dogRankingFlagDesc;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpireDays(String expireDays) {
        this.expireDays = expireDays;
    }

    public void setFullyRegistered(int fullyRegistered) {
        this.fullyRegistered = fullyRegistered;
    }

    public void setGroomerCertificateLevel(String groomerCertificateLevel) {
        this.groomerCertificateLevel = groomerCertificateLevel;
    }

    public void setGroomerCertificateLevelDesc(String groomerCertificateLevelDesc) {
        this.groomerCertificateLevelDesc = groomerCertificateLevelDesc;
    }

    public void setGroomerDiplomaLevel(String groomerDiplomaLevel) {
        this.groomerDiplomaLevel = groomerDiplomaLevel;
    }

    public void setGroomerEndDate(String groomerEndDate) {
        this.groomerEndDate = groomerEndDate;
    }

    public void setGroomerRemarks(String groomerRemarks) {
        this.groomerRemarks = groomerRemarks;
    }

    public void setGroomerType(String groomerType) {
        this.groomerType = groomerType;
    }

    public void setHandlerCertificateLevel(String handlerCertificateLevel) {
        this.handlerCertificateLevel = handlerCertificateLevel;
    }

    public void setHandlerCertificateLevelDesc(String handlerCertificateLevelDesc) {
        this.handlerCertificateLevelDesc = handlerCertificateLevelDesc;
    }

    public void setHasPpsw(boolean hasPpsw) {
        this.hasPpsw = hasPpsw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFemale(int isFemale) {
        this.isFemale = isFemale;
    }

    public void setKennelCode(String kennelCode) {
        this.kennelCode = kennelCode;
    }

    public void setKennelEndTime(String kennelEndTime) {
        this.kennelEndTime = kennelEndTime;
    }

    public void setKennelFciCode(String kennelFciCode) {
        this.kennelFciCode = kennelFciCode;
    }

    public void setKennelFciName(String kennelFciName) {
        this.kennelFciName = kennelFciName;
    }

    public void setKennelLevel(String kennelLevel) {
        this.kennelLevel = kennelLevel;
    }

    public void setKennelLevelDesc(String kennelLevelDesc) {
        this.kennelLevelDesc = kennelLevelDesc;
    }

    public void setKennelName(String kennelName) {
        this.kennelName = kennelName;
    }

    public void setKennelNameEn(String kennelNameEn) {
        this.kennelNameEn = kennelNameEn;
    }

    public void setKennelType(String kennelType) {
        this.kennelType = kennelType;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setMemberEndDate(String memberEndDate) {
        this.memberEndDate = memberEndDate;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Accepts null, which toString then prints as userLoginType=null.
     */
    public void setUserLoginType(UserLoginType userLoginType) {
        this.userLoginType = userLoginType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipNum(String vipNum) {
        this.vipNum = vipNum;
    }

    /**
     * Builds the text by string concatenation in field order. Fields declared up to memberName are
     * included, but username and memberType are skipped, and memberNum and every field after it
     * are left out.
     */
    @Override
    public String toString() {
        // A null String prints as the word null inside its quotes, for example showId='null'. id
        // is the only String without quotes, and userLoginType prints its constant name, for
        // example wx.
        return "UserModel{" +
                "id=" + id +
                ", showId='" + showId + '\'' +
                ", userName='" + userName + '\'' +
                ", name='" + name + '\'' +
                ", realName='" + realName + '\'' +
                ", password='" + password + '\'' +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", fullyRegistered=" + fullyRegistered +
                ", isFemale=" + isFemale +
                ", age='" + age + '\'' +
                ", addAess='" + addAess + '\'' +
                ", loginTime=" + loginTime +
                ", userLoginType=" + userLoginType +
                ", hasPpsw=" + hasPpsw +
                ", vipNum='" + vipNum + '\'' +
                ", memberName='" + memberName + '\'' +
                '}';
    }
}
