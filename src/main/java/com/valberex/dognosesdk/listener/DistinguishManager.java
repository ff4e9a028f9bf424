package com.valberex.dognosesdk.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valberex.dognosesdk.activity.DistinguishActivity;
import com.valberex.dognosesdk.net.HttpUtil;

/**
 * Starts a recognition: {@link #start()} searches the nose among all filed noses (1:N),
 * {@link #start(String)} checks it against one nose id (1:1). The outcome goes to the listener set
 * with {@link #setOnDistinguishResultDelegate}.
 */
public class DistinguishManager {

    private static DistinguishActivityDelegate.OnDistinguishResultListener currentListener;

    private final Context context;
    private DistinguishActivityDelegate.OnDistinguishResultListener listener;

    DistinguishManager(Context context) {
        this.context = context;
    }

    /** The listener of the recognition running now (read by the result screen). */
    public static DistinguishActivityDelegate.OnDistinguishResultListener getCurrentListener() {
        return currentListener;
    }

    public DistinguishManager setOnDistinguishResultDelegate(DistinguishActivityDelegate.OnDistinguishResultListener listener) {
        this.listener = listener;
        return this;
    }

    /** Uses the debug (true) or release credentials of the SDK server. */
    public DistinguishManager isDebug(boolean debug) {
        HttpUtil.isDebug(debug);
        return this;
    }

    public void start() {
        start(null);
    }

    public void start(String noseId) {
        currentListener = listener;
        Intent intent = new Intent(context, DistinguishActivity.class);
        if (noseId != null && noseId.length() != 0) {
            intent.putExtra("code", noseId);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
