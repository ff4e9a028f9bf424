// Stand-in for SuspensionIndexBar (com.github.mcxtzhang, JitPack only, not served here): a list entry whose index
// letter comes from the pinyin of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** false: the entry keeps the tag it was given and is not sorted. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text whose pinyin gives the index letter. */
    public abstract String getTarget();
}
