/*
 * Binds each coupon to a row with its name, face price after a yuan sign and validity date, and
 * shows the "use" button only for use state "0". Taps on "use" and on the rules link come back as
 * child clicks through BaseQuickAdapter's item-child click listener.
 */
package com.za.app.cab.adapter.personal;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalMyCouponBean;

import java.util.List;

/**
 * The member's coupons: name, value and validity; an unused coupon (use state "0") offers "use".
 */
public class PersonalCouponAdapter extends BaseQuickAdapter<PersonalMyCouponBean, BaseViewHolder> {

    public PersonalCouponAdapter(@LayoutRes int layoutResId, List<PersonalMyCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMyCouponBean item) {
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        helper.setText(R.id.tv_coupon_price, "¥" + item.getFacePrice());
        helper.setText(R.id.tv_coupon_date, item.getValidDate());
        // Any other use state, or a null one, hides the button.
        helper.setGone(R.id.tv_to_use, "0".equals(item.getUseState()));
        helper.addOnClickListener(R.id.tv_to_use, R.id.tv_use_rules);
    }
}
