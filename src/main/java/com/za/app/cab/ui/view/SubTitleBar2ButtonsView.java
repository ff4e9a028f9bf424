/*
 * Inflates its layout into itself and routes both the left image and the right text to this view's
 * onClick. Clicks are dropped while no action listener is set. Otherwise the left id maps to
 * onLeftButtonClick and any other clicked view to onRightButtonClick.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Title bar with a back button, a centered title and a right text button; the buttons report to
 * the action listener. The right button shows only while it has a text.
 */
public class SubTitleBar2ButtonsView extends LinearLayout implements View.OnClickListener {
    private final TextView centerText;
    private final TextView rightText;
    private TitleBarActionListener action;

    public SubTitleBar2ButtonsView(Context context) {
        this(context, null);
    }

    public SubTitleBar2ButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_sub_title_bar, this, true);
        centerText = (TextView) findViewById(R.id.tv_title_center);
        rightText = (TextView) findViewById(R.id.tv_title_right);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    public TitleBarActionListener getAction() {
        return action;
    }

    public void setAction(TitleBarActionListener action) {
        this.action = action;
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout; both null and
        // an empty string hide it.
        rightText.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (action == null) {
            return;
        }
        // Only two views are wired to this listener, so any view that is not the back image is the
        // right text.
        if (v.getId() == R.id.iv_title_left) {
            action.onLeftButtonClick();
        } else {
            action.onRightButtonClick();
        }
    }
}
