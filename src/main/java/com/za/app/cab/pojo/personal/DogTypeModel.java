/*
 * Describes one breed entry: a numeric id, a code, Chinese and English names and nicknames, a
 * short name, pinyin and a sort letter, hot and delete markers, and a list of image URL pairs held
 * in the nested class. Plain accessors read and replace each field without checks.
 */
package com.za.app.cab.pojo.personal;

import java.util.List;

public class DogTypeModel {


    /**
     * PinYin : A
     * dogChinaName : 阿布鲁恰贝罗奥
     * dogChinaNickname :
     * dogCode : 2
     * dogEnglishName : Braque du Bourbonnais
     * dogEnglishNickname :
     * id : 2
     * shortName : BB
     * sortLetters : A
     * hot : 0
     * delTag : null
     */
    /**
     * k区id，
     */
    private int id;
    /**
     * 拼音
     */
    private String PinYin;
    /**
     * k区图片地址
     */
    private List<CkuImageListBean> ckuImageList;
    /**
     * 中文名称
     */
    private String dogChinaName;
    /**
     * 中文别名
     */
    private String dogChinaNickname;
    /**
     * kku狗只ID
     */
    private String dogCode;
    /**
     * 英文名
     */

    private String dogEnglishName;
    /**
     * 英文别名
     */

    private String dogEnglishNickname;
    /**
     * 简化名
     */
    private String shortName;
    /**
     * 首字母
     */
    private String sortLetters;
    /**
     * 是否是热门   0-否， 1-是
     */

    private String hot;

    /**
     * 是否删除 0-否， 1-是
     */
    private String delTag;


    /**
     * This returns the field's own list reference. Changes made through the returned list show up
     * in this object, and the result is null if no list was ever set.
     */
    public List<CkuImageListBean> getCkuImageList() {
        return ckuImageList;
    }

    public String getDelTag() {
        return delTag;
    }

    public String getDogChinaName() {
        return dogChinaName;
    }

    public String getDogChinaNickname() {
        return dogChinaNickname;
    }

    public String getDogCode() {
        return dogCode;
    }

    public String getDogEnglishName() {
        return dogEnglishName;
    }

    public String getDogEnglishNickname() {
        return dogEnglishNickname;
    }

    /**
     * hot is held as a string. The field comment lists 0 and 1, but nothing here rejects other
     * values or null.
     */
    public String getHot() {
        return hot;
    }

    /**
     * id is a primitive int, so an unset id reads as 0. dogCode, by contrast, is a String and can
     * be null.
     */
    public int getId() {
        return id;
    }

    /**
     * This returns the field PinYin, whose name starts with a capital P, while the accessor names
     * follow the usual getPinYin and setPinYin form.
     */
    public String getPinYin() {
        return PinYin;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setCkuImageList(List<CkuImageListBean> ckuImageList) {
        this.ckuImageList = ckuImageList;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public void setDogChinaName(String dogChinaName) {
        this.dogChinaName = dogChinaName;
    }

    public void setDogChinaNickname(String dogChinaNickname) {
        this.dogChinaNickname = dogChinaNickname;
    }

    public void setDogCode(String dogCode) {
        this.dogCode = dogCode;
    }

    public void setDogEnglishName(String dogEnglishName) {
        this.dogEnglishName = dogEnglishName;
    }

    public void setDogEnglishNickname(String dogEnglishNickname) {
        this.dogEnglishNickname = dogEnglishNickname;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The assignment needs no this prefix. The parameter pinYin differs from the field PinYin in
     * the case of its first letter, so it does not shadow the field.
     */
    public void setPinYin(String pinYin) {
        PinYin = pinYin;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Holds one image's imageMaxUrl and imageMinUrl as strings. Instances are collected in
     * ckuImageList, and neither URL is checked or parsed here.
     */
    public static class CkuImageListBean {
        private String imageMaxUrl;
        private String imageMinUrl;

        public String getImageMaxUrl() {
            return imageMaxUrl;
        }

        public String getImageMinUrl() {
            return imageMinUrl;
        }

        public void setImageMaxUrl(String imageMaxUrl) {
            this.imageMaxUrl = imageMaxUrl;
        }

        public void setImageMinUrl(String imageMinUrl) {
            this.imageMinUrl = imageMinUrl;
        }
    }
}
