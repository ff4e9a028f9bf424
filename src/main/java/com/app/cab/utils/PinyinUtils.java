package com.app.cab.utils;

/**
 * Pinyin of Chinese text, for sorting and indexing by letter: "金毛寻回犬" gives "jinmaoxunhuiquan";
 * Latin text stays as it is, without spaces.
 */
public class PinyinUtils {

    public static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        return Singleton.getInstance().toPinyin(text).replace(" ", "");
    }
}
