/*
 * Binds each ItemBusinessBean to a row whose width is forced to itemWidth, so the caller decides
 * how many items fill the row. isMember is fixed at construction and, through setGone, controls
 * whether the description line appears.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.ItemBusinessBean;

import java.util.List;

/**
 * The member's businesses in one row of equal-width items: icon and name, and for a member the
 * business's level below.
 */
public class BusinessAdapter extends BaseQuickAdapter<ItemBusinessBean, BaseViewHolder> {

    private int itemWidth;
    private boolean isMember;

    public BusinessAdapter(@LayoutRes int layoutResId, @Nullable List<ItemBusinessBean> data, int itemWidth, boolean isMember) {
        super(layoutResId, data);
        this.itemWidth = itemWidth;
        this.isMember = isMember;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBusinessBean item) {
        // The width is reapplied on every bind because a recycled view keeps the params of its
        // last use. The item view must already have layout params at this point.
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        params.width = itemWidth;
        helper.itemView.setLayoutParams(params);
        helper.setImageResource(R.id.iv_icon, item.getBusinessIcon());
        helper.setText(R.id.tv_name, item.getBusinessName());
        helper.setText(R.id.tv_desc, item.getBusinessDesc());
        helper.setGone(R.id.tv_desc, isMember);
    }
}
