/*
 * Supplies one header row for a pinyin-indexed city list. The row carries a list of city names and
 * a suspension tag and takes its index tag from the constructor's baseTag. The overrides keep the
 * library from deriving a tag from a target string.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class HotCityBean extends BaseIndexPinyinBean {

    private List<String> cityList;
    private String suspensionTag;

    public List<String> getCityList() {
        return cityList;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    /**
     * Returning false marks this entry as one that skips pinyin conversion, so getTarget returning
     * null is not used for tagging.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }


    public HotCityBean setCityList(List<String> cityList) {
        this.cityList = cityList;
        return this;
    }

    public HotCityBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    public HotCityBean() {
    }

    /**
     * baseTag goes through setBaseIndexTag, so the index tag is fixed at construction.
     */
    public HotCityBean(List<String> cityList, String suspensionTag, String baseTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseTag);
    }
}
