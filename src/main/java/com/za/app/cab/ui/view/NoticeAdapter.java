package com.za.app.cab.ui.view;

import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolls notice titles through a TextSwitcher, one every three seconds, and reports the index of
 * the title now shown.
 */
public class NoticeAdapter {

    public interface OnSelectedListener {
        void onSelected(int index);
    }

    private static final long INTERVAL_MS = 3000;

    private final TextSwitcher switcher;
    private final List<String> titles = new ArrayList<>();
    private OnSelectedListener listener;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showTitle(index + 1);
            // Posted through the switcher: once it leaves the window the next roll waits in the
            // switcher's own queue (and resumes if it comes back) instead of keeping it alive.
            switcher.postDelayed(this, INTERVAL_MS);
        }
    };

    public NoticeAdapter(TextSwitcher switcher, List<String> titles) {
        this.switcher = switcher;
        setData(titles);
    }

    public void setData(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first title and starts rolling; a second call starts over.
     */
    public void start() {
        switcher.removeCallbacks(next);
        if (titles.isEmpty()) {
            return;
        }
        showTitle(0);
        if (titles.size() > 1) {
            switcher.postDelayed(next, INTERVAL_MS);
        }
    }

    private void showTitle(int position) {
        index = position % titles.size();
        switcher.setText(titles.get(index));
        if (listener != null) {
            listener.onSelected(index);
        }
    }
}
