package com.app.cab.utils;

import android.text.TextUtils;

/**
 * What a dog's call name is written in.
 */
public class StringCheckUtils {

    /** Non-empty and only Chinese characters. */
    public static boolean isChinese(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /** Non-empty and only Latin letters. */
    public static boolean isEnglish(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[A-Za-z]+");
    }
}
