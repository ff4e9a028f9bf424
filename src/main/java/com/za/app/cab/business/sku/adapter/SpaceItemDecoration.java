/*
 * Spaces a three-column RecyclerView grid by adding spacing to the left and bottom of each item,
 * except no left spacing in the first column.
 */
package com.za.app.cab.business.sku.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing, Context context) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item starts with the same left and bottom gap.
        outRect.left = spacing;
        outRect.bottom = spacing;
        // first column of the three-column grid gets no left spacing
        if (parent.getChildLayoutPosition(view)%3 == 0) {
            // Positions 0, 3, 6 and so on have a layout position where % 3 is 0, so they sit flush
            // with the left edge.
            outRect.left = 0;
        }
    }
}
