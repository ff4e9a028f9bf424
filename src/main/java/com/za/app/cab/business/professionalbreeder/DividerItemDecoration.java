/*
 * Draws a thin divider between RecyclerView rows or columns using the theme's android:listDivider
 * drawable. getItemOffsets reserves space after each child equal to the drawable's intrinsic
 * height (vertical) or width (horizontal), and onDraw paints the drawable into that gap by calling
 * drawVertical or drawHorizontal. The orientation is set at construction through setOrientation
 * and read by both methods on every pass.
 */
package com.za.app.cab.business.professionalbreeder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分隔线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] LIST_DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};

    protected Drawable divider;

    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the listDivider attribute from the context's theme; the TypedArray is recycled
        // right after, so the drawable must be taken out first.
        final TypedArray typedArray = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
        setOrientation(orientation);
    }

    /**
     * 为水平列表绘制分隔线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The divider starts just past the child's right margin and is as wide as the
            // drawable, filling the gap reserved by getItemOffsets.
            int left = view.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 为垂直列表绘制分隔线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: a child whose bottom is 100 with an 8px bottom margin and a 2px-high
            // divider gets bounds from 108 to 110 across the padded width.
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {

        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // Only VERTICAL or HORIZONTAL is accepted; any other value throws, which also makes the
        // constructor fail.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

}
