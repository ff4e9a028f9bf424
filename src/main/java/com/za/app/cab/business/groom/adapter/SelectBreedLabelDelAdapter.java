/*
 * Shows each selected breed as a label made of its name and a delete icon, with taps on the icon
 * reported through BaseQuickAdapter's child click handling.
 */
package com.za.app.cab.business.groom.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.SelectBreedGroupModel;

import java.util.List;

/**
 * 已选品种标签Adapter
 **/
public class SelectBreedLabelDelAdapter extends BaseQuickAdapter<SelectBreedGroupModel.SelectBreedModel, BaseViewHolder> {

    public SelectBreedLabelDelAdapter(int layoutResId, @Nullable List<SelectBreedGroupModel.SelectBreedModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBreedGroupModel.SelectBreedModel item) {
        helper.setText(R.id.name, item.getBreedName());
        // Registers the delete icon as a child click target, so taps on it reach the adapter's
        // item-child click listener with the row position.
        helper.addOnClickListener(R.id.selected_label_img_del);
    }
}
