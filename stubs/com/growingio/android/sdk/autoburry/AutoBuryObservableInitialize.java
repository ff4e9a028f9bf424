// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): the SDK's page-tracking parts; none are set
// up here (the hooks are not live), so both are null.
package com.growingio.android.sdk.autoburry;

public class AutoBuryObservableInitialize {
    public static AutoBuryAppState autoBuryAppState() {
        return null;
    }

    public static AutoBuryMessageProcessor autoBuryMessageProcessor() {
        return null;
    }
}
