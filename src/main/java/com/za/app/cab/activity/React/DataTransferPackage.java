package com.za.app.cab.activity.React;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.za.app.cab.analytics.AnalyticsModule;
import com.za.lib.ui.kit.LoadingDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's native modules with React Native: DataTransferModule (which closes the
 * host's loading dialog and shows its pickers at the host's root view) and the analytics module;
 * no view managers are added.
 */
public class DataTransferPackage implements ReactPackage {
    private final LoadingDialog dialog;
    private final ReactRootView rootView;

    public DataTransferPackage(LoadingDialog dialog, ReactRootView rootView) {
        this.dialog = dialog;
        this.rootView = rootView;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new DataTransferModule(reactContext, dialog, rootView), new AnalyticsModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
