/*
 * Inflates the groom list header layout into itself and lets callers set its subtitle text.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseLinearLayout;

/**
 * With no single-argument constructor, this view can only be built with an AttributeSet, as when
 * it is inflated from XML.
 */
public class GroomViewListHeader extends BaseLinearLayout {


    private TextView subTitleView;

    /**
     * Public, so calling it again would add a second inflated copy under this view.
     */
    public void initView(Context context, AttributeSet attributeSet, int i) {
        View v = BaseLinearLayout.inflate(context,R.layout.layout_include_groom_list_header, this);

        subTitleView = v.findViewById(R.id.tv_subtitle);

    }

    public void setTvSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }


    public GroomViewListHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }

    public GroomViewListHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }
}
