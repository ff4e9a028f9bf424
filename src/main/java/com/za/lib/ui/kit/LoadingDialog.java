package com.za.lib.ui.kit;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.za.app.cab.R;

/**
 * A small modal dialog with a spinner and a message ("加载中..." unless set).
 */
public class LoadingDialog extends Dialog {

    private final TextView messageText;

    public LoadingDialog(Context context) {
        super(context, R.style.LibLoadingDialog);
        setContentView(R.layout.lib_loading_dialog);
        setCanceledOnTouchOutside(false);
        messageText = (TextView) findViewById(R.id.lib_loading_text);
    }

    public void setMessage(CharSequence message) {
        messageText.setText(message);
    }

    /** Dismisses the dialog if it is showing. */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
