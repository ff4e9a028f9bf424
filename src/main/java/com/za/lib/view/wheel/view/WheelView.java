/*
 * Draws a vertical picker wheel from a WheelViewAdapter's row views and turns drags and flings
 * into a change of row. Touch moves go through doScroll, which keeps scrollingOffset under one row
 * height by shifting currentItem a whole row at a time and stops at the first and last rows; a
 * fling feeds the same doScroll from a Scroller, one frame at a time. When the motion ends,
 * justify snaps to the nearest row and tells the listeners, which startScrolling told of the
 * start. Row views are cached by index and the row height is measured once from the current row,
 * until invalidateWheel(true) clears both.
 */
package com.za.lib.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.za.app.cab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It shows {@link #setVisibleItems} rows from its
 * {@link WheelViewAdapter}; the row between the two lines in the middle is the current item. The
 * user drags or flings the rows; when they come to rest the wheel snaps to a row, that row becomes
 * the current item and the scrolling listeners hear {@code onScrollingFinished}.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Row height used while no row can be measured, scaled by screen density, e.g. 80 px at
     * density 2.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Cached measured row height; 0 means not measured yet, and measureItemHeight fills it in.
     */
    private int itemHeight;
    /** How far the rows are moved down from their rest position, in pixels. */
    private int scrollingOffset;
    /**
     * True between startScrolling and justify, so each gesture sends one start and one finish to
     * the listeners.
     */
    private boolean scrolling;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Row views by index, kept until invalidateWheel(true), so the adapter is asked for each row
     * once.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    /**
     * Scroller position at the previous fling frame; the fling starts at 0, so each frame scrolls
     * by the change since then.
     */
    private int lastScrollY;
    /**
     * Slowest release speed, in pixels per second, that still counts as a fling.
     */
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Runs once per animation frame during a fling: it moves the rows by the scroller's step,
     * stops the scroller as soon as doScroll hits the first or last row, posts itself again while
     * the scroller runs, and snaps with justify when it ends.
     */
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                int delta = y - lastScrollY;
                lastScrollY = y;
                if (delta != 0 && !doScroll(delta)) {
                    scroller.forceFinished(true);
                }
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            justify();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(getResources().getColor(R.color.lib_wheel_line));
        // A stroke one density unit wide keeps the middle lines one dp thick on every screen.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Clears the cached rows and height, which came from the previous adapter.
        invalidateWheel(true);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height is row height times this count, so layout must run again.
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Puts row {@code index} in the middle (clamped to the rows there are). */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. with 10 rows, 12 becomes 9 and -3 becomes 0; the offset is reset so the row sits
        // exactly in the middle, and no listener is told.
        currentItem = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Redraws the wheel; with {@code clearCaches} the rows are asked from the adapter again (after
     * its data changed).
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemViews.clear();
            itemHeight = 0;
            int count = getItemsCount();
            // Keeps the current row in range when the data shrank, e.g. current 7 with 5 rows left
            // becomes 4, and 0 when no rows are left.
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
        }
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            // Reached only when the count is above 0, so the adapter is set; no convert view or
            // parent is passed.
            view = adapter.getItem(index, null, null);
            itemViews.put(index, view);
        }
        return view;
    }

    private int measureItemHeight(int width) {
        // The height comes from the current row measured at most as wide as the view; a row that
        // measures 0 is measured again on the next call.
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = getItemView(currentItem);
            view.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        if (itemHeight == 0) {
            return Math.round(DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width is passed on as 0, which measures the row without a width limit.
        int availableWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = measureItemHeight(availableWidth);
        int desiredWidth = getSuggestedMinimumWidth();
        if (getItemsCount() > 0) {
            desiredWidth = Math.max(desiredWidth, getItemView(currentItem).getMeasuredWidth());
        }
        // E.g. rows 80 px high and 5 visible rows ask for 400 px, which resolveSize limits to the
        // parent's spec.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(rowHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int width = getWidth();
        int rowHeight = measureItemHeight(width);
        // Top of the middle row, e.g. (400 - 80) / 2 = 160.
        int centerTop = (getHeight() - rowHeight) / 2;
        // One extra row above and below the visible ones, e.g. 5 visible draws rows current-3 to
        // current+3, so a row sliding in while the offset is non-zero is already drawn.
        int range = visibleItems / 2 + 1;
        for (int i = currentItem - range; i <= currentItem + range; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            View view = getItemView(i);
            // Rows are laid out at exactly the view width and row height, and again only when that
            // size changes or they ask for layout.
            if (view.getWidth() != width || view.getHeight() != rowHeight || view.isLayoutRequested()) {
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, rowHeight);
            }
            canvas.save();
            // Row i sits (i - current) rows from the middle, moved by the scroll offset.
            canvas.translate(0, centerTop + (i - currentItem) * rowHeight + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines bracket the middle row, which is the current item.
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, width, centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling at once, so the finger takes over the rows where
                // they are.
                removeCallbacks(flingStep);
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    startScrolling();
                    doScroll(delta);
                    // Adding the whole-pixel delta instead of setting the event's y carries the
                    // fraction over to the next move, so slow drags still add up.
                    lastTouchY += delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, to compare with the system's minimum fling speed.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fast release flings from 0 with bounds so wide that only doScroll's edge check
                // ends it early; a slow release snaps at once, but only if the rows moved, so a
                // tap without a move changes nothing.
                if (Math.abs(velocity) > minFlingVelocity) {
                    startScrolling();
                    lastScrollY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(flingStep);
                } else if (scrolling) {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Iterating a copy lets a listener add listeners during the call.
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the rows by {@code delta} pixels (down when positive); the current item follows.
     * Returns false when the wheel is stopped by its first or last row.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        int rowHeight = measureItemHeight(getWidth());
        scrollingOffset += delta;
        // Integer division truncates toward zero, so the leftover offset keeps the drag's sign.
        // E.g. row 40, current 5, offset 0, delta 90: offset 90, 2 rows moved, position 3, 10 px
        // left.
        int itemsMoved = scrollingOffset / rowHeight;
        int position = currentItem - itemsMoved;
        int remaining = scrollingOffset - itemsMoved * rowHeight;
        boolean free = true;
        // At the first row the rows may still be pulled up (negative remainder) but not down past
        // it; going further clamps to row 0 with no offset and reports the stop. The last row is
        // the mirror case.
        if (position <= 0 && (position < 0 || remaining > 0)) {
            position = 0;
            remaining = 0;
            free = false;
        } else if (position >= count - 1 && (position > count - 1 || remaining < 0)) {
            position = count - 1;
            remaining = 0;
            free = false;
        }
        currentItem = position;
        scrollingOffset = remaining;
        invalidate();
        return free;
    }

    /** Snaps to the row nearest the middle and ends the scrolling. */
    private void justify() {
        int rowHeight = measureItemHeight(getWidth());
        // More than half a row down brings the previous row to the middle, e.g. row 40 and offset
        // 25 snaps to current-1; half a row or less returns to the current row.
        if (scrollingOffset > rowHeight / 2 && currentItem > 0) {
            currentItem--;
        } else if (scrollingOffset < -rowHeight / 2 && currentItem < getItemsCount() - 1) {
            currentItem++;
        }
        scrollingOffset = 0;
        invalidate();
        // Listeners hear the finish only if a start was sent.
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
