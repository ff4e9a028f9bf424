/*
 * Holds one dog's record as 25 string fields and moves it between Android components through
 * Parcelable. Gson annotations rename two fields so JSON keys map onto them. writeToParcel and the
 * Parcel constructor must use the same field order, because a Parcel keeps no field names and each
 * readString simply takes the next value written. CREATOR is what Android uses to rebuild an
 * instance, or to allocate arrays of it, when reading from a Parcel.
 */
package com.za.app.cab.pojo.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomePageCKUDogModel implements Parcelable {
    private String breeder;
    private String breedingQualifi;
    /**
     * Gson reads the JSON key dogtype into chineseName; the separate dogType field below keeps the
     * key dogType, and since Gson matches names with exact case, the two keys do not collide.
     */
    @SerializedName("dogtype")
    private String chineseName;
    private String coatTexture;
    private String colorMark;
    private String dna;
    /**
     * Birthday, test score and the other values are plain strings, so no date or number parsing
     * happens here or in the Parcel round trip.
     */
    private String dogBirthday;
    private String dogCritique;
    private String dogEgName;
    private String dogGender;
    private String dogOwner;
    private String dogSecondOwenr;
    private String dogType;
    private String elbowJointIdentifiResult;
    /**
     * The JSON key typeEgName fills englishName; Java code still reaches it through getEnglishName
     * and setEnglishName.
     */
    @SerializedName("typeEgName")
    private String englishName;
    private String fPedigreeNum;
    private String fciCode;
    private String hipJointIdentifiResult;
    private String id;
    private String identifiSign;
    private String mPedigreeNum;
    private String overseasRegCertifi;
    private String pedigreeNum;
    private String testScore;
    private String birthCertificateRegNum;

    /**
     * Declared explicitly because the Parcel constructor below removes Java's implicit default
     * constructor; new HomePageCKUDogModel() stays available and gives an instance whose fields
     * are all null.
     */
    public HomePageCKUDogModel() {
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

    public String getChineseName() {
        return chineseName;
    }

    public String getCoatTexture() {
        return coatTexture;
    }

    public String getColorMark() {
        return colorMark;
    }

    public String getDna() {
        return dna;
    }

    public String getDogBirthday() {
        return dogBirthday;
    }

    public String getDogCritique() {
        return dogCritique;
    }

    public String getDogEgName() {
        return dogEgName;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public String getDogSecondOwenr() {
        return dogSecondOwenr;
    }

    public String getDogType() {
        return dogType;
    }

    public String getElbowJointIdentifiResult() {
        return elbowJointIdentifiResult;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFciCode() {
        return fciCode;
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

    public String getOverseasRegCertifi() {
        return overseasRegCertifi;
    }

    public String getPedigreeNum() {
        return pedigreeNum;
    }

    public String getTestScore() {
        return testScore;
    }

    public String getfPedigreeNum() {
        return fPedigreeNum;
    }

    public String getmPedigreeNum() {
        return mPedigreeNum;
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

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setCoatTexture(String coatTexture) {
        this.coatTexture = coatTexture;
    }

    public void setColorMark(String colorMark) {
        this.colorMark = colorMark;
    }

    public void setDna(String dna) {
        this.dna = dna;
    }

    public void setDogBirthday(String dogBirthday) {
        this.dogBirthday = dogBirthday;
    }

    public void setDogCritique(String dogCritique) {
        this.dogCritique = dogCritique;
    }

    public void setDogEgName(String dogEgName) {
        this.dogEgName = dogEgName;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public void setDogSecondOwenr(String dogSecondOwenr) {
        this.dogSecondOwenr = dogSecondOwenr;
    }

    public void setDogType(String dogType) {
        this.dogType = dogType;
    }

    public void setElbowJointIdentifiResult(String elbowJointIdentifiResult) {
        this.elbowJointIdentifiResult = elbowJointIdentifiResult;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFciCode(String fciCode) {
        this.fciCode = fciCode;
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

    public void setOverseasRegCertifi(String overseasRegCertifi) {
        this.overseasRegCertifi = overseasRegCertifi;
    }

    public void setPedigreeNum(String pedigreeNum) {
        this.pedigreeNum = pedigreeNum;
    }

    public void setTestScore(String testScore) {
        this.testScore = testScore;
    }

    public void setfPedigreeNum(String fPedigreeNum) {
        this.fPedigreeNum = fPedigreeNum;
    }

    public void setmPedigreeNum(String mPedigreeNum) {
        this.mPedigreeNum = mPedigreeNum;
    }

    /**
     * Returns 0 because no field is a file descriptor; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 25 fields in a fixed order that the Parcel constructor reads back one by one. A
     * new field must go at the same position in both places, or every later read shifts onto the
     * wrong field. flags is not consulted because no nested Parcelable is written. A null string
     * is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.breeder);
        dest.writeString(this.breedingQualifi);
        dest.writeString(this.chineseName);
        dest.writeString(this.coatTexture);
        dest.writeString(this.colorMark);
        dest.writeString(this.dna);
        dest.writeString(this.dogBirthday);
        dest.writeString(this.dogCritique);
        dest.writeString(this.dogEgName);
        dest.writeString(this.dogGender);
        dest.writeString(this.dogOwner);
        dest.writeString(this.dogSecondOwenr);
        dest.writeString(this.dogType);
        dest.writeString(this.elbowJointIdentifiResult);
        dest.writeString(this.englishName);
        dest.writeString(this.fPedigreeNum);
        dest.writeString(this.fciCode);
        dest.writeString(this.hipJointIdentifiResult);
        dest.writeString(this.id);
        dest.writeString(this.identifiSign);
        dest.writeString(this.mPedigreeNum);
        dest.writeString(this.overseasRegCertifi);
        dest.writeString(this.pedigreeNum);
        dest.writeString(this.testScore);
        // Written last to match its last read in the Parcel constructor, although its getter comes
        // first among the accessors.
        dest.writeString(this.birthCertificateRegNum);
    }

    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel wrote them; the
     * first readString yields breeder and the fifteenth yields englishName. Outside this package
     * and subclasses it is reachable only through CREATOR.
     */
    protected HomePageCKUDogModel(Parcel in) {
        this.breeder = in.readString();
        this.breedingQualifi = in.readString();
        this.chineseName = in.readString();
        this.coatTexture = in.readString();
        this.colorMark = in.readString();
        this.dna = in.readString();
        this.dogBirthday = in.readString();
        this.dogCritique = in.readString();
        this.dogEgName = in.readString();
        this.dogGender = in.readString();
        this.dogOwner = in.readString();
        this.dogSecondOwenr = in.readString();
        this.dogType = in.readString();
        this.elbowJointIdentifiResult = in.readString();
        this.englishName = in.readString();
        this.fPedigreeNum = in.readString();
        this.fciCode = in.readString();
        this.hipJointIdentifiResult = in.readString();
        this.id = in.readString();
        this.identifiSign = in.readString();
        this.mPedigreeNum = in.readString();
        this.overseasRegCertifi = in.readString();
        this.pedigreeNum = in.readString();
        this.testScore = in.readString();
        this.birthCertificateRegNum = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field when unmarshalling; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<HomePageCKUDogModel> CREATOR = new Parcelable.Creator<HomePageCKUDogModel>() {
        @Override
        public HomePageCKUDogModel createFromParcel(Parcel source) {
            return new HomePageCKUDogModel(source);
        }

        @Override
        public HomePageCKUDogModel[] newArray(int size) {
            return new HomePageCKUDogModel[size];
        }
    };
}
