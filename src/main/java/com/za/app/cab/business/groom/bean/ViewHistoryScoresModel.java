/*
 * Stores one past show result as three String fields (a grade, a breed and a show level) in a
 * Serializable bean with plain accessors and no conversion.
 */
package com.za.app.cab.business.groom.bean;

import java.io.Serializable;

public class ViewHistoryScoresModel implements Serializable {
    /**
     * The grade is text rather than a number, so any arithmetic on it needs parsing first.
     */
    private String grade;
    private String showDogBreed;
    private String showLevel;

    public String getGrade() {
        return this.grade;
    }

    public String getShowDogBreed() {
        return this.showDogBreed;
    }

    public String getShowLevel() {
        return this.showLevel;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setShowDogBreed(String showDogBreed) {
        this.showDogBreed = showDogBreed;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }
}
