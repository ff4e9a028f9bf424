/*
 * Colours an activity's status bar: enabling makes the window draw its own bar background, and
 * only then do colour calls reach setStatusBarColor.
 */
package com.za.lib.widget.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity: once enabled, {@link #setStatusBarTintColor} paints it.
 */
public class StatusBarTintManager {

    private final Window window;
    private boolean enabled;

    public StatusBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // A translucent status flag would override the colour; disabling changes no flags and
            // only makes later colour calls do nothing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (enabled) {
            window.setStatusBarColor(color);
        }
    }
}
