package com.za.lib.ui.kit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.widget.listener.TitleBarMessageListener;

/**
 * Title bar: a left button (a back arrow by default), a centred title and on the right a text
 * button, an image button and a second image button. The buttons call the listener set with
 * {@link #setAction}; the second right image calls it only when it is a
 * {@link TitleBarMessageListener}.
 */
public class TitleBar2ButtonsView extends RelativeLayout implements View.OnClickListener {

    private ImageView leftButton;
    private TextView centerTextView;
    private View rightLayout;
    private TextView rightText;
    private ImageView rightImage;
    private ImageView rightImage2;
    private TitleBarActionListener action;

    public TitleBar2ButtonsView(Context context) {
        this(context, null);
    }

    public TitleBar2ButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar2ButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_title_bar_2_buttons, this, true);
        leftButton = (ImageView) findViewById(R.id.lib_title_left);
        centerTextView = (TextView) findViewById(R.id.lib_title_center);
        rightLayout = findViewById(R.id.lib_title_right);
        rightText = (TextView) findViewById(R.id.lib_title_right_text);
        rightImage = (ImageView) findViewById(R.id.lib_title_right_image);
        rightImage2 = (ImageView) findViewById(R.id.lib_title_right_image2);
        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        rightImage2.setOnClickListener(this);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.lib_title_height));
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.lib_title_bg));
        }
    }

    @Override
    public void onClick(View v) {
        if (action == null) {
            return;
        }
        if (v == leftButton) {
            action.onLeftButtonClick();
        } else if (v == rightImage2) {
            if (action instanceof TitleBarMessageListener) {
                ((TitleBarMessageListener) action).onRightButton2Click();
            }
        } else {
            action.onRightButtonClick();
        }
    }

    public void setAction(TitleBarActionListener action) {
        this.action = action;
    }

    public TitleBarActionListener getAction() {
        return action;
    }

    public void setCenterText(CharSequence text) {
        centerTextView.setText(text);
    }

    public CharSequence getCenterText() {
        return centerTextView.getText();
    }

    /** Size in sp. */
    public void setCenterTextSize(float size) {
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftIcon(Drawable drawable) {
        leftButton.setImageDrawable(drawable);
    }

    public void showLeftButton() {
        leftButton.setVisibility(VISIBLE);
    }

    public void hideLeftButton() {
        leftButton.setVisibility(GONE);
    }

    /** Shows the right text button with {@code text}; an empty text hides it. */
    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextBackground(int resId) {
        rightText.setBackgroundResource(resId);
    }

    /** Size in sp. */
    public void setRightTextSize(int size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightImage(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
        rightImage.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightImage2(Drawable drawable) {
        rightImage2.setImageDrawable(drawable);
        rightImage2.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /** Hides the right image, keeping the right text. */
    public void hideRightButtonIcon() {
        rightImage.setVisibility(GONE);
    }

    public void showRightButton() {
        rightLayout.setVisibility(VISIBLE);
    }

    /** Hides all the right buttons. */
    public void hideRightButton() {
        rightLayout.setVisibility(GONE);
    }

    /** Enables the right button (text and image); a disabled one is drawn faded. */
    public void setBtnHeaderRightEnable(boolean enabled) {
        setButtonEnabled(rightImage, enabled);
        setButtonEnabled(rightText, enabled);
    }

    /** Enables the second right image. */
    public void setBtnHeaderRight2Enable(boolean enabled) {
        setButtonEnabled(rightImage2, enabled);
    }

    /** Lays the bar out again after its texts and buttons were changed. */
    public void refresh() {
        rightText.setVisibility(TextUtils.isEmpty(rightText.getText()) ? GONE : VISIBLE);
        requestLayout();
        invalidate();
    }

    private static void setButtonEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.4f);
    }
}
