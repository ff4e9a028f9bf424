/*
 * Binds each HotStudBean's breedCnName to the content view, with a highlighted background when the
 * bean is checked.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean;

import java.util.List;

/**
 * A breed in the breed filter grid; the checked one is highlighted.
 */
public class HotDogAdapter extends BaseQuickAdapter<HotStudBean, BaseViewHolder> {

    public HotDogAdapter(@LayoutRes int layoutResId, @Nullable List<HotStudBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotStudBean item) {
        // The unchecked branch resets the background to the normal color, since a recycled row may
        // still carry the checked drawable.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.content, R.drawable.filter_label_bg_checked);
        } else {
            helper.setBackgroundColor(R.id.content, mContext.getResources().getColor(R.color.filter_label_bg_normal));
        }
        helper.setText(R.id.content, item.getBreedCnName());
    }
}
