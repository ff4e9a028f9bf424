/*
 * Binds each refund reason string to the tv_reason text of the row layout passed in; choosing a
 * reason is left to BaseQuickAdapter's item click listener set by the caller.
 */
package com.za.app.cab.adapter.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;

import java.util.List;

/**
 * The refund reasons to choose from, one text per row.
 */
public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundReasonAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_reason, item);
    }
}
