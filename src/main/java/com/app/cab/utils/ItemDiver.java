/*
 * Reserves space under each list row and paints a drawable in it. hasDivider decides for each row,
 * and both getItemOffsets and onDraw ask it, so the reserved gap and the painting always agree.
 */
package com.app.cab.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical list, drawn with a drawable at its intrinsic height;
 * with drawLast the last row gets one below it too.
 */
public class ItemDiver extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean drawLast;

    public ItemDiver(Context context, int drawableRes, boolean drawLast) {
        // Loaded once with the context's theme, so themed attributes in the drawable resolve when
        // the decoration is built.
        this.divider = context.getResources().getDrawable(drawableRes, context.getTheme());
        this.drawLast = drawLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a divider, and position 4 gets one only with
        // drawLast. A child with no adapter position gets none.
        return position != RecyclerView.NO_POSITION && (drawLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Math.max guards against an intrinsic height of -1, which drawables without a fixed size
        // report.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? Math.max(divider.getIntrinsicHeight(), 0) : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts below the child's bottom margin and spans the list's width
                // inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, right, top + Math.max(divider.getIntrinsicHeight(), 0));
                divider.draw(canvas);
            }
        }
    }
}
