/*
 * Shows a bottom-anchored confirmation with tip text from a string resource, an optional confirm
 * button and a back control. The constructor only stores its arguments. onCreate inflates the
 * layout, sets the window full-width at the bottom, disables outside-touch cancel and calls
 * initViews to apply the stored values. Both controls report to the listener and then dismiss, and
 * onKeyDown blocks the back key, so the controls are the only way out.
 */
package com.za.app.cab.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.listener.DialogActionListener;

public class ConfirmDialog3 extends Dialog implements View.OnClickListener {
    private View contentView;
    private String buttonText;
    private int titleResId;
    private Activity activity;
    private boolean showConfirmButton;

    /**
     * context must be an Activity, because it is cast and later used to resolve titleResId; any
     * other Context throws ClassCastException.
     */
    public ConfirmDialog3(@NonNull Context context, int themeResId, String buttonText, int titleResId, boolean showConfirmButton) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.buttonText = buttonText;
        this.titleResId = titleResId;
        this.showConfirmButton = showConfirmButton;
    }

    private void initViews(View contentView) {
        Button confirmButton = contentView.findViewById(R.id.button_confirm);
        contentView.findViewById(R.id.iv_back).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        confirmButton.setText(buttonText);
        // When showConfirmButton is false the button is GONE, leaving only the back control to
        // close the dialog.
        int visibility = showConfirmButton ? View.VISIBLE : View.GONE;
        confirmButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(confirmButton, visibility);
        ((TextView) contentView.findViewById(R.id.tv_tips)).setText(activity.getResources().getString(titleResId));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The listener is optional: each branch calls onCancel or onConfirm first when a listener
        // is set, and dismisses either way.
        switch (v.getId()) {
            case R.id.iv_back:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.button_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_3, null);
        setContentView(contentView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        // Together with the onKeyDown override, this keeps the dialog open until one of its
        // controls is tapped.
        setCanceledOnTouchOutside(false);
        initViews(contentView);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is swallowed so the dialog can only be closed through its buttons
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private DialogActionListener listener;

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
