package com.za.lib.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Preference key parts. {@link #getPrefix()} starts the keys of the splash-ad display counts; it
 * holds the day, so an ad's frequency counts per day.
 */
public final class PrefKeys {

    private PrefKeys() {
    }

    public static String getPrefix() {
        return "splash_ad_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
