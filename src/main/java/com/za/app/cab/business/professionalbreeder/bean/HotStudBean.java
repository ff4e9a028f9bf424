/*
 * Holds a breed entry for a pinyin-indexed list, with a Chinese name, a breed value and a
 * selection flag. The index library reads breedCnName through getTarget. isChecked is plain state
 * that the caller toggles, and dogBreed is carried along without affecting indexing.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class HotStudBean extends BaseIndexPinyinBean {

    private String breedCnName;
    private String dogBreed;
    private boolean isChecked;

    /**
     * dogBreed stays null after this constructor until setDogBreed is called.
     */
    public HotStudBean(String breedCnName, boolean isChecked) {
        this.breedCnName = breedCnName;
        this.isChecked = isChecked;
    }

    public String getBreedCnName() {
        return breedCnName;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    /**
     * The target returned to BaseIndexPinyinBean is breedCnName, not dogBreed, so it is never affected by
     * setDogBreed.
     */
    @Override
    public String getTarget() {
        return breedCnName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBreedCnName(String breedCnName) {
        this.breedCnName = breedCnName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }
}
