/*
 * Keeps four corner radii in pixels. On each draw it clips the canvas to a rounded rectangle
 * covering the whole view before ImageView draws the image. Every setter stores its value and
 * calls refresh, which invalidates the view so the next onDraw uses the new radii. getRadiusList
 * expands the four radii into the x/y pairs Path.addRoundRect takes, using the same value for x
 * and y so each corner is a circular arc.
 */
package com.za.app.cab.ui.view.roundimageveiw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView with rounded corners; each corner has its own radius (8dp by default), in pixels.
 */
public class Round_RoundImageView extends ImageView implements RoundRadiusProvider {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public Round_RoundImageView(Context context) {
        this(context, null);
    }

    public Round_RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, e.g. 24 px at density 3, applied to all four corners through setRadius,
        // which also invalidates.
        setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The bounds are taken from the current size on every draw, so the clip follows any
        // resize.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, getRadiusList(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    /**
     * The largest of the four corner radii.
     */
    @Override
    public float getRadius() {
        // Example: corners of 4, 8, 0 and 12 give 12.
        return Math.max(Math.max(topLeftRadius, topRightRadius), Math.max(bottomLeftRadius, bottomRightRadius));
    }

    @Override
    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    @Override
    public float getTopRightRadius() {
        return topRightRadius;
    }

    @Override
    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    @Override
    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    @Override
    public void setRadius(float radius) {
        // The chained assignment gives all four corners the same value before a single redraw
        // request.
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        refresh();
    }

    @Override
    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        refresh();
    }

    @Override
    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        refresh();
    }

    @Override
    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        refresh();
    }

    @Override
    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        refresh();
    }

    /**
     * The eight values Path.addRoundRect takes: x and y radius of top-left, top-right,
     * bottom-right and bottom-left.
     */
    @Override
    public float[] getRadiusList() {
        // The pairs run clockwise, which differs from the field order; e.g. setRadius(10) followed
        // by setBottomLeftRadius(0) yields {10,10,10,10,10,10,0,0}.
        return new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
    }
}
