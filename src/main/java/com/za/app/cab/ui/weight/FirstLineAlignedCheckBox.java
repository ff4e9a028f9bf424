package com.za.app.cab.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;

/**
 * A check box whose box sits beside the first line of a possibly multi-line text. Taps on the
 * text go to the view's own click listener; taps on the box toggle it unless the box was made
 * unclickable, in which case they go to the view's click listener as well.
 */
public class FirstLineAlignedCheckBox extends LinearLayout {
    private final CheckBox box;
    private final TextView textView;

    public FirstLineAlignedCheckBox(Context context) {
        this(context, null);
    }

    public FirstLineAlignedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_first_line_aligned_check_box, this, true);
        box = (CheckBox) findViewById(R.id.cb_first_line_box);
        textView = (TextView) findViewById(R.id.tv_first_line_text);
    }

    public boolean isChecked() {
        return box.isChecked();
    }

    public void setChekced(boolean checked) {
        box.setChecked(checked);
    }

    public void setCkeckBoxClickble(boolean clickable) {
        box.setClickable(clickable);
    }

    public void setDrawableButton(int drawableRes) {
        box.setButtonDrawable(drawableRes);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
