/*
 * Holds one dog's details as strings plus a boolean selection flag; fields have no validation and
 * start null, the flag false. NoThoroughDogInformationFragment keeps a list of these, picks each
 * item's tap action from studDogState and studDogId, and toggles the flag in multi-select mode.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class ThoroughDogInformationBean {

    private String age;
    private String ageOneToTen;
    private String city;
    private String dogBreed;
    private String gender;
    private String id;
    private String nickname;
    private String noseCode;
    private String pedigreeCertifiedCode;
    private String studDogCoverImg;
    /**
     * When the state does not match the fragment's label, a null or empty value here makes the
     * fragment pass action code "2" instead of "1".
     */
    private String studDogId;
    /**
     * The fragment compares this with a fixed state label to decide which action an item tap
     * offers.
     */
    private String studDogState;
    private String dogName;
    /**
     * Local selection flag, false by default; the fragment flips it on each accepted tap and also
     * counts checked items in its own selectedCount, so the two must change together.
     */
    private boolean isChecked;

    public String getAge() {
        return age;
    }

    public String getAgeOneToTen() {
        return ageOneToTen;
    }

    public String getCity() {
        return city;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogName() {
        return dogName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNoseCode() {
        return noseCode;
    }

    public String getPedigreeCertifiedCode() {
        return pedigreeCertifiedCode;
    }

    public String getStudDogCoverImg() {
        return studDogCoverImg;
    }

    public String getStudDogId() {
        return studDogId;
    }

    public String getStudDogState() {
        return studDogState;
    }

    /**
     * The getter is isChecked() and the setter setChecked(), so JavaBeans tools see a property
     * named checked rather than isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeOneToTen(String ageOneToTen) {
        this.ageOneToTen = ageOneToTen;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoseCode(String noseCode) {
        this.noseCode = noseCode;
    }

    public void setPedigreeCertifiedCode(String pedigreeCertifiedCode) {
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
    }

    public void setStudDogCoverImg(String studDogCoverImg) {
        this.studDogCoverImg = studDogCoverImg;
    }

    public void setStudDogId(String studDogId) {
        this.studDogId = studDogId;
    }

    public void setStudDogState(String studDogState) {
        this.studDogState = studDogState;
    }
}
