// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): debug logging of the message parts.
package com.growingio.android.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, Object... messages) {
        StringBuilder sb = new StringBuilder();
        for (Object message : messages) {
            sb.append(message);
        }
        Log.d(tag, sb.toString());
    }
}
