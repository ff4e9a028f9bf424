/*
 * React Native bridge module that lets JavaScript report page starts, page ends and events; each
 * method body is empty, so these calls have no effect.
 */
package com.za.app.cab.analytics;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AnalyticsModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext context;

    public AnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this exact string, so renaming it breaks the script-side
        // calls.
        return "CABAnalyticsModule";
    }

    //统计接口，当前为空实现
    @ReactMethod
    public void onPageStart(String pageName) {
    }

    @ReactMethod
    public void onPageEnd(String pageName) {
    }

    @ReactMethod
    public void onEvent(String eventId) {
    }
}
