package com.za.app.cab.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.lib.view.wheel.view.WheelViewAdapter;

/**
 * Text rows for a WheelView. The selected row is drawn larger (maxSize) and darker than the
 * others (minSize); sizes are in sp. Subclasses supply the texts and say whether a row view shows
 * a given item.
 */
public abstract class WheelTextAdapter implements WheelViewAdapter {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final Context context;
    private int selectedIndex;
    private final int maxSize;
    private final int minSize;

    protected WheelTextAdapter(Context context, int selectedIndex, int maxSize, int minSize) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.maxSize = maxSize;
        this.minSize = minSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * Whether the row view shows item index.
     */
    public abstract boolean matchesText(int index, TextView textView);

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        boolean selected = selectedIndex >= 0 && selectedIndex < getItemsCount() && matchesText(selectedIndex, textView);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? maxSize : minSize);
        textView.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        return textView;
    }
}
