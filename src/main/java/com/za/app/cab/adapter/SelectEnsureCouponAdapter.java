/*
 * Binds each coupon that can go with a certificate application to its row, taking the checked box
 * and use count from the item itself.
 */
package com.za.app.cab.adapter;

import android.widget.CheckBox;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.coupon.SelectEnsureCouponBean;

import java.util.List;

/**
 * Coupons that can go with a certificate application: checked state and the number used.
 */
public class SelectEnsureCouponAdapter extends BaseQuickAdapter<SelectEnsureCouponBean, BaseViewHolder> {

    public SelectEnsureCouponAdapter(@LayoutRes int layoutResId, List<SelectEnsureCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectEnsureCouponBean item) {
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        helper.setText(R.id.tv_coupon_price, "¥" + item.getFacePrice());
        // String.valueOf turns the count into text before it is set.
        helper.setText(R.id.tv_coupon_use_num, String.valueOf(item.getUseNum()));
        ((CheckBox) helper.getView(R.id.cb_coupon_checked)).setChecked(item.isChecked());
        // Taps on the row and on the sub, add and see-rule views go to the adapter's item-child
        // click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.couponLayout, R.id.subTextView, R.id.addTextView, R.id.seeRuleTextView);
    }
}
