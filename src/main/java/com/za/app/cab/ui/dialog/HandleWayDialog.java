package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.za.app.cab.R;
import com.za.app.cab.listener.ItemClickListener;

/**
 * Asks how a litter's certificates are handled: 0 the owner applies directly, 1 an agency applies
 * on the owner's behalf. The choice goes to the listener and closes the dialog.
 */
public class HandleWayDialog extends Dialog implements View.OnClickListener {
    private ItemClickListener<Integer> listener;

    public HandleWayDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_handle_way);
        findViewById(R.id.tv_handle_normal).setOnClickListener(this);
        findViewById(R.id.tv_handle_agency).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItemClickListener(ItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (listener != null && id != R.id.btn_dialog_cancel) {
            listener.onItemClick(id == R.id.tv_handle_normal ? 0 : 1);
        }
        dismiss();
    }
}
