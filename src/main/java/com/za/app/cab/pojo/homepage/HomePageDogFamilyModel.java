/*
 * Groups up to fourteen DogBean records in fields dog1 through dog14, each with its own getter and
 * setter, and defines DogBean as a holder of nine strings. The slots are independent: setting one
 * never touches another, and an unset slot stays null. Setters keep the reference they are given,
 * so one DogBean object may sit in several slots. There is no list or index, so code that walks
 * all the dogs must call each accessor by name.
 */
package com.za.app.cab.pojo.homepage;

public class HomePageDogFamilyModel {

    /**
     * Fields are declared in text order (dog1, dog10 to dog14, then dog2 to dog9), not numeric
     * order; accessors go by name, so anyone adding or reading slots should check all fourteen
     * names rather than trust the declaration order.
     */
    private DogBean dog1;
    private DogBean dog10;
    private DogBean dog11;
    private DogBean dog12;
    private DogBean dog13;
    private DogBean dog14;
    private DogBean dog2;
    private DogBean dog3;
    private DogBean dog4;
    private DogBean dog5;
    private DogBean dog6;
    private DogBean dog7;
    private DogBean dog8;
    private DogBean dog9;

    /**
     * Returns the stored reference itself, so changes made to the returned DogBean show up in this
     * model.
     */
    public DogBean getDog1() {
        return dog1;
    }

    public DogBean getDog10() {
        return dog10;
    }

    public DogBean getDog11() {
        return dog11;
    }

    public DogBean getDog12() {
        return dog12;
    }

    public DogBean getDog13() {
        return dog13;
    }

    public DogBean getDog14() {
        return dog14;
    }

    public DogBean getDog2() {
        return dog2;
    }

    public DogBean getDog3() {
        return dog3;
    }

    public DogBean getDog4() {
        return dog4;
    }

    public DogBean getDog5() {
        return dog5;
    }

    public DogBean getDog6() {
        return dog6;
    }

    public DogBean getDog7() {
        return dog7;
    }

    public DogBean getDog8() {
        return dog8;
    }

    public DogBean getDog9() {
        return dog9;
    }

    public void setDog1(DogBean dog1) {
        this.dog1 = dog1;
    }

    public void setDog10(DogBean dog10) {
        this.dog10 = dog10;
    }

    public void setDog11(DogBean dog11) {
        this.dog11 = dog11;
    }

    public void setDog12(DogBean dog12) {
        this.dog12 = dog12;
    }

    public void setDog13(DogBean dog13) {
        this.dog13 = dog13;
    }

    public void setDog14(DogBean dog14) {
        this.dog14 = dog14;
    }

    public void setDog2(DogBean dog2) {
        this.dog2 = dog2;
    }

    public void setDog3(DogBean dog3) {
        this.dog3 = dog3;
    }

    public void setDog4(DogBean dog4) {
        this.dog4 = dog4;
    }

    public void setDog5(DogBean dog5) {
        this.dog5 = dog5;
    }

    public void setDog6(DogBean dog6) {
        this.dog6 = dog6;
    }

    public void setDog7(DogBean dog7) {
        this.dog7 = dog7;
    }

    public void setDog8(DogBean dog8) {
        this.dog8 = dog8;
    }

    public void setDog9(DogBean dog9) {
        this.dog9 = dog9;
    }

    /**
     * Static nested class, so a DogBean can be created without an outer HomePageDogFamilyModel
     * instance and shared across slots or models.
     */
    public static class DogBean {

        private String bloodline;
        private String color;
        /**
         * createDate is a plain string; no date parsing or format check happens here.
         */
        private String createDate;
        private String dogName;
        private String nameEn;
        /**
         * pedigreeCertified is text, not a boolean, so a caller must compare its value rather than
         * test it as true or false.
         */
        private String pedigreeCertified;
        private String picture;
        /**
         * showGrade and showLevel are separate strings, and nothing here enforces a link between
         * them.
         */
        private String showGrade;
        private String showLevel;

        public String getBloodline() {
            return bloodline;
        }

        public String getColor() {
            return color;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDogName() {
            return dogName;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getPedigreeCertified() {
            return pedigreeCertified;
        }

        public String getPicture() {
            return picture;
        }

        public String getShowGrade() {
            return showGrade;
        }

        public String getShowLevel() {
            return showLevel;
        }

        public void setBloodline(String bloodline) {
            this.bloodline = bloodline;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDogName(String dogName) {
            this.dogName = dogName;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setPedigreeCertified(String pedigreeCertified) {
            this.pedigreeCertified = pedigreeCertified;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setShowGrade(String showGrade) {
            this.showGrade = showGrade;
        }

        public void setShowLevel(String showLevel) {
            this.showLevel = showLevel;
        }
    }
}
