/*
 * Builds a full-width confirm dialog with an optional title, message and confirm button, and
 * reports the choice to a DialogActionListener. Callers fill it through setTexts and
 * setConfirmText, which hide any view whose text is null or empty. Both buttons call the matching
 * callback method, when a callback is set, and then dismiss.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.listener.DialogActionListener;

public class ConfirmDialog2 extends Dialog implements View.OnClickListener {
    public ConfirmDialog2(Context context) {
        super(context, 2131820777);
        this.setContentView(2131493147);
        // Outside touches do not close the dialog. A back press still cancels through Dialog
        // without reaching onClick or the callback.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        // bindViews finds views inside the content set above, so the content must be set first.
        this.bindViews();
    }

    private void bindViews() {
        this.titleView = (TextView) findViewById(2131299830);
        this.messageView = (TextView) findViewById(2131299245);
        this.confirmButton = (Button) findViewById(2131296495);
        // The cancel view is not kept in a field; onClick matches it only by its id.
        findViewById(2131297025).setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == 2131297025) {
            // A null callback is allowed, and the dialog still closes.
            if (this.callback != null) {
                this.callback.onCancel();
            }
            this.dismiss();
        } else if (view.getId() == 2131296495) {
            if (this.callback != null) {
                this.callback.onConfirm();
            }
            this.dismiss();
        }
    }

    private DialogActionListener callback;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;

    public void setCallback(DialogActionListener callback) {
        this.callback = callback;
    }

    /**
     * Either text may be null or empty, and the matching view is then hidden. Example:
     * setTexts(null, "x") hides the title row and shows only the message.
     */
    public void setTexts(String title, String message) {
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
            this.titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.titleView, View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.titleView, View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            this.messageView.setText(message);
            this.messageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.messageView, View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.messageView, View.GONE);
        }
    }

    /**
     * An empty text hides the confirm button, leaving the cancel view or a back press as the only
     * ways to close the dialog.
     */
    public void setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmButton.setText(confirmText);
            this.confirmButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.confirmButton, View.VISIBLE);
        } else {
            this.confirmButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.confirmButton, View.GONE);
        }
    }
}
