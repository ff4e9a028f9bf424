/*
 * Mutable record of one dog's registry details: names, gender, breed, owners and member numbers,
 * pedigree and file numbers, joint and DNA results, show and test results, the payDna, payFy and
 * payHd values, and several time values. Every field has a plain getter and setter that read or
 * replace it without conversion or checks. Most fields are strings. dogGenertions and threeNo are
 * int, and addData, modifiData and dogBirthday are long, so a value that was never set reads as 0
 * rather than null.
 */
package com.za.app.cab.pojo.personal;

public class CKUDogInformationModel {


    /**
     * birthCertificateRegNum : string
     * breedingQualifi : string
     * coatTexture : string
     * colorMark : string
     * delTag : string
     * dna : string
     * dogCnName : string
     * dogEgName : string
     * dogGender : string
     * dogGenertions : 0
     * dogOwner : string
     * dogType : string
     * elbowJointIdentifiResult : string
     * fileNum : string
     * hipJointIdentifiResult : string
     * id : string
     * identifiSign : string
     * memberNum : string
     * oldStudbookNum : string
     * payFy : string
     * pedigreeNum : string
     * printType : string
     * secondOwenrMemberNum : string
     * showLevel : string
     * showResult : string
     * specialMark : string
     * testLevel : string
     * testScore : string
     * threeNo : 0
     */

    /**
     * 出生证号
     */
    private String birthCertificateRegNum;
    /**
     * 繁育资质
     */
    private String breedingQualifi;
    /**
     * 毛发质地
     */
    private String coatTexture;
    /**
     * 颜色标记
     */
    private String colorMark;
    /**
     * 狗只状态
     */
    private String delTag;
    /**
     * dna
     */
    private String dna;
    /**
     * 中文名
     */
    private String dogCnName;
    /**
     * 英文名
     */
    private String dogEgName;
    /**
     * 性别
     */
    private String dogGender;
    /**
     * 代数
     */
    private int dogGenertions;
    /**
     * 主人
     */
    private String dogOwner;
    /**
     * 犬种
     */
    private String dogType;
    /**
     * 肘关节
     */
    private String elbowJointIdentifiResult;
    /**
     * 档案编号
     */
    private String fileNum;
    /**
     * 髋关节检测
     */
    private String hipJointIdentifiResult;
    /**
     * 狗只id
     */
    private String id;
    /**
     * 识别标识
     */
    private String identifiSign;
    /**
     * 近交log
     */
    private String inbreedingSeal;
    /**
     * 近交系数
     */
    private String kinBreeding;
    /**
     * 会员号
     */
    private String memberNum;
    /**
     * 旧版编号
     */
    private String oldStudbookNum;
    /**
     * 血统编号
     */
    private String pedigreeNum;
    /**
     * 打印
     */
    private String printType;
    /**
     * 第二主人会员号
     */
    private String secondOwenrMemberNum;
    /**
     * 预展等级
     */
    private String showLevel;
    /**
     * 预展结果
     */
    private String showResult;
    /**
     * 特殊标记
     */
    private String specialMark;
    /**
     * 测试等级
     */
    private String testLevel;
    /**
     * 测试成绩
     */
    private String testScore;
    /**
     * 三代串标
     */
    private int threeNo;
    /**
     * dna
     */
    private String payDna;
    /**
     * fy
     */
    private String payFy;

    /**
     * hd
     */
    private String payHd;

    /**
     * 在国外的登记证
     */
    private String overseasRegCertifi;

    /**
     * 繁育人
     */
    private String breeder;

    /**
     * 第二主人
     */
    private String dogSecondOwenr;

    /**
     * 在csku的创建此记录的时间
     */
    private long addData;

    /**
     * 在csku的中信息修改的最后修改时间
     */
    private long modifiData;

    /**
     * 狗只的在csku类型
     */
    private String dogtype;

    /**
     * 狗只的生日
     */
    private long dogBirthday;

    /**
     * addData is a primitive long. An instance whose value was never set returns 0 here, so
     * callers cannot tell an unset time from a stored value of 0.
     */
    public long getAddData() {
        return addData;
    }

    public String getBirthCertificateRegNum() {
        return birthCertificateRegNum;
    }

    public String getBreeder() {
        return breeder;
    }

    public String getBreedingQualifi() {
        return breedingQualifi;
    }

    public String getCoatTexture() {
        return coatTexture;
    }

    public String getColorMark() {
        return colorMark;
    }

    public String getDelTag() {
        return delTag;
    }

    public String getDna() {
        return dna;
    }

    /**
     * Like addData, the birthday is a primitive long. It defaults to 0 when never set and can
     * never be null.
     */
    public long getDogBirthday() {
        return dogBirthday;
    }

    public String getDogCnName() {
        return dogCnName;
    }

    public String getDogEgName() {
        return dogEgName;
    }

    public String getDogGender() {
        return dogGender;
    }

    /**
     * dogGenertions is an int field. It reads as 0 until set, and this getter returns it
     * unchanged.
     */
    public int getDogGenertions() {
        return dogGenertions;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public String getDogSecondOwenr() {
        return dogSecondOwenr;
    }

    /**
     * This returns the dogType field. getDogtype below returns a separate dogtype field whose name
     * differs only in the case of one letter. The two values are independent, so writing one
     * leaves the other as it was.
     */
    public String getDogType() {
        return dogType;
    }

    /**
     * This reads the all-lowercase dogtype field, not the dogType field returned by getDogType.
     * Pick the accessor that matches the field that was actually filled.
     */
    public String getDogtype() {
        return dogtype;
    }

    public String getElbowJointIdentifiResult() {
        return elbowJointIdentifiResult;
    }

    public String getFileNum() {
        return fileNum;
    }

    public String getHipJointIdentifiResult() {
        return hipJointIdentifiResult;
    }

    public String getId() {
        return id;
    }

    public String getIdentifiSign() {
        return identifiSign;
    }

    /**
     * inbreedingSeal and kinBreeding have accessors even though they are not among the keys in the
     * sample listing above the fields. They are stored and returned like every other string here.
     */
    public String getInbreedingSeal() {
        return inbreedingSeal;
    }

    public String getKinBreeding() {
        return kinBreeding;
    }

    public String getMemberNum() {
        return memberNum;
    }

    /**
     * modifiData is also a primitive long that defaults to 0. Nothing in the class compares it
     * with addData or keeps the two in any order.
     */
    public long getModifiData() {
        return modifiData;
    }

    public String getOldStudbookNum() {
        return oldStudbookNum;
    }

    public String getOverseasRegCertifi() {
        return overseasRegCertifi;
    }

    /**
     * payDna, payFy and payHd are kept as plain strings. Nothing in this class reads them as
     * numbers or booleans, so their meaning is up to the code that fills and reads them.
     */
    public String getPayDna() {
        return payDna;
    }

    public String getPayFy() {
        return payFy;
    }

    public String getPayHd() {
        return payHd;
    }

    public String getPedigreeNum() {
        return pedigreeNum;
    }

    public String getPrintType() {
        return printType;
    }

    public String getSecondOwenrMemberNum() {
        return secondOwenrMemberNum;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getSpecialMark() {
        return specialMark;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public String getTestScore() {
        return testScore;
    }

    /**
     * threeNo is an int that reads as 0 until set. No range or meaning is enforced here.
     */
    public int getThreeNo() {
        return threeNo;
    }

    /**
     * Each setter stores exactly what it is given. There is no range check for the numeric ones
     * and no null check for the String ones, so a null overwrites any earlier value.
     */
    public void setAddData(long addData) {
        this.addData = addData;
    }

    public void setBirthCertificateRegNum(String birthCertificateRegNum) {
        this.birthCertificateRegNum = birthCertificateRegNum;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public void setBreedingQualifi(String breedingQualifi) {
        this.breedingQualifi = breedingQualifi;
    }

    public void setCoatTexture(String coatTexture) {
        this.coatTexture = coatTexture;
    }

    public void setColorMark(String colorMark) {
        this.colorMark = colorMark;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public void setDna(String dna) {
        this.dna = dna;
    }

    public void setDogBirthday(long dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogCnName(String dogCnName) {
        this.dogCnName = dogCnName;
    }

    public void setDogEgName(String dogEgName) {
        this.dogEgName = dogEgName;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    /**
     * Any int is accepted here, including negative numbers. Nothing bounds the generation count.
     */
    public void setDogGenertions(int dogGenertions) {
        this.dogGenertions = dogGenertions;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public void setDogSecondOwenr(String dogSecondOwenr) {
        this.dogSecondOwenr = dogSecondOwenr;
    }

    /**
     * This writes only the dogType field. The lowercase dogtype field is set separately through
     * setDogtype.
     */
    public void setDogType(String dogType) {
        this.dogType = dogType;
    }

    /**
     * This writes only the all-lowercase dogtype field, leaving the dogType field set by
     * setDogType untouched.
     */
    public void setDogtype(String dogtype) {
        this.dogtype = dogtype;
    }

    public void setElbowJointIdentifiResult(String elbowJointIdentifiResult) {
        this.elbowJointIdentifiResult = elbowJointIdentifiResult;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public void setHipJointIdentifiResult(String hipJointIdentifiResult) {
        this.hipJointIdentifiResult = hipJointIdentifiResult;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifiSign(String identifiSign) {
        this.identifiSign = identifiSign;
    }

    public void setInbreedingSeal(String inbreedingSeal) {
        this.inbreedingSeal = inbreedingSeal;
    }

    public void setKinBreeding(String kinBreeding) {
        this.kinBreeding = kinBreeding;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    /**
     * The new modification time is stored as given. Nothing checks it against addData, so a value
     * earlier than the creation time is accepted.
     */
    public void setModifiData(long modifiData) {
        this.modifiData = modifiData;
    }

    public void setOldStudbookNum(String oldStudbookNum) {
        this.oldStudbookNum = oldStudbookNum;
    }

    public void setOverseasRegCertifi(String overseasRegCertifi) {
        this.overseasRegCertifi = overseasRegCertifi;
    }

    public void setPayDna(String payDna) {
        this.payDna = payDna;
    }

    public void setPayFy(String payFy) {
        this.payFy = payFy;
    }

    public void setPayHd(String payHd) {
        this.payHd = payHd;
    }

    public void setPedigreeNum(String pedigreeNum) {
        this.pedigreeNum = pedigreeNum;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public void setSecondOwenrMemberNum(String secondOwenrMemberNum) {
        this.secondOwenrMemberNum = secondOwenrMemberNum;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public void setShowResult(String showResult) {
        this.showResult = showResult;
    }

    public void setSpecialMark(String specialMark) {
        this.specialMark = specialMark;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public void setTestScore(String testScore) {
        this.testScore = testScore;
    }

    public void setThreeNo(int threeNo) {
        this.threeNo = threeNo;
    }
}
