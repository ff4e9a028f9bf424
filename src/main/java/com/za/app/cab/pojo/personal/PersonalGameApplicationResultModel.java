/*
 * Carries a dog's registration and show record: dog and owner details as Strings, plus a list of
 * grading entries and a list of matches, each entry in its own nested bean. The class uses Gson's
 * SerializedName, and under Gson's default naming each field name is its JSON key, so the mix of
 * camelCase and snake_case names is the wire format itself. Gson leaves a list null when its key
 * is missing, so callers must check before iterating. Apart from the int ageGroup, dates, numbers
 * and IDs arrive and leave as text.
 */
package com.za.app.cab.pojo.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalGameApplicationResultModel {

    private String birth;
    private String breedName;
    private String breeder;
    private String ckuStudbookNum;
    private String color;
    private String dogName;
    private String dogOwner;
    /**
     * id_num, mobile_phone and user_name keep their snake_case because the field name is the key.
     * Renaming one changes the JSON mapping unless a SerializedName with the old name is added.
     */
    private String id_num;
    /**
     * This field is exposed only through getIdentification and setIdentification. Gson reads and
     * writes the field directly, so its JSON key stays microchipNo whatever the accessors are
     * called.
     */
    private String microchipNo;
    private String mobile_phone;
    private String remark;
    private String userNo;
    private String user_name;
    /**
     * The annotation value equals the field name, so it fixes the key: the Java field can be
     * renamed and the JSON key gradeList still maps to it.
     */
    @SerializedName("gradeList")
    private List<GradeListBean> gradeList;
    /**
     * Same as gradeList above: the annotation keeps the key matchList fixed if the field is
     * renamed.
     */
    @SerializedName("matchList")
    private List<MatchListBean> matchList;

    public String getBirth() {
        return birth;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getBreeder() {
        return breeder;
    }

    public String getCkuStudbookNum() {
        return ckuStudbookNum;
    }

    public String getColor() {
        return color;
    }

    public String getDogName() {
        return dogName;
    }

    public String getDogOwner() {
        return dogOwner;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public String getId_num() {
        return id_num;
    }

    public String getIdentification() {
        return microchipNo;
    }

    public List<MatchListBean> getMatchList() {
        return matchList;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public void setBreeder(String breeder) {
        this.breeder = breeder;
    }

    public void setCkuStudbookNum(String ckuStudbookNum) {
        this.ckuStudbookNum = ckuStudbookNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setDogOwner(String dogOwner) {
        this.dogOwner = dogOwner;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public void setIdentification(String microchipNo) {
        this.microchipNo = microchipNo;
    }

    public void setMatchList(List<MatchListBean> matchList) {
        this.matchList = matchList;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * One grading entry. ageGroup is its only int and reads 0 when missing. Every other value,
     * including the credits and the starting and ending data, is a raw String that reads null when
     * missing.
     */
    public static class GradeListBean {

        private int ageGroup;
        private String bis;
        private String bow;
        private String cacib;
        private String catalogueNum;
        private String cc;
        private String currentCredits;
        private String endingData;
        private String judge;
        private String showName;
        private String showSystem;
        private String startingData;

        public int getAgeGroup() {
            return ageGroup;
        }

        public String getBis() {
            return bis;
        }

        public String getBow() {
            return bow;
        }

        public String getCacib() {
            return cacib;
        }

        public String getCatalogueNum() {
            return catalogueNum;
        }

        public String getCc() {
            return cc;
        }

        public String getCurrentCredits() {
            return currentCredits;
        }

        public String getEndingData() {
            return endingData;
        }

        public String getJudge() {
            return judge;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowSystem() {
            return showSystem;
        }

        public String getStartingData() {
            return startingData;
        }

        public void setAgeGroup(int ageGroup) {
            this.ageGroup = ageGroup;
        }

        public void setBis(String bis) {
            this.bis = bis;
        }

        public void setBow(String bow) {
            this.bow = bow;
        }

        public void setCacib(String cacib) {
            this.cacib = cacib;
        }

        public void setCatalogueNum(String catalogueNum) {
            this.catalogueNum = catalogueNum;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public void setCurrentCredits(String currentCredits) {
            this.currentCredits = currentCredits;
        }

        public void setEndingData(String endingData) {
            this.endingData = endingData;
        }

        public void setJudge(String judge) {
            this.judge = judge;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowSystem(String showSystem) {
            this.showSystem = showSystem;
        }

        public void setStartingData(String startingData) {
            this.startingData = startingData;
        }
    }

    /**
     * One match entry with three snake_case Strings. Their Java names are the JSON keys, so
     * renaming a field needs a SerializedName to keep its key.
     */
    public static class MatchListBean {

        private String main_game_name;
        private String show_location;
        private String show_name;

        public String getMain_game_name() {
            return main_game_name;
        }

        public String getShow_location() {
            return show_location;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setMain_game_name(String main_game_name) {
            this.main_game_name = main_game_name;
        }

        public void setShow_location(String show_location) {
            this.show_location = show_location;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }
    }
}
