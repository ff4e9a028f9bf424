/*
 * Binds each coupon pack on sale to its row: name, price with a ¥ sign, and two tappable child
 * views.
 */
package com.za.app.cab.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.coupon.BuyCouponBean;

import java.util.List;

/**
 * Coupon packs on sale: name, price, and the buy and description buttons.
 */
public class BuyCouponAdapter extends BaseQuickAdapter<BuyCouponBean.CouponTypeBean, BaseViewHolder> {

    public BuyCouponAdapter(@LayoutRes int layoutResId, List<BuyCouponBean.CouponTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCouponBean.CouponTypeBean item) {
        helper.setText(R.id.tv_coupon_name, item.getComposeName());
        helper.setText(R.id.tv_coupon_price, "¥" + item.getComposePrice());
        // Taps on these two views go to the adapter's item-child click listener, where the caller
        // tells buy from description by view id.
        helper.addOnClickListener(R.id.id_item_buy_coupon_btn, R.id.id_item_view_desc);
    }
}
