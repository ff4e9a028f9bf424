/*
 * Inflates a footer layout and exposes its message text view so callers can set the text directly.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseLinearLayout;

/**
 * No single-argument constructor exists, so this view is built with an AttributeSet, as when it is
 * inflated from XML.
 */
public class LookOverFooter extends BaseLinearLayout {

    public TextView messageView;

    public LookOverFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }

    public void initView(Context context, AttributeSet attributeSet, int i) {
        BaseLinearLayout.inflate(context, R.layout.layout_include_look_over_footer, this);
        messageView = findViewById(R.id.tv_message);
    }

    public LookOverFooter(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }
}
