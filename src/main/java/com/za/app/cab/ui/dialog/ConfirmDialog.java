package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.listener.DialogActionListener;

/**
 * Centered confirm dialog: a headline, an optional message and tip, and a cancel and a confirm
 * button. Each button reports to the listener and then dismisses. The views exist from the
 * constructor on, so the setters may be called before or after show().
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView tipView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final View buttonDivider;
    private DialogActionListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.UiDialog);
        setContentView(R.layout.dialog_confirm);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        tipView = (TextView) findViewById(R.id.tv_dialog_tip);
        cancelButton = (TextView) findViewById(R.id.btn_dialog_cancel);
        confirmButton = (TextView) findViewById(R.id.btn_dialog_confirm);
        buttonDivider = findViewById(R.id.v_button_divider);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // 80% of the screen width until setWidth says otherwise.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The title is the headline; an empty message hides the message line.
     */
    public void setContent(String title, String message) {
        setContent(title, message, null);
    }

    /**
     * Like setContent(title, message), plus a tip line under the message; an empty tip hides it.
     */
    public void setContent(String title, String message, String tip) {
        showText(titleView, title);
        showText(messageView, message);
        showText(tipView, tip);
    }

    /**
     * An empty cancel text hides the cancel button, leaving the confirm button alone.
     */
    public void setButtonText(String cancelText, String confirmText) {
        showText(cancelButton, cancelText);
        buttonDivider.setVisibility(cancelButton.getVisibility());
        confirmButton.setText(confirmText);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * Width of the dialog in dp.
     */
    public void setWidth(int widthDp) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                getContext().getResources().getDisplayMetrics());
        getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setTipGravity(int gravity) {
        tipView.setGravity(gravity);
    }

    public void setTitleTypeface(Typeface typeface, int style) {
        titleView.setTypeface(typeface, style);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    static void showText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
