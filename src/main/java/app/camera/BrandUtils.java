/*
 * Tells whether Build.BRAND exactly matches one entry of a fixed brand list, and returns the raw
 * brand.
 */
package app.camera;

import android.os.Build;

public class BrandUtils {


    public static String[] brands = {"HUAWEI", "hwH60", "hwPE", "hwH30", "hwHol", "hwG750", "hw7D", "HW", "hwChe2"};

    public BrandUtils() {
    }

    /**
     * The match is case-sensitive, so a lowercase variant returns false.
     */
    public static boolean isHuaweiDevice() {
        String[] list = brands;
        int length = list.length;


        for (int i = 0; i < length; ++i) {
            String brand = list[i];
            if (brand.equals(Build.BRAND)) {
                return true;
            }
        }

        return false;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }
}
