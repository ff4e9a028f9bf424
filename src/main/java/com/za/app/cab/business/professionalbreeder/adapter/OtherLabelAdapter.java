/*
 * Binds OtherLabelBean items into selectable chips in the content view, styled by each item's
 * checked flag.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean;

import java.util.List;

public class OtherLabelAdapter extends BaseQuickAdapter<OtherLabelBean, BaseViewHolder> {


    public OtherLabelAdapter(@LayoutRes int layoutResId, @Nullable List<OtherLabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherLabelBean item) {
        // Both branches set a background, a drawable when checked and a plain colour otherwise, so
        // a reused chip can't keep the selected look; the selection itself lives in the beans.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.content,2131231216);
        }else {
            helper.setBackgroundColor(R.id.content,mContext.getResources().getColor(2131099843));
        }
        helper.setText(R.id.content,item.getLabel());
    }
}
