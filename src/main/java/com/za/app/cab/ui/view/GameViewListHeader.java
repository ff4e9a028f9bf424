/*
 * Inflates a list header layout into itself and lets callers set the text of its subtitle view.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseLinearLayout;

public class GameViewListHeader extends BaseLinearLayout {


    private TextView subTitleView;

    public GameViewListHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public GameViewListHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }

    /**
     * initView is public; a second call would inflate another copy of the layout under this view.
     */
    public void initView(Context context, AttributeSet attributeSet, int i) {
        View v = BaseLinearLayout.inflate(context, R.layout.layout_include_list_header, this);

        subTitleView = v.findViewById(R.id.tv_subtitle);

    }

    /**
     * setTvSubTitle requires initView to have run, which every constructor does before returning.
     */
    public void setTvSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }

    public GameViewListHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }


}
