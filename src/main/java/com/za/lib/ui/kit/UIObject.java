package com.za.lib.ui.kit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.za.app.cab.R;

/**
 * The screen helper of a {@link BaseActivity} (its {@code _uiObject}): the loading dialog and
 * background tasks.
 */
public class UIObject {

    private static final String TAG = "UIObject";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    public UIObject(Activity activity) {
        this.activity = activity;
    }

    /** Shows the loading dialog with the default message. */
    public void showLoading() {
        show(activity.getString(R.string.lib_loading));
    }

    public void hideLoading() {
        dismiss();
    }

    public void dismissLoading() {
        dismiss();
    }

    /** Changes the message of the loading dialog. */
    public void setLoadingText(String text) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(text);
        }
    }

    public void show() {
        showLoading();
    }

    /** Shows the loading dialog with {@code text}. */
    public void show(String text) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.setMessage(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /** Shows the loading dialog while data is loading. */
    public void getDataLoading() {
        showLoading();
    }

    /** Hides the loading dialog once the data has loaded. */
    public void dataLoadOK() {
        hideLoading();
    }

    /**
     * Runs {@link BackgroundTask#compressBitmap} with {@code params} on a background thread, then
     * {@link BackgroundTask#shareBitmap} on the main thread with its result. A task that throws
     * ends there.
     */
    public <T> void executeTask(final BackgroundTask<T> task, final Object... params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.compressBitmap(params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                task.shareBitmap(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, "background task failed", e);
                }
            }
        }, "ui-task").start();
    }
}
