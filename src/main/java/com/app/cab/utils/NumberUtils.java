package com.app.cab.utils;

/**
 * Numbers written in Chinese numerals, for labels like 第三针.
 */
public class NumberUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * "3" gives "三", "10" gives "十", "12" gives "十二", "25" gives "二十五", "100" gives "一百";
     * up to 9999. Text that is not such a number is returned as it is.
     */
    public static String toChineseNumeral(String number) {
        int n;
        try {
            n = Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return number;
        }
        if (n < 0 || n > 9999) {
            return number;
        }
        if (n < 10) {
            return DIGITS[n];
        }
        String[] units = {"", "十", "百", "千"};
        StringBuilder result = new StringBuilder();
        String digits = String.valueOf(n);
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                pendingZero = true;
                continue;
            }
            if (pendingZero) {
                result.append("零");
                pendingZero = false;
            }
            if (!(d == 1 && unit == 1 && i == 0)) {
                result.append(DIGITS[d]);
            }
            result.append(units[unit]);
        }
        return result.toString();
    }
}
