/*
 * Centered confirmation dialog at 80% of the screen width, whose confirm and cancel buttons share
 * one onClick.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.za.app.cab.R;
import com.za.app.cab.listener.ItemClickListener;

/**
 * Asks the groomer to confirm before applying for the grooming certificate. Confirm reports
 * position 0 to the listener; both buttons close the dialog.
 */
public class CertificationDialog extends Dialog implements View.OnClickListener {
    /**
     * May stay null; the buttons then only close the dialog.
     */
    private ItemClickListener<Integer> listener;

    public CertificationDialog(Context context) {
        super(context, R.style.UiDialog);
        setContentView(R.layout.dialog_certification);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        // Width is a fraction of the screen, e.g. 1080 px gives 864 px, and the height follows the
        // content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnConfirmListener(ItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the listener runs, so the dialog is already closing when the confirm
        // callback starts.
        dismiss();
        if (v.getId() == R.id.btn_dialog_confirm && listener != null) {
            listener.onItemClick(0);
        }
    }
}
