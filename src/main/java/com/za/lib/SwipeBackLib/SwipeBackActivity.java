/*
 * Every touch is seen here before the views get it. A press within EDGE_DP of the left edge may
 * become a swipe. A rightward move past the touch slop, wider than it is tall, claims the gesture,
 * and the release decides whether the screen finishes. Once the gesture is claimed, the views get
 * a single ACTION_CANCEL and no further events of that gesture.
 */
package com.za.lib.SwipeBackLib;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.za.lib.ui.kit.BaseActivity;

/**
 * A screen that closes ({@link #finish()}) when the user swipes it to the right from its left
 * edge, past a third of its width.
 */
public class SwipeBackActivity extends BaseActivity {

    /**
     * The edge width is in dp and is turned into pixels with the display density on each press.
     */
    private static final int EDGE_DP = 24;

    private float downX;
    private float downY;
    private boolean fromEdge;
    private boolean swiping;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Example: at density 3 the edge is 72 px wide.
                fromEdge = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (fromEdge && !swiping) {
                    float dx = event.getX() - downX;
                    float dy = Math.abs(event.getY() - downY);
                    int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                    if (dx > slop && dx > dy) {
                        swiping = true;
                        // This cancel copy ends whatever gesture the views had begun from the
                        // press.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (dy > slop) {
                        // A vertical move rules out a swipe for the rest of this gesture and
                        // leaves it to the views.
                        fromEdge = false;
                    }
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    int width = getWindow().getDecorView().getWidth();
                    // Example: a width of 1080 px means the finger must end more than 360 px right
                    // of where it went down. A shorter swipe is swallowed and the screen stays
                    // open.
                    if (event.getX() - downX > width / 3f) {
                        finish();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
