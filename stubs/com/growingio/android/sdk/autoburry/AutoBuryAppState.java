// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): the SDK's record of the page now shown.
package com.growingio.android.sdk.autoburry;

public class AutoBuryAppState {
    private Object mCurrentPage;
    private String mPageName;

    public Object getCurrentPage() {
        return mCurrentPage;
    }

    public String getPageName() {
        return mPageName;
    }
}
