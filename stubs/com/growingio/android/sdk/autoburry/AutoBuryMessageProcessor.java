// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): records React Native page switches.
package com.growingio.android.sdk.autoburry;

public class AutoBuryMessageProcessor {
    public void saveRNPage(String pageName, Object page) {
    }
}
