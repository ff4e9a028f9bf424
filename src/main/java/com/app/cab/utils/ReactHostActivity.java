package com.app.cab.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.growingio.android.plugin.rn.GrowingIOPackage;
import com.za.app.cab.activity.React.DataTransferPackage;
import com.za.app.cab.activity.React.RN;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in host for the React Native screens, since React Native (its runtime and the JS bundle)
 * can't run here. Navigator starts it with the intent extra "rn" (an {@link RN}: the screen's
 * module name, club and args), which stays in the intent for the native modules to read
 * (DataTransferModule.dataToJS); the screen shows the module name in its root view. It does the
 * host's part for the app's native modules: registers DataTransferPackage and GrowingIOPackage,
 * tells them when the screen is resumed or gone and hands them activity results. No bundle loads,
 * so no loading dialog is shown.
 */
public class ReactHostActivity extends Activity {
    private ReactApplicationContext reactContext;
    private List<NativeModule> nativeModules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RN rn = (RN) getIntent().getSerializableExtra("rn");
        TextView moduleText = new TextView(this);
        moduleText.setGravity(Gravity.CENTER);
        moduleText.setText(rn != null ? rn.getComponentName() : "");
        ReactRootView rootView = new ReactRootView(this);
        rootView.addView(moduleText);
        setContentView(rootView);
        reactContext = new ReactApplicationContext(this);
        nativeModules = new ArrayList<>(new DataTransferPackage(null, rootView).createNativeModules(reactContext));
        nativeModules.addAll(new GrowingIOPackage().createNativeModules(reactContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactContext.onHostResume(this);
    }

    @Override
    protected void onPause() {
        reactContext.onHostPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        reactContext.onHostDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactContext.onActivityResult(this, requestCode, resultCode, data);
    }

    /** The registered native module of the given class, as the screen's JavaScript calls it. */
    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }
}
