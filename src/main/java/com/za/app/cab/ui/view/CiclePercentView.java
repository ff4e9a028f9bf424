/*
 * Draws a grey ring, a blue arc that sweeps with progress, and a red centre dot whose radius is a
 * quarter of the smaller side. A click either starts a ValueAnimator running from 0 to 1 over
 * countdownTime or, if one is already running, cancels it. The update listener stores progress and
 * redraws. The end listener resets progress and reports onRecordComplete, and it also runs after
 * cancel, because Animator.cancel ends the animation too.
 */
package com.za.app.cab.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.za.app.cab.callback.RecordCallback;

/**
 * Round record button with a progress ring. A tap starts the countdown and reports onRecordClick;
 * when the countdown runs out, or on a second tap, the ring stops and onRecordComplete is
 * reported.
 */
public class CiclePercentView extends View implements View.OnClickListener {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Default length is 30000 ms. A new value only applies to the next countdown, since the
     * duration is copied into the animator when it is created.
     */
    private long countdownTime = 30000;
    /**
     * Fraction of the sweep, from 0 to 1, turned into degrees in onDraw.
     */
    private float progress;
    private ValueAnimator animator;
    private RecordCallback callback;

    public CiclePercentView(Context context) {
        this(context, null);
    }

    public CiclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels, e.g. 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFF2EB1FF);
        centerPaint.setColor(0xFFE8380D);
        setOnClickListener(this);
    }

    /**
     * Length of one recording in milliseconds.
     */
    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setTouchListener(RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A second tap only cancels. The end listener still resets progress and reports
        // onRecordComplete, but onRecordClick is not sent again.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            return;
        }
        if (callback != null) {
            callback.onRecordClick();
        }
        // A fresh animator is made for every recording; linear interpolation makes the arc grow
        // evenly with time.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(countdownTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 0;
                invalidate();
                if (callback != null) {
                    callback.onRecordComplete();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn centred on the oval's edge, so insetting by half its width keeps the
        // whole ring inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        arcBounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(arcBounds, ringPaint);
        // -90 degrees starts the arc at twelve o'clock; e.g. progress 0.25 sweeps 90 degrees
        // clockwise to three o'clock.
        canvas.drawArc(arcBounds, -90, 360 * progress, false, progressPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, centerPaint);
    }
}
