package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.listener.DialogActionListener;

/**
 * Explanation dialog: a title, a message taken from a string resource (formatted with an argument
 * when one is given), an optional image, a close icon that reports onCancel and a button with the
 * given text that reports onConfirm. Both dismiss afterwards. The views exist from the
 * constructor on, so the setters may be called after show().
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    private final View rootView;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView button;
    private DialogActionListener listener;

    public MessageDialog(Context context, int theme, String buttonText, int messageRes, boolean showButton) {
        this(context, theme, buttonText, context.getString(messageRes), showButton);
    }

    /**
     * The message resource is formatted with arg, e.g. a dog code.
     */
    public MessageDialog(Context context, int theme, String buttonText, int messageRes, String arg, boolean showButton) {
        this(context, theme, buttonText, context.getString(messageRes, arg), showButton);
    }

    private MessageDialog(Context context, int theme, String buttonText, CharSequence message, boolean showButton) {
        super(context, theme);
        setContentView(R.layout.dialog_message);
        rootView = findViewById(R.id.ll_dialog_content);
        imageView = (ImageView) findViewById(R.id.iv_dialog_image);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        button = (TextView) findViewById(R.id.btn_dialog_confirm);
        findViewById(R.id.iv_dialog_close).setOnClickListener(this);
        button.setOnClickListener(this);
        messageView.setText(message);
        if (buttonText != null && buttonText.length() > 0) {
            button.setText(buttonText);
        }
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitleText(String title) {
        ConfirmDialog.showText(titleView, title);
    }

    public void setMessage(int messageRes) {
        messageView.setText(messageRes);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Size in sp.
     */
    public void setTitleTextSize(float size) {
        titleView.setTextSize(size);
    }

    public void setMessageTextSize(float size) {
        messageView.setTextSize(size);
    }

    public void setTitleTypeface(Typeface typeface, int style) {
        titleView.setTypeface(typeface, style);
    }

    public void setMessageTypeface(Typeface typeface, int style) {
        messageView.setTypeface(typeface, style);
    }

    /**
     * Shows the drawable above the title.
     */
    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setButtonBackground(Drawable drawable) {
        button.setBackground(drawable);
    }

    public void setDialogBackground(Drawable drawable) {
        rootView.setBackground(drawable);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.btn_dialog_confirm) {
                listener.onConfirm();
            } else {
                listener.onCancel();
            }
        }
        dismiss();
    }
}
