// Stand-in for the GrowingIO React Native plugin (npm react-native-growingio, not served here;
// analytics): the native module the JS side reports to. Nothing is collected here.
package com.growingio.plugin.rnsdk.rnPackge;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class GrowingIOModule extends ReactContextBaseJavaModule {

    public GrowingIOModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GrowingIO";
    }

    /** Tags a React Native view for tracking; no tracking here. */
    public static void initReactViewAttrs(View view) {
    }
}
