/*
 * Groups breed entries under one group name. The outer object holds the group label and a list of
 * inner entries, and each entry carries a name, its own group label and a checked flag toggled
 * through setChecked.
 */
package com.za.app.cab.business.groom.bean;

import java.io.Serializable;
import java.util.List;

public class SelectBreedGroupModel implements Serializable {
    private String breedGroup;
    private List<SelectBreedModel> breedList;

    public String getBreedGroup() {
        return this.breedGroup;
    }

    public List<SelectBreedModel> getBreedList() {
        return this.breedList;
    }

    public void setBreedGroup(String breedGroup) {
        this.breedGroup = breedGroup;
    }

    public void setBreedList(List<SelectBreedModel> breedList) {
        this.breedList = breedList;
    }

    public class SelectBreedModel implements Serializable {
        /**
         * This is separate from the outer breedGroup, and nothing here keeps the two in step, so
         * each entry holds whatever was set on it.
         */
        private String breedGroup;
        private String breedName;
        private boolean isChecked;

        public SelectBreedModel() {
        }

        public String getBreedGroup() {
            return this.breedGroup;
        }

        public String getBreedName() {
            return this.breedName;
        }

        public boolean isChecked() {
            return this.isChecked;
        }

        public void setBreedGroup(String breedGroup) {
            this.breedGroup = breedGroup;
        }

        public void setBreedName(String breedName) {
            this.breedName = breedName;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }

        /**
         * For breedName Beagle, group Hound and unchecked, this yields
         * SelectBreedModel{breedName='Beagle', breedGroup='Hound', isChecked=false}.
         */
        public String toString() {
            return "SelectBreedModel{breedName='" + this.breedName + '\'' + ", breedGroup='" + this.breedGroup + '\'' + ", isChecked=" + this.isChecked + '}';
        }
    }
}
