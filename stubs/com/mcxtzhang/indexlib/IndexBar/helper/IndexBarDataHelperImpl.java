// Stand-in for SuspensionIndexBar (com.github.mcxtzhang, JitPack only, not served here): gives each entry the
// pinyin initials of its target (Chinese characters by the JDK's Chinese collation, which orders
// them by pinyin; Latin letters as they are), tags it with the first initial (A-Z, else "#"), and
// sorts the entries by tag ("#" last) and then by pinyin order of the target.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    /** The first character of each pinyin initial in Chinese collation order (no I, U, V). */
    private static final String[] BOUNDARIES = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃",
            "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    static char initialOf(char c) {
        if (c < 0x4E00 || c > 0x9FFF) {
            return Character.toUpperCase(c);
        }
        String s = String.valueOf(c);
        char initial = '#';
        for (int i = 0; i < BOUNDARIES.length; i++) {
            if (COLLATOR.compare(s, BOUNDARIES[i]) >= 0) {
                initial = INITIALS.charAt(i);
            } else {
                break;
            }
        }
        return initial;
    }

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < target.length(); i++) {
                sb.append(initialOf(target.charAt(i)));
            }
            bean.setBaseIndexPinyin(sb.toString());
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = bean.getBaseIndexPinyin();
            String tag = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        return this;
    }

    /** Entries that keep their own tag (isNeedToPinyin false) go first, in their order. */
    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                if (!lhs.isNeedToPinyin() || !rhs.isNeedToPinyin()) {
                    return Boolean.compare(lhs.isNeedToPinyin(), rhs.isNeedToPinyin());
                }
                boolean lhsOther = "#".equals(lhs.getBaseIndexTag());
                boolean rhsOther = "#".equals(rhs.getBaseIndexTag());
                if (lhsOther != rhsOther) {
                    return lhsOther ? 1 : -1;
                }
                int byTag = lhs.getBaseIndexTag().compareTo(rhs.getBaseIndexTag());
                if (byTag != 0) {
                    return byTag;
                }
                String l = lhs.getTarget() == null ? "" : lhs.getTarget();
                String r = rhs.getTarget() == null ? "" : rhs.getTarget();
                return COLLATOR.compare(l, r);
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas,
                                                   List<String> indexDatas) {
        if (sourceDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }
}
