/*
 * Pairs a breed's Chinese name with its breed code as two strings. Nothing links or validates
 * them, and unset values read as null.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class StudDogCategoryBean {

    /**
     * breedCnName : 犬种名
     * dogBreedCode : 犬种类
     */

    private String breedCnName;
    private String dogBreedCode;

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getDogBreedCode() {
        return dogBreedCode;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
    }

    public void setDogBreedCode(String dogBreedCode) {
        this.dogBreedCode = dogBreedCode;
    }
}
