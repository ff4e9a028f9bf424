/*
 * Wraps the hot-breed list as one index-bar entry with its own suspension tag and base index tag,
 * so the breed picker can show the hot breeds as one group.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean;

import java.util.List;

/**
 * The hot-breed group shown as the header of the breed picker, under its own index tag.
 */
public class HotStudGroup extends BaseIndexPinyinBean {

    private List<HotStudBean> hotBreeds;
    private String suspensionTag;

    public HotStudGroup(List<HotStudBean> hotBreeds, String suspensionTag, String baseTag) {
        this.hotBreeds = hotBreeds;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseTag);
    }

    public List<HotStudBean> getHotBreeds() {
        return hotBreeds;
    }

    public HotStudGroup setHotBreeds(List<HotStudBean> hotBreeds) {
        this.hotBreeds = hotBreeds;
        return this;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        // With false, the index library does not derive a tag from getTarget, which returns null
        // here, and keeps the base tag set in the constructor.
        return false;
    }
}
