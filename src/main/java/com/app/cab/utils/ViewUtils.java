package com.app.cab.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.za.lib.ui.listener.ItemClickListener;

/**
 * View helpers for dialogs and lists inside scroll views.
 */
public class ViewUtils {

    /** A tap on the view with id inside root reports that id to listener. */
    public static void setItemClickListener(View root, final int id, final ItemClickListener listener) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(id);
            }
        });
    }

    /**
     * Makes listView as tall as all its rows (measured at the given width) plus the dividers, so
     * it shows every row inside a scrolling parent.
     */
    public static void setListViewHeightByChildren(ListView listView, int width) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
