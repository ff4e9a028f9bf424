// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): startWithConfiguration is the app's start-up
// call; it keeps the configuration and starts no collection.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    private Configuration mConfiguration;

    GrowingIO() {
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        GrowingIO instance = getInstance();
        instance.mConfiguration = configuration;
        return instance;
    }
}
