/*
 * Carries a list of per-dog scoring rows plus one scoreType for the whole result; the class only
 * stores values, with no sorting, filtering or ranking of the rows.
 */
package com.za.app.cab.business.game.bean;

import java.util.List;

public class GameScoreBean {
    private List<ListBean> list;
    /**
     * Independent of each row's own scoreType field; setting one never changes the other.
     */
    private String scoreType;

    /**
     * Returns the stored reference as is; it is null until setList is called, so callers must
     * handle null as well as an empty list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getScoreType() {//得分优秀类型（最优排名）
        return scoreType;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * One scoring row; every field is a String except year, so a row that was never filled in has
     * null text fields but year 0.
     */
    public static class ListBean {
        private String dogBreedNameCn;//	犬种中文名
        private String dogBreedNameEn;//	犬种英文名
        private String dogGender;//	狗性别
        private String dogName;//	狗名字
        private String dogOwner;//	狗主人
        private String kennlCnName;//	得分排名犬舍中文名
        private String kennlEnName;//	得分排名犬舍英文名
        private String pedigreeCertified;//血统证书犬舍中文名
        /**
         * Kept as text, so if two scores are compared as strings they order character by
         * character: "9" sorts after "10".
         */
        private String score;//得分
        private String scoreType;//得分评等(优秀、良、及格)
        /**
         * Primitive int, so a value that was never set reads as 0 rather than null; check for 0
         * wherever the year may be absent.
         */
        private int year;//	按照得分排名所属年份

        public String getDogBreedNameCn() {
            return dogBreedNameCn;
        }

        public String getDogBreedNameEn() {
            return dogBreedNameEn;
        }

        public String getDogGender() {
            return dogGender;
        }

        public String getDogName() {
            return dogName;
        }

        public String getDogOwner() {
            return dogOwner;
        }

        public String getKennlCnName() {
            return kennlCnName;
        }

        public String getKennlEnName() {
            return kennlEnName;
        }

        public String getPedigreeCertified() {
            return pedigreeCertified;
        }

        public String getScore() {
            return score;
        }

        /**
         * Returns this row's own rating, not the scoreType held on the enclosing GameScoreBean.
         */
        public String getScoreType() {
            return scoreType;
        }

        public int getYear() {
            return year;
        }

        public void setDogBreedNameCn(String dogBreedNameCn) {
            this.dogBreedNameCn = dogBreedNameCn;
        }

        public void setDogBreedNameEn(String dogBreedNameEn) {
            this.dogBreedNameEn = dogBreedNameEn;
        }

        public void setDogGender(String dogGender) {
            this.dogGender = dogGender;
        }

        public void setDogName(String dogName) {
            this.dogName = dogName;
        }

        public void setDogOwner(String dogOwner) {
            this.dogOwner = dogOwner;
        }

        public void setKennlCnName(String kennlCnName) {
            this.kennlCnName = kennlCnName;
        }

        public void setKennlEnName(String kennlEnName) {
            this.kennlEnName = kennlEnName;
        }

        public void setPedigreeCertified(String pedigreeCertified) {
            this.pedigreeCertified = pedigreeCertified;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreType(String scoreType) {
            this.scoreType = scoreType;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
