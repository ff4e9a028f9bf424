/*
 * Holds the age-group options for sub-shows, along with a flag saying whether the age group
 * changed. Each AgeGroupArrayBean pairs a sub-show's id, name and code with its list of age
 * groups, the one chosen, and checked and applied flags. toString on the outer class prints the
 * list through each bean's own toString.
 */
package com.za.app.cab.business.game.bean;

import java.util.List;

public class GameChooseSubModel {

    /**
     * The accessors are named isIsAgeGroupChange and setIsAgeGroupChange, and callers must use
     * those exact names.
     */
    private boolean isAgeGroupChange;
    /**
     * Null until set, and the getter hands back the same list without copying it.
     */
    private List<AgeGroupArrayBean> ageGroupArray;

    public boolean isIsAgeGroupChange() {
        return isAgeGroupChange;
    }

    public void setIsAgeGroupChange(boolean isAgeGroupChange) {
        this.isAgeGroupChange = isAgeGroupChange;
    }

    public List<AgeGroupArrayBean> getAgeGroupArray() {
        return ageGroupArray;
    }

    public void setAgeGroupArray(List<AgeGroupArrayBean> ageGroupArray) {
        this.ageGroupArray = ageGroupArray;
    }

    @Override
    public String toString() {
        return "GameChooseSubModel{" +
                "isAgeGroupChange=" + isAgeGroupChange +
                ", ageGroupArray=" + ageGroupArray +
                '}';
    }

    /**
     * A static nested class, so it can be built without an outer instance.
     */
    public static class AgeGroupArrayBean {

        private String childShowId;
        private String childShowName;
        private String childShowCode;
        /**
         * Both booleans default to false, and no method here changes one when the other changes.
         */
        private boolean isChecked;
        private boolean isApply;

        public boolean isApply() {
            return isApply;
        }

        public void setApply(boolean apply) {
            isApply = apply;
        }

        /**
         * Declared after the isApply accessors, but these are ordinary instance fields just like
         * those above.
         */
        private String ageGroupCode;
        private String chooseAgeGroup;
        /**
         * ageGroup holds all the options, while chooseAgeGroup holds a single string. The class
         * does not check that the chosen value appears in the list.
         */
        private List<String> ageGroup;

        public String getChildShowId() {
            return childShowId;
        }

        public void setChildShowId(String childShowId) {
            this.childShowId = childShowId;
        }

        public String getChildShowName() {
            return childShowName;
        }

        public void setChildShowName(String childShowName) {
            this.childShowName = childShowName;
        }

        public String getChildShowCode() {
            return childShowCode;
        }

        public void setChildShowCode(String childShowCode) {
            this.childShowCode = childShowCode;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getAgeGroupCode() {
            return ageGroupCode;
        }

        public void setAgeGroupCode(String ageGroupCode) {
            this.ageGroupCode = ageGroupCode;
        }

        public String getChooseAgeGroup() {
            return chooseAgeGroup;
        }

        public void setChooseAgeGroup(String chooseAgeGroup) {
            this.chooseAgeGroup = chooseAgeGroup;
        }

        public List<String> getAgeGroup() {
            return ageGroup;
        }

        public void setAgeGroup(List<String> ageGroup) {
            this.ageGroup = ageGroup;
        }

        /**
         * Prints all seven fields. A null list shows as "null" through string concatenation.
         */
        @Override
        public String toString() {
            return "AgeGroupArrayBean{" +
                    "childShowId='" + childShowId + '\'' +
                    ", childShowName='" + childShowName + '\'' +
                    ", childShowCode='" + childShowCode + '\'' +
                    ", isChecked=" + isChecked +
                    ", ageGroupCode='" + ageGroupCode + '\'' +
                    ", ageGroup=" + ageGroup +
                    ", chooseAgeGroup='" + chooseAgeGroup + '\'' +
                    ", isApply='" + isApply + '\'' +
                    '}';
        }
    }
}
