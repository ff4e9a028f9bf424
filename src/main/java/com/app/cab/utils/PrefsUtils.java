/*
 * Static getters and putters that each open the same private preferences file by name and touch
 * one key. Maps are turned into a JSON string with Gson, so getMap only reads what putMap wrote.
 * Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.app.cab.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The app's key-value settings, kept in one SharedPreferences file. Maps are stored as JSON text.
 */
public class PrefsUtils {
    /**
     * Every method opens the file by this name, so renaming it leaves earlier settings behind in
     * the old file.
     */
    private static final String PREFS_NAME = "cab_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /** The map stored under key, or an empty map when there is none. */
    public static HashMap<String, String> getMap(Context context, String key) {
        // A null default tells a missing key apart from stored text. A key written by putInt,
        // putLong or putBoolean would make this getString throw instead.
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return new HashMap<>();
        }
        // The anonymous TypeToken subclass carries the generic HashMap<String, String> type, which
        // a plain class literal would lose.
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putMap(Context context, String key, HashMap<String, String> map) {
        prefs(context).edit().putString(key, new Gson().toJson(map)).apply();
    }
}
