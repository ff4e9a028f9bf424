// Stand-in for the GrowingIO React Native plugin (npm react-native-growingio, not served here;
// analytics): the module for JS track calls, tied to the GrowingIOModule. Nothing is sent here.
package com.growingio.plugin.rnsdk.rnPackge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class TrackModule extends ReactContextBaseJavaModule {
    private GrowingIOModule mModule;

    public TrackModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GrowingIOTrack";
    }

    public void setModule(GrowingIOModule module) {
        mModule = module;
    }
}
