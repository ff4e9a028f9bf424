package com.app.cab.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.za.app.cab.application.SystemApplication;

/**
 * Short toasts in the middle of the screen, shown through the application context; a call from
 * another thread (an upload callback) shows its toast on the main thread.
 */
public class ToastUtils {

    public static void showCenter(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showCenter(message));
            return;
        }
        Context context = SystemApplication.getInstance();
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showResString(int resId) {
        showCenter(SystemApplication.getInstance().getString(resId));
    }
}
