/*
 * Two gates over android.util.Log, one at debug level and one at error level, both checked against
 * the same flag.
 */
package com.app.cab.utils;

import android.util.Log;

import com.za.app.cab.session.AppConfig;

/**
 * Log lines written only in debug builds (AppConfig.isDebug).
 */
public class LogUtils {

    public static void log(String tag, String message) {
        if (AppConfig.isDebug) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (AppConfig.isDebug) {
            Log.e(tag, message);
        }
    }
}
