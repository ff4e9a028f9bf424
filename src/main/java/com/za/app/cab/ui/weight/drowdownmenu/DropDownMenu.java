/*
 * Builds its own vertical stack: a 44dp tab row, a 1 px line, and a frame holding the content, the
 * mask and the panel frame. These are stacked in that order, so the panels draw above the mask and
 * the mask above the content. setDropDownMenu fills them. switchMenu and closeMenu then show or
 * hide one panel, the panel frame and the mask together. currentTabPosition holds the open tab's
 * child index, or -1, and halving it gives the panel index.
 */
package com.za.app.cab.ui.weight.drowdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Filter bar above a content view. Each tab opens its own panel over the content, with a dimmed
 * mask below it; tapping the open tab or the mask closes it. Tab n is child 2n of tabMenuView
 * (the odd children are dividers).
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Tabs sit at even child indices with dividers between them, so getChildAt(currentTabPosition)
     * in setTabText lands on a tab TextView.
     */
    public LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * Child index of the open tab in tabMenuView, not the tab number; e.g. the third tab is 4 and
     * its panel is 2.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underline = new View(context);
        underline.setBackgroundColor(0xFFE5E5E5);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Attached to containerView only by setDropDownMenu, after the content and the mask.
        popupMenuViews = new FrameLayout(context);
    }

    /**
     * Builds one tab per text with the panel at the same index, and places contentView below the
     * bar.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            // Tab i sits at child index 2i because a divider follows every tab but the last; three
            // tabs give tab, divider, tab, divider, tab.
            final int position = i * 2;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(0xFF333333);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Zero width with weight 1 shares the row equally among the tabs.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (i < tabTexts.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0xFFE5E5E5);
                LayoutParams dividerParams = new LayoutParams(1, dp(16));
                dividerParams.gravity = Gravity.CENTER_VERTICAL;
                tabMenuView.addView(divider, dividerParams);
            }
        }
        // Clearing and re-adding lets the method run more than once; the content is detached from
        // its old parent first because addView rejects a view that already has one.
        containerView.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The mask and the panels start hidden, so only the content shows until a tab is tapped.
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews.removeAllViews();
        // Panels match tabs by order; a tab with no panel at its index opens nothing.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        popupMenuViews.setVisibility(GONE);
        // Added last, so it draws above the mask; WRAP_CONTENT leaves the mask visible below a
        // short panel.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the text of the tab whose panel is open.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            // Child 4, for example, hides panel 2.
            popupMenuViews.getChildAt(currentTabPosition / 2).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(int tabPosition) {
        // Tapping the open tab again closes it.
        if (tabPosition == currentTabPosition) {
            closeMenu();
            return;
        }
        // Any other open panel is hidden first, so at most one shows.
        closeMenu();
        View panel = popupMenuViews.getChildAt(tabPosition / 2);
        // getChildAt returns null past the last panel, so a tab without a panel leaves the menu
        // closed.
        if (panel == null) {
            return;
        }
        panel.setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = tabPosition;
    }

    private int dp(int value) {
        // Fractions are truncated, e.g. 16 dp at density 2.5 gives 40.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
