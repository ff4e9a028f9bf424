// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): settings; sCanHook says whether the SDK's hooks
// are live. They are not here (nothing is collected).
package com.growingio.android.sdk.collection;

public class GConfig {
    public static boolean sCanHook = false;
}
