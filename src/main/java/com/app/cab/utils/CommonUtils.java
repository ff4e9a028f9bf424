package com.app.cab.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formatting, conversion and small device helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * Compares dotted version names part by part as numbers: positive when v1 is newer, negative
     * when older, 0 when equal ("1.10.0" is newer than "1.9.2"; missing parts count as 0).
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseIntOrZero(a[i]) : 0;
            int y = i < b.length ? parseIntOrZero(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The milliseconds of a server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"), as text, for
     * the format methods below; "0" when empty or not a date.
     */
    public static String dateStringToMillis(String date) {
        if (TextUtils.isEmpty(date)) {
            return "0";
        }
        String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim()).getTime());
        } catch (ParseException e) {
            return "0";
        }
    }

    /** time is milliseconds as text, or else a server date as dateStringToMillis reads it. */
    private static String format(String pattern, String time) {
        long millis;
        if (time != null && TextUtils.isDigitsOnly(time.trim()) && !time.trim().isEmpty()) {
            millis = Long.parseLong(time.trim());
        } else {
            millis = Long.parseLong(dateStringToMillis(time));
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** "2024-05-01" */
    public static String formatDateIso(String time) {
        return format("yyyy-MM-dd", time);
    }

    /** "2024年05月01日" */
    public static String formatChineseDate(String time) {
        return format("yyyy年MM月dd日", time);
    }

    /** The day alone, "03日", to close a range that starts with formatChineseDate. */
    public static String formatDayOfMonth(String time) {
        return format("dd日", time);
    }

    /** "2024年05月01日 18:00" */
    public static String formatDateTimeChinese(String time) {
        return format("yyyy年MM月dd日 HH:mm", time);
    }

    /** "05月01日" */
    public static String formatMonthDay(String time) {
        return format("MM月dd日", time);
    }

    /** Opens the dialer with the number filled in. */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * For TextView.setTextSize, whose unit is sp: the callers pass a dimension already in pixels,
     * so it is turned back into sp.
     */
    public static float spToPx(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** "12345.6" gives "12345.60"; text that is not a number is returned as it is. */
    public static String formatToTwoDecimals(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    /** "100.00" gives "100": the integer part; text that is not a number is returned as it is. */
    public static String formatToInteger(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(0, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    /** "12345" gives "12,345"; text that is not a number is returned as it is. */
    public static String formatThousands(String number) {
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (RuntimeException e) {
            return number;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** "1" is 公 (male), "2" is 母 (female); anything else gives "". */
    public static String getGenderText(String gender) {
        if ("1".equals(gender)) {
            return "公";
        } else if ("2".equals(gender)) {
            return "母";
        }
        return "";
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDigitsOnly(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /** A dog id is all digits; a CKU code carries letters. */
    public static boolean isDogId(String id) {
        return isDigitsOnly(id);
    }

    /** "13812345678" gives "138****5678"; shorter text is returned as it is. */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String removeTrailingSlash(String url) {
        if (url != null && url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** Shows content in view with the characters from start to end in color. */
    public static void setColorSpan(TextView view, String content, int color, int start, int end) {
        SpannableString text = new SpannableString(content);
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }
}
