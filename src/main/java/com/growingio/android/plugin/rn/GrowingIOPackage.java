/*
 * Registers the native side of the GrowingIO React Native bridge. createNativeModules builds a
 * GrowingIOModule and a TrackModule for the given context and hands the first to the second before
 * returning both. The package supplies no JavaScript modules and no view managers.
 */
package com.growingio.android.plugin.rn;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.growingio.plugin.rnsdk.rnPackge.GrowingIOModule;
import com.growingio.plugin.rnsdk.rnPackge.TrackModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GrowingIOPackage implements ReactPackage {

    public static boolean USING_REACT_NAVIGATION = true;

    public GrowingIOPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        GrowingIOModule module = new GrowingIOModule(reactContext);
        TrackModule trackModule = new TrackModule(reactContext);
        // TrackModule is given the very GrowingIOModule instance that is registered, so both
        // modules act on one object.
        trackModule.setModule(module);
        return Arrays.asList(module, trackModule);
    }

    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
