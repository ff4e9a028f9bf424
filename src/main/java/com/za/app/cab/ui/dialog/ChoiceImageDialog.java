/*
 * Shows a two-image-button confirmation dialog that outside touches cannot dismiss. Each button
 * reports to the optional DialogActionListener and then closes the dialog.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.za.app.cab.R;
import com.za.app.cab.listener.DialogActionListener;

public class ChoiceImageDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_confirm,iv_cancel;
    private DialogActionListener mListener;

    public ChoiceImageDialog(Context context) {
        super(context, R.style.dialog_hide);
        setContentView(R.layout.dialog_choose_img);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // This call must follow setContentView, because the lookups inside it only find views once
        // the layout has been inflated.
        setupViews();
    }

    private void setupViews() {
        iv_confirm = findViewById(R.id.iv_confirm);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_confirm.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional, so a null listener still lets either button close the dialog.
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.iv_cancel) {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.iv_confirm) {
            if (mListener != null) {
                mListener.onConfirm();
            }
            dismiss();
        }
    }

    public void setListener(DialogActionListener listener) {
        mListener = listener;
    }
}
