/*
 * Binds one venue picture per row: the large image URL is loaded into `iv_venue_image`, and its
 * remarks go into the caption.
 */
package com.za.app.cab.business.groom.adapter;

import android.widget.ImageView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomAndTrainVenueModel;

import java.util.List;

/**
 * Pictures of an event venue.
 */
public class GroomAndTrainVenueAdapter extends BaseQuickAdapter<GroomAndTrainVenueModel.CkuImageBean, BaseViewHolder> {

    public GroomAndTrainVenueAdapter(List<GroomAndTrainVenueModel.CkuImageBean> data) {
        super(R.layout.item_groom_train_venue_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomAndTrainVenueModel.CkuImageBean item) {
        ImageView image = helper.getView(R.id.iv_venue_image);
        // The full-size URL is used for every row, not a thumbnail.
        ImageLoadUtils.load(image, item.getImageMaxUrl());
        helper.setText(R.id.tv_venue_image_remark, item.getRemarks());
    }
}
