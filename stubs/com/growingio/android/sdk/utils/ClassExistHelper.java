// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): whether an object is a support-library or an
// AndroidX fragment.
package com.growingio.android.sdk.utils;

public class ClassExistHelper {
    public static boolean instanceOfAndroidXFragment(Object object) {
        return object instanceof androidx.fragment.app.Fragment;
    }

    public static boolean instanceOfSupportFragment(Object object) {
        try {
            return Class.forName("android.support.v4.app.Fragment").isInstance(object);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
