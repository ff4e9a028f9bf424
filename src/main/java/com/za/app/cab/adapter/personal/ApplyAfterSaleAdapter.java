/*
 * Binds each refundable business to a row of up to nine text lines and a checkbox.
 */
package com.za.app.cab.adapter.personal;

import android.widget.CheckBox;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.RefundItem;

import java.util.List;

/**
 * The businesses of an order item that can be refunded: the row's lines (value1 to value9, unset
 * ones hidden) and a check for the row picked ("1").
 */
public class ApplyAfterSaleAdapter extends BaseQuickAdapter<RefundItem, BaseViewHolder> {

    /**
     * Order matters: the i-th id here takes the i-th getter in convert, value1 to value9, so this
     * array and the values array must stay nine long and in step.
     */
    private static final int[] VALUE_IDS = {R.id.tv_refund_value1, R.id.tv_refund_value2, R.id.tv_refund_value3,
            R.id.tv_refund_value4, R.id.tv_refund_value5, R.id.tv_refund_value6, R.id.tv_refund_value7,
            R.id.tv_refund_value8, R.id.tv_refund_value9};

    public ApplyAfterSaleAdapter(@LayoutRes int layoutResId, List<RefundItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundItem item) {
        // Only "1" checks the row's box, and "1".equals keeps a null isSelect from throwing.
        String[] values = {item.getValue1(), item.getValue2(), item.getValue3(), item.getValue4(), item.getValue5(),
                item.getValue6(), item.getValue7(), item.getValue8(), item.getValue9()};
        for (int i = 0; i < VALUE_IDS.length; i++) {
            helper.setText(VALUE_IDS[i], values[i]);
            // setGone shows the view when its flag is true, so a line is visible only when its
            // value is non-null and non-empty.
            helper.setGone(VALUE_IDS[i], values[i] != null && values[i].length() > 0);
        }
        ((CheckBox) helper.getView(R.id.cb_refund_select)).setChecked("1".equals(item.getIsSelect()));
    }
}
