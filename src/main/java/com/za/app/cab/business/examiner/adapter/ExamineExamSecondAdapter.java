/*
 * Binds DictTypesModel rows in the same way as the first exam adapter, but with a different pair
 * of hook icons, and also writes each row's remarks into a third view addressed by a numeric id.
 */
package com.za.app.cab.business.examiner.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.examiner.bean.DictTypesModel;

import java.util.List;

public class ExamineExamSecondAdapter extends BaseQuickAdapter<DictTypesModel, BaseViewHolder> {
    public ExamineExamSecondAdapter(int layoutResId, @Nullable List<DictTypesModel> data) {
        super(layoutResId, data);
    }

    /**
     * Each position is its own view type, so holders are not shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictTypesModel item) {
        helper.setImageResource(R.id.iv_hook, item.isChecked() ? R.drawable.union : R.drawable.enter_ymqr_icon_bm);
        helper.setText(R.id.tv_fee, item.getLabel());
        helper.setText(2131299377, item.getRemarks());
    }
}
