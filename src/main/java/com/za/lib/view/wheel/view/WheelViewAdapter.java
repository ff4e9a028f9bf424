package com.za.lib.view.wheel.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a {@link WheelView}.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /** The view that shows row {@code index}; {@code convertView} may be reused or be null. */
    View getItem(int index, View convertView, ViewGroup parent);
}
