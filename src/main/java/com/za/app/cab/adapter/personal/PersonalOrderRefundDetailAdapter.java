package com.za.app.cab.adapter.personal;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;

import java.util.List;

/**
 * The items of an order: name with count and the total. The refund button is a child click; the
 * member's order detail calls it btnApplyRefund, the agency's tvRefund.
 */
public class PersonalOrderRefundDetailAdapter extends BaseQuickAdapter<PersonalBusinessOrder.ItemsBean, BaseViewHolder> {

    public PersonalOrderRefundDetailAdapter(@LayoutRes int layoutResId, List<PersonalBusinessOrder.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalBusinessOrder.ItemsBean item) {
        helper.setText(R.id.tvItemName, item.getChargingItemName() + " ×" + item.getNum());
        helper.setText(R.id.tvItemPrice, "¥" + item.getTotalPrice());
        if (helper.getView(R.id.btnApplyRefund) != null) {
            helper.addOnClickListener(R.id.btnApplyRefund);
        }
        if (helper.getView(R.id.tvRefund) != null) {
            helper.addOnClickListener(R.id.tvRefund);
        }
    }
}
