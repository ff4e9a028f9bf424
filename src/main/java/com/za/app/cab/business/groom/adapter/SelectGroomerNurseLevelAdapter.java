/*
 * Lists dictionary entries as skill levels to choose from, showing each label, greying out
 * disabled entries and drawing a selected or unselected icon.
 */
package com.za.app.cab.business.groom.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.examiner.bean.DictTypesModel;

import java.util.List;

/**
 * 技能等级选择Adapter
 */

public class SelectGroomerNurseLevelAdapter extends BaseQuickAdapter<DictTypesModel, BaseViewHolder> {
    public SelectGroomerNurseLevelAdapter(int layoutResId, @Nullable List<DictTypesModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictTypesModel item) {
        helper.setText(R.id.item_nurse_level, item.getLabel());
        //是否可选
        Resources resources = mContext.getResources();
        // Disabled entries get the grey text colour and enabled ones the main title colour; both
        // branches set a colour because rows are recycled.
        if (item.isEnabled()) {
            helper.setTextColor(R.id.item_nurse_level, resources.getColor(R.color.main_title));
        } else {
            helper.setTextColor(R.id.item_nurse_level, resources.getColor(R.color.login_gray_text_color));
        }
        //是否被选中  被选中时 设置图标
        helper.setImageResource(R.id.right, (item.isChecked() && item.isEnabled()) ? R.mipmap.selected : R.mipmap.unselected);

    }
}
