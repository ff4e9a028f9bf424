/*
 * Holds one stud dog summary as eight string fields and a label list. It only stores and returns
 * values with no validation, so unset fields read as null and numeric-looking values such as price
 * or viewCount arrive as text.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import java.util.List;

public class HotStudDogBean {

    /**
     * age : 年龄
     * city : 所在城市
     * coverImgId : 封面图片
     * dogBreed : 犬种类
     * id : 主键Id
     * label : 标签
     * nameEn : 英文名
     * price : 价格
     * viewCount : 浏览量
     */

    private String age;
    private String city;
    /**
     * coverImgId is an id string, not image data, so the reader must resolve it to an image.
     */
    private String coverImgId;
    private String dogBreed;
    private String id;
    private String nameEn;
    private String price;
    /**
     * viewCount is text, so comparing "9" and "10" as strings orders them wrongly unless they are
     * parsed first.
     */
    private String viewCount;
    /**
     * label is null until set, so callers must check before iterating it.
     */
    private List<String> label;

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPrice() {
        return price;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Returns the stored list reference, so edits through it change this bean.
     */
    public List<String> getLabel() {
        return label;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Keeps the caller's list without copying, so both sides share one list afterwards.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }
}
