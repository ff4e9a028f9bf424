/*
 * Notice dialog whose text comes from its layout; the caller picks the theme and the single button
 * dismisses.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.za.app.cab.R;

/**
 * Notice shown from the settings screen in debug mode; its button closes it.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_notice);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Width is 80% of the screen, e.g. 1080 px gives 864 px.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
