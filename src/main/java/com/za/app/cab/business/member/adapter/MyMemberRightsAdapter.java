/*
 * Binds each rights bean to one row of the caller's layout: an icon from the bean's drawable
 * resource id, its name as title, and its description.
 */
package com.za.app.cab.business.member.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.ItemBusinessBean;

import java.util.List;

/**
 * A member's rights in the member centre: icon, title and what the right gives.
 */
public class MyMemberRightsAdapter extends BaseQuickAdapter<ItemBusinessBean, BaseViewHolder> {

    public MyMemberRightsAdapter(@LayoutRes int layoutResId, @Nullable List<ItemBusinessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBusinessBean item) {
        // BaseQuickAdapter calls this for each row it binds, so the layout passed in must contain
        // iv_icon, tv_title and tv_desc.
        helper.setImageResource(R.id.iv_icon, item.getBusinessIcon());
        helper.setText(R.id.tv_title, item.getBusinessName());
        helper.setText(R.id.tv_desc, item.getBusinessDesc());
    }
}
