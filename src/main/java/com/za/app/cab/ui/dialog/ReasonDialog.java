package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

    private OnReasonSelectListener listener;

    public ReasonDialog(Context context, int theme, final List<String> reasons) {
        super(context, theme);
        setContentView(R.layout.dialog_reason);
        ListView listView = (ListView) findViewById(R.id.lv_reason);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_ui_text_row, R.id.tv_row_text, reasons));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onReasonSelected(reasons.get(position));
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
