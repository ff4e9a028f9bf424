/*
 * Callback for taps and long taps on list items, given the parent, row view, bound item and
 * position.
 */
package com.za.app.cab.business.professionalbreeder;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    public void onItemClick(ViewGroup parent, View view, T t, int position);

    public boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
