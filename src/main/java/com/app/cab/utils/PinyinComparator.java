/*
 * Each comparison tests for "#" first, so a "#" entry follows any other whatever its letter's text
 * order. After that it compares sort letters as strings, then pinyin ignoring case.
 */
package com.app.cab.utils;

import com.za.app.cab.pojo.personal.DogTypeModel;

import java.util.Comparator;

/**
 * Orders dog breeds by their index letter, "#" after Z, then by pinyin.
 */
public class PinyinComparator implements Comparator<DogTypeModel> {

    @Override
    public int compare(DogTypeModel a, DogTypeModel b) {
        boolean aHash = "#".equals(a.getSortLetters());
        boolean bHash = "#".equals(b.getSortLetters());
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        // String.valueOf turns a null letter into "null", so it sorts as text instead of throwing.
        int byLetter = String.valueOf(a.getSortLetters()).compareTo(String.valueOf(b.getSortLetters()));
        if (byLetter != 0) {
            return byLetter;
        }
        return String.valueOf(a.getPinYin()).compareToIgnoreCase(String.valueOf(b.getPinYin()));
    }
}
