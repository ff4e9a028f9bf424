package com.app.cab.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to listener unless the previous one passed less than intervalMillis ago, so a
 * quick double tap acts once.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener(View.OnClickListener listener, long intervalMillis) {
        this.listener = listener;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
