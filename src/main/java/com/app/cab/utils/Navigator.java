package com.app.cab.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.za.app.cab.activity.React.RN;
import com.za.app.cab.session.UserManager;

/**
 * Opens the main screen with a route and the React Native screens by module name (in
 * ReactHostActivity, the stand-in host).
 */
public class Navigator {
    private static final String MAIN_ACTIVITY = "com.za.app.cab.activity.MainActivity";

    /**
     * Back to the main screen (the one already running, if any), which follows the route given
     * as its "type" extra.
     */
    public static void startMainActivity(Context context, String type) {
        Intent intent = new Intent();
        intent.setClassName(context, MAIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startReactActivity(Context context, String moduleName) {
        context.startActivity(reactIntent(context, moduleName, null));
    }

    public static void startReactActivityForResult(Activity activity, String moduleName, int requestCode) {
        activity.startActivityForResult(reactIntent(activity, moduleName, null), requestCode);
    }

    /** args is the JSON text the screen gets as its "args". */
    public static void startReactActivityForResultWithArgs(Activity activity, String moduleName, int requestCode, String args) {
        activity.startActivityForResult(reactIntent(activity, moduleName, args), requestCode);
    }

    private static Intent reactIntent(Context context, String moduleName, String args) {
        RN rn = new RN();
        rn.setComponentName(moduleName);
        rn.setArgs(args);
        if (UserManager.getInstance().isLogin()) {
            rn.setClub(UserManager.getInstance().getUser().getClubType());
        }
        Intent intent = new Intent(context, ReactHostActivity.class);
        intent.putExtra("rn", rn);
        return intent;
    }
}
