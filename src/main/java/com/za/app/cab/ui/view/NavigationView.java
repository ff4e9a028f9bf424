/*
 * Provides a horizontal scroll view that inflates a tab row layout into itself, hides its scroll
 * bar, and keeps a reference to the LinearLayout holding the tabs.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.za.app.cab.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends HorizontalScrollView {

    private LinearLayout tabLayout;
    /**
     * Starts empty for every instance.
     */
    private List<Integer> selectIndex = new ArrayList<>();

    public NavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        // HorizontalScrollView accepts only one direct child, so the inflated layout must have a
        // single root.
        HorizontalScrollView.inflate(context,R.layout.layout_include_navigation_view, this);
        setHorizontalScrollBarEnabled(false);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab_layout_nav);
    }

    public void set_callback(NavigationCallback callback) {
    }



    public NavigationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public NavigationView(Context context) {
        super(context);
        initView(context);
    }

    public interface NavigationCallback {
    }
}
