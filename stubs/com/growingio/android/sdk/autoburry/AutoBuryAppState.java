// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): the SDK's record of the page now shown. No page is tracked here.
package com.growingio.android.sdk.autoburry;

public class AutoBuryAppState {
    public Object getCurrentPage() {
        return null;
    }

    public String getPageName() {
        return null;
    }
}
