package com.valberex.dognosesdk.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valberex.dognosesdk.activity.CollectActivity;
import com.valberex.dognosesdk.net.HttpUtil;

import config.server.api.endpoint.ApiUrls;

/**
 * Entry to nose collection: {@code Collector.with(activity).setOnCollectResultDelegate(listener)
 * .isDebug(false).start(code, repeatDetection, livenessDetection)} opens the collection screen,
 * which files the nose under code and reports to the listener.
 */
public class Collector {

    private static CollectActivityDelegate.OnCollectResultListener currentListener;

    private final Context context;
    private CollectActivityDelegate.OnCollectResultListener listener;

    private Collector(Context context) {
        this.context = context;
    }

    public static Collector with(Context context) {
        ApiUrls.init(context);
        return new Collector(context);
    }

    /** The listener of the collection running now (read by the collection screen). */
    public static CollectActivityDelegate.OnCollectResultListener getCurrentListener() {
        return currentListener;
    }

    public Collector setOnCollectResultDelegate(CollectActivityDelegate.OnCollectResultListener listener) {
        this.listener = listener;
        return this;
    }

    /** Uses the debug (true) or release credentials of the SDK server. */
    public Collector isDebug(boolean debug) {
        HttpUtil.isDebug(debug);
        return this;
    }

    /**
     * Opens the collection screen for code. With repeatDetection a nose filed under another code
     * is reported as a repeat; with livenessDetection the frames must pass the liveness check first.
     */
    public void start(String code, boolean repeatDetection, boolean livenessDetection) {
        currentListener = listener;
        Intent intent = new Intent(context, CollectActivity.class)
                .putExtra(CollectActivity.EXTRA_CODE, code)
                .putExtra(CollectActivity.EXTRA_REPEAT, repeatDetection)
                .putExtra(CollectActivity.EXTRA_LIVENESS, livenessDetection);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
