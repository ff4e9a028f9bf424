/*
 * Consent dialog at 85% of the screen width that keeps two separate listeners, one for the agree
 * or decline outcome and one for the two links. onClick sorts taps by view id: link ids return
 * early without dismissing, and every other id dismisses first and then reports. Callers set the
 * title, content, button texts and both listeners before showing, and either listener may be left
 * unset.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.listener.DialogActionListener;

/**
 * Privacy consent dialog. It can only be left through its two buttons: the agree button reports
 * onConfirm, the other onCancel, and both dismiss. The user agreement and privacy policy links
 * report to the link listener and keep the dialog open.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

    /**
     * Link callbacks fire while the dialog stays on screen, so a caller can open a page and the
     * same consent prompt is still there afterwards.
     */
    public interface PrivacyDialogActionListener {
        void onAgreementClick();

        void onPrivacyPolicyClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Receives the final decision; if null, the buttons still close the dialog.
     */
    private DialogActionListener actionListener;
    private PrivacyDialogActionListener linkListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.UiDialog);
        setContentView(R.layout.dialog_privacy);
        // Neither the back key nor a touch outside closes the dialog, so it can only be left
        // through the buttons, and each of them reports a decision.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        contentView = (TextView) findViewById(R.id.tv_dialog_message);
        cancelButton = (TextView) findViewById(R.id.btn_dialog_cancel);
        confirmButton = (TextView) findViewById(R.id.btn_dialog_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setActionListener(DialogActionListener listener) {
        this.actionListener = listener;
    }

    public void setLinkClickListener(PrivacyDialogActionListener listener) {
        this.linkListener = listener;
    }

    /**
     * Unlike ConfirmDialog, empty strings are set as they are and do not hide the views.
     */
    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setButtonTexts(String cancelText, String confirmText) {
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Link taps are handled here and return early, so the dialog stays open even when no link
        // listener is set.
        if (id == R.id.tv_user_agreement || id == R.id.tv_privacy_policy) {
            if (linkListener != null) {
                if (id == R.id.tv_user_agreement) {
                    linkListener.onAgreementClick();
                } else {
                    linkListener.onPrivacyPolicyClick();
                }
            }
            return;
        }
        // Dismisses before reporting, so the action listener runs with the dialog already closing.
        dismiss();
        if (actionListener != null) {
            if (id == R.id.btn_dialog_confirm) {
                actionListener.onConfirm();
            } else {
                actionListener.onCancel();
            }
        }
    }
}
