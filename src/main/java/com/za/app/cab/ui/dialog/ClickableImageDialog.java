/*
 * Shows a themed dialog on a window with no visible background, whose content has a single
 * clickable view that forwards taps to an OnConfirmListener. The layout is inflated in onCreate
 * using the context kept by the constructor, so the view exists only once the dialog is being
 * created for display.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.listener.OnConfirmListener;

public class ClickableImageDialog extends Dialog implements View.OnClickListener {
    private OnConfirmListener listener;

    private TextView textView;
    private Context context;

    public ClickableImageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Does not dismiss; closing after a confirm is left to the listener or the caller, and with no
     * listener a tap does nothing.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // An empty BitmapDrawable gives the window no visible background, so only the inflated
        // layout shows.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_clickable_image, null);

        textView = contentView.findViewById(R.id.jump_market);
        textView.setOnClickListener(this);
        setContentView(contentView);
    }
}
