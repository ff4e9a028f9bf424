package com.app.cab.utils;

import android.text.TextUtils;

/**
 * Checks on what the user types.
 */
public class ValidateUtils {

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits. */
    public static boolean isMobileNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /** Exactly six digits, as a payment password. */
    public static boolean isSixDigitCode(String code) {
        return !TextUtils.isEmpty(code) && code.matches("\\d{6}");
    }

    /** True when the text holds an emoji or other pictograph, which the server can't store. */
    public static boolean containsIllegalChar(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)
                    || Character.getType(codePoint) == Character.OTHER_SYMBOL
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
