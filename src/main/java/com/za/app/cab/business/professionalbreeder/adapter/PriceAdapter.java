/*
 * Binds PriceBean items into selectable options in the content view, showing each item's content
 * text.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.PriceBean;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {


    public PriceAdapter(@LayoutRes int layoutResId, @Nullable List<PriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        // Each branch sets a background, so a reused view doesn't carry over another item's
        // selection. Toggling a bean's flag shows up only after the adapter rebinds that row.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.content,2131231216);
        }else {
            helper.setBackgroundColor(R.id.content,mContext.getResources().getColor(2131099843));
        }
        helper.setText(R.id.content,item.getContent());
    }
}
