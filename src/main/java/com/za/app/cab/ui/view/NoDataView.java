/*
 * Inflates an empty-state layout with top text, an image and a message, and offers setters for
 * each. The image and message views are public, so callers can also change them directly.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseLinearLayout;

public class NoDataView extends BaseLinearLayout {

    private TextView topTextView;
    private LinearLayout containerView;
    public ImageView imageView;
    public TextView contentTextView;

    public NoDataView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NoDataView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }

    private void initView(Context context, AttributeSet attributeSet, int i) {
        BaseLinearLayout.inflate(context,R.layout.layout_include_no_data, this);
        topTextView = (TextView) findViewById(R.id.top_tv);
        containerView = (LinearLayout) findViewById(R.id.ll_container);
        imageView = (ImageView) findViewById(R.id.iv_error);
        contentTextView = (TextView) findViewById(R.id.tv_error);
    }

    /**
     * Takes a drawable resource id.
     */
    public void setDisplayImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * With false, the image no longer handles taps.
     */
    public void setImageClickable(boolean clickable) {
        imageView.setClickable(clickable);
    }

    /**
     * The margin is in pixels. The cast requires the message view to sit in a LinearLayout, and
     * the params are set again so the change is laid out.
     */
    public void setMarginTop(int value) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
        lp.topMargin = value;
        contentTextView.setLayoutParams(lp);
    }

    public void setTextBackGround(Drawable background) {
        contentTextView.setBackground(background);
    }

    public void setTextContent(CharSequence content) {
        contentTextView.setText(content);
    }

    public void setTextContentColor(int color) {
        contentTextView.setTextColor(color);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE; only the top text is
     * affected.
     */
    public void setTextViewVisible(int value) {
        topTextView.setVisibility(value);
    }

    /**
     * Changes only the top text; the message under the image is set through setTextContent.
     */
    public void setTopText(String top) {
        topTextView.setText(top);
    }

    public NoDataView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }
}
