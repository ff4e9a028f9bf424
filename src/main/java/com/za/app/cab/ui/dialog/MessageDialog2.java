/*
 * One-button message dialog at 80% of the screen width; the message is set once in the constructor
 * and the button only dismisses.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.R;

/**
 * Shows one message with a single button that closes it.
 */
public class MessageDialog2 extends Dialog {

    public MessageDialog2(Context context, String message) {
        super(context, R.style.UiDialog);
        setContentView(R.layout.dialog_message_2);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A 720 px wide screen gives a 576 px window; the height follows the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same as show().
     */
    public void display() {
        show();
    }
}
