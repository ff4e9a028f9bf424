package com.app.cab.utils;

import android.icu.text.Transliterator;

/**
 * The one Chinese-to-pinyin converter of the app (ICU's Han-Latin transliteration, accents
 * removed). getInstance() makes it on first use; the dog-breed list calls it before it converts
 * the names.
 */
public class Singleton {
    private static Singleton instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    String toPinyin(String text) {
        return transliterator.transliterate(text);
    }
}
