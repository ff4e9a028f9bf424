/*
 * Binds one filter label per row and colours its text by the label's checked flag: the main colour
 * when checked, dark grey otherwise.
 */
package com.za.app.cab.business.groom.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean;

import java.util.List;

/**
 * One filter choice per row; the checked one is drawn in the main colour.
 */
public class GroomCourseFilterAdapter extends BaseQuickAdapter<OtherLabelBean, BaseViewHolder> {

    public GroomCourseFilterAdapter(int layoutResId, @Nullable List<OtherLabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherLabelBean item) {
        helper.setText(R.id.content, item.getLabel());
        // The colour is chosen only when a row is bound. After changing checked flags, the caller
        // must notify the adapter for the colours to follow.
        helper.setTextColor(R.id.content, mContext.getResources().getColor(
                item.isChecked() ? R.color.app_main_color : R.color.color_333333));
    }
}
