// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): the SDK instance: page names and page variables
// for activities and fragments. Nothing is sent here, so the setters keep nothing.
package com.growingio.android.sdk.collection;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractGrowingIO {
    private static GrowingIO sInstance;

    public static synchronized GrowingIO getInstance() {
        if (sInstance == null) {
            sInstance = new GrowingIO();
        }
        return sInstance;
    }

    public AbstractGrowingIO setPageName(Activity activity, String name) {
        return this;
    }

    public AbstractGrowingIO setPageName(android.app.Fragment fragment, String name) {
        return this;
    }

    public AbstractGrowingIO setPageName(androidx.fragment.app.Fragment fragment, String name) {
        return this;
    }

    public AbstractGrowingIO setPageNameX(androidx.fragment.app.Fragment fragment, String name) {
        return this;
    }

    public AbstractGrowingIO setPageVariable(Activity activity, JSONObject variables) {
        return this;
    }

    public AbstractGrowingIO setPageVariable(android.app.Fragment fragment, JSONObject variables) {
        return this;
    }

    public AbstractGrowingIO setPageVariable(androidx.fragment.app.Fragment fragment, JSONObject variables) {
        return this;
    }

    public AbstractGrowingIO setPageVariableX(androidx.fragment.app.Fragment fragment, JSONObject variables) {
        return this;
    }
}
