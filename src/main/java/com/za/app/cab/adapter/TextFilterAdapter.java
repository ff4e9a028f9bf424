/*
 * Binds each OtherLabelBean to a label in a filter grid, drawing it by its checked flag.
 */
package com.za.app.cab.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean;

import java.util.List;

/**
 * Grid of filter labels; the checked label is drawn highlighted.
 */
public class TextFilterAdapter extends BaseQuickAdapter<OtherLabelBean, BaseViewHolder> {

    public TextFilterAdapter(@LayoutRes int layoutResId, List<OtherLabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherLabelBean item) {
        helper.setText(R.id.tv_filter_label, item.getLabel());
        // Background and text colour are both set from isChecked on every bind, so a recycled cell
        // does not keep the look of the label it showed before.
        helper.setBackgroundRes(R.id.tv_filter_label, item.isChecked()
                ? R.drawable.shape_ui_filter_checked : R.drawable.shape_ui_filter_normal);
        helper.setTextColor(R.id.tv_filter_label, mContext.getResources().getColor(item.isChecked()
                ? R.color.ui_white : R.color.ui_text_dark));
    }
}
