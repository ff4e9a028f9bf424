package com.app.cab.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic on date text in a given pattern.
 */
public class DateUtils {

    /** Milliseconds of "yyyy-MM-dd HH:mm:ss" text; 0 when it is not such a date. */
    public static long parseToMillis(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Midnight at the start of today, in milliseconds. */
    public static long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * date (in pattern) plus the given months, in the same pattern: "2023-03-10" plus 14 gives
     * "2024-05-10". Text that is not a date in the pattern is returned as it is.
     */
    public static String addMonths(String date, String pattern, int months) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.MONTH, months);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * True while today, taken in pattern, is not after date: the last day itself still counts.
     * Text that is not a date in the pattern counts as past.
     */
    public static boolean isDateNotPast(String pattern, String date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date today = format.parse(format.format(new Date()));
            return !today.after(format.parse(date));
        } catch (ParseException e) {
            return false;
        }
    }
}
