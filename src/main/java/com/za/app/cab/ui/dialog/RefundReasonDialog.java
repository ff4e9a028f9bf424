/*
 * Shows a bottom-anchored list of refund reasons and reports the tapped one to an
 * OnReasonSelectedListener. The layout, window attributes and RecyclerView are set up in onCreate,
 * so the views exist only once the dialog has been created. Tapping an item passes the reason at
 * that position and dismisses the dialog, while the cancel button only dismisses it.
 */
package com.za.app.cab.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.RefundReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    /**
     * Replaced by the constructor with the caller's list, which the adapter and the click handler
     * then read.
     */
    private List<String> reasons = new ArrayList<>();
    private View rootView;

    private RecyclerView reasonList;
    private Button cancelButton;
    RefundReasonAdapter adapter;

    private OnReasonSelectedListener listener;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the cancel button is registered with this listener, so any click here closes the
        // dialog.
        dismiss();
    }

    public RefundReasonDialog(Context context, int themeResId, List<String> reasons) {
        super(context, themeResId);
        // The cast requires context to be an Activity; it is used later for the list's layout
        // manager.
        activity = (Activity)context;
        this.reasons = reasons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_refund_reason_list, null);
        setContentView(rootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width, gravity BOTTOM and y 0 keep the dialog flush with the bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);

        reasonList = (RecyclerView)rootView.findViewById(R.id.reason_list);
        cancelButton = (Button)rootView.findViewById(R.id.cancel_button);

        cancelButton.setOnClickListener(this);

        setupList();
    }

    private void setupList() {
        reasonList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RefundReasonAdapter(R.layout.item_refund_reason, reasons);
        reasonList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the tap does nothing and the dialog stays open.
                if(listener != null) {
                    listener.onReasonSelected(reasons.get(position));
                    dismiss();
                }
            }
        });
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }
}
