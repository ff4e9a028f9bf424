package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.R;

/**
 * Centered dialog with a title, a message and a confirm and a cancel button, built with its
 * callback. Each button reports to the callback and then dismisses. Until setTitleAndContent and
 * setButtonTexts are called it asks whether to revoke.
 */
public class ConfirmDialog4 extends Dialog implements View.OnClickListener {

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    private final ConfirmCallback callback;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmButton;
    private final TextView cancelButton;

    public ConfirmDialog4(Context context, ConfirmCallback callback) {
        this(context, R.style.UiDialog, callback);
    }

    public ConfirmDialog4(Context context, int theme, ConfirmCallback callback) {
        super(context, theme);
        this.callback = callback;
        setContentView(R.layout.dialog_confirm_4);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        contentView = (TextView) findViewById(R.id.tv_dialog_message);
        confirmButton = (TextView) findViewById(R.id.btn_dialog_confirm);
        cancelButton = (TextView) findViewById(R.id.btn_dialog_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * An empty content hides the message line.
     */
    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        ConfirmDialog.showText(contentView, content);
    }

    /**
     * The first text is the confirm button's, the second the cancel button's.
     */
    public void setButtonTexts(String confirmText, String cancelText) {
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            if (v.getId() == R.id.btn_dialog_confirm) {
                callback.onConfirm();
            } else {
                callback.onCancel();
            }
        }
        dismiss();
    }
}
