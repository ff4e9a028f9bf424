// Stand-in for XRefreshView's footer (com.huxq17.xrefreshview, not served here): the "load more"
// line under a refreshable list: loading, no more data, or failed (tap to retry).
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshViewFooter extends LinearLayout {
    private final TextView mHintView;

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mHintView = new TextView(context);
        mHintView.setTextColor(0xFF999999);
        addView(mHintView);
    }

    public void onStateRefreshing() {
        mHintView.setText("正在加载...");
        show(true);
    }

    /** A load ended: hidden after a success, "tap to retry" after a failure. */
    public void onStateFinish(boolean success) {
        mHintView.setText(success ? "" : "加载失败，点击重试");
        show(!success);
    }

    public void onStateComplete() {
        mHintView.setText("没有更多数据了");
        show(true);
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
