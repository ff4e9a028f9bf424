/*
 * Binds a list of DictTypesModel rows into one BaseQuickAdapter layout, showing each row's label
 * and a hook icon chosen by its checked flag.
 */
package com.za.app.cab.business.examiner.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.examiner.bean.DictTypesModel;

import java.util.List;

public class ExamineExamFirstAdapter extends BaseQuickAdapter<DictTypesModel, BaseViewHolder> {
    public ExamineExamFirstAdapter(int layoutResId, @Nullable List<DictTypesModel> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the position itself, so every row has its own view type and a holder is reused only
     * for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictTypesModel item) {
        helper.setText(R.id.tv_fee, item.getLabel());
        // A checked row gets the selectd drawable and an unchecked one gets select, so calling
        // setChecked and rebinding the row swaps the icon.
        helper.setImageResource(R.id.iv_hook, item.isChecked() ? R.drawable.selectd : R.drawable.select);
    }
}
