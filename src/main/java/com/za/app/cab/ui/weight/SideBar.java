/*
 * Splits its height into equal cells, one per entry of LETTERS, and draws each letter centred
 * horizontally, with the touched one in blue. onTouchEvent maps the touch y to a cell and reports
 * only when the cell changes. On release or cancel it clears the highlight and hides the hint. It
 * returns true for every event, so it keeps receiving the moves of a slide.
 */
package com.za.app.cab.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index. Touching or sliding over a letter reports it to the listener and shows it
 * in the hint text view until the finger is lifted.
 */
public class SideBar extends View {

    public interface LetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterChangedListener listener;
    private TextView hintView;
    /**
     * -1 means no letter is touched; resetting it on release lets the same letter be reported
     * again on the next touch.
     */
    private int touchedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(LetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? 0xFF2EB1FF : Color.GRAY);
            // The baseline sits a quarter cell above the cell's bottom, e.g. on a 540 px bar the
            // cells are 20 px and "A" is drawn at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 1) - cellHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y 95 on a 540 px bar gives 95 / 540 * 27 = 4.75, cell 4, "E"; positions below
        // the bar give 27 or more and are dropped by the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            if (hintView != null) {
                hintView.setVisibility(INVISIBLE);
            }
        } else if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
            touchedIndex = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (hintView != null) {
                hintView.setText(LETTERS[index]);
                hintView.setVisibility(VISIBLE);
            }
        }
        // Redraws on every event so the highlight follows the finger and clears on release.
        invalidate();
        return true;
    }
}
