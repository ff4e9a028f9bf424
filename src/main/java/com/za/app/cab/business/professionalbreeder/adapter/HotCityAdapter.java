/*
 * Binds each HotCityFilterBean's city to the content view and marks the checked one with a
 * highlighted background.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.HotCityFilterBean;

import java.util.List;

/**
 * A hot city in the city filter grid; the checked one is highlighted.
 */
public class HotCityAdapter extends BaseQuickAdapter<HotCityFilterBean, BaseViewHolder> {

    public HotCityAdapter(@LayoutRes int layoutResId, @Nullable List<HotCityFilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityFilterBean item) {
        // Both branches set a background because a recycled row keeps its last one; unchecked rows
        // get the plain filter_label_bg_normal color.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.content, R.drawable.filter_label_bg_checked);
        } else {
            helper.setBackgroundColor(R.id.content, mContext.getResources().getColor(R.color.filter_label_bg_normal));
        }
        helper.setText(R.id.content, item.getCity());
    }
}
