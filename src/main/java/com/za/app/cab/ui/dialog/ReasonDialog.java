/*
 * Builds a bottom-anchored dialog from a list of reason strings, with one inflated row per entry
 * in list order. Each row's click handler reads the listener field when tapped, so a listener set
 * after construction still gets the selection. Once the content is set, the window is made full
 * width, content height and pinned to the bottom of the screen.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;

import java.util.List;

/**
 * Bottom list of refund reasons. Tapping one hands it to the listener and closes the dialog; the
 * cancel row only closes it.
 */
public class ReasonDialog extends Dialog {

    public interface OnReasonSelectListener {
        void onReasonSelected(String reason);
    }

    /**
     * Null until setOnReasonSelectListener is called; until then a row tap only dismisses.
     */
    private OnReasonSelectListener listener;

    public ReasonDialog(Context context, int theme, final List<String> reasons) {
        super(context, theme);
        setContentView(R.layout.dialog_reason);
        LinearLayout rows = (LinearLayout) findViewById(R.id.ll_reason_rows);
        // Each row captures its own final reason, so the string passed on is the one shown in that
        // row; an empty list leaves only the cancel row.
        for (final String reason : reasons) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_ui_text_row, rows, false);
            ((TextView) row.findViewById(R.id.tv_row_text)).setText(reason);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReasonSelected(reason);
                    }
                    dismiss();
                }
            });
            rows.addView(row);
        }
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The attributes are read, changed and written back so the dialog spans the screen width
        // and hugs the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public void setOnReasonSelectListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }
}
