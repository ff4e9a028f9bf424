/*
 * Inflates a footer layout and lets callers change the background and height of its inner
 * R.id.ll_content block.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseLinearLayout;

public class HomeListViewFooter extends BaseLinearLayout {

    private LinearLayout footerView;

    public HomeListViewFooter(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HomeListViewFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }

    public void initView(Context context, AttributeSet attributeSet, int i) {
        BaseLinearLayout.inflate(context, R.layout.layout_include_home_header_footer, this);
        footerView = findViewById(R.id.ll_content);
    }

    /**
     * Takes a drawable resource id, not a color value.
     */
    public void setFooterBackground(int background) {
        footerView.setBackgroundResource(background);
    }

    /**
     * The height is in pixels, as LayoutParams expects. The cast requires the content block to
     * carry LinearLayout.LayoutParams, and the params must be set again for the change to trigger
     * a new layout.
     */
    public void setFooterHeight(int height) {
        LinearLayout.LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.height = height;
        footerView.setLayoutParams(lp);
    }

    public HomeListViewFooter(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }
}
