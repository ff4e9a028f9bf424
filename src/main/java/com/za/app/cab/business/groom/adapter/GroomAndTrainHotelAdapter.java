/*
 * Binds one hotel per row, copying its name, address, phone and route straight into four text
 * views of a fixed layout.
 */
package com.za.app.cab.business.groom.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomAndTrainHotelModel;

import java.util.List;

/**
 * Hotels near an event: name, address, phone and route.
 */
public class GroomAndTrainHotelAdapter extends BaseQuickAdapter<GroomAndTrainHotelModel, BaseViewHolder> {

    public GroomAndTrainHotelAdapter(Context context, List<GroomAndTrainHotelModel> data) {
        super(R.layout.item_groom_train_hotel, data);
        // The given context is stored in the base adapter's `mContext` field at construction, so
        // it is set before any row is bound.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomAndTrainHotelModel item) {
        // Each field is set as plain text, with no formatting or empty-value handling.
        helper.setText(R.id.tv_hotel_name, item.getHotelName());
        helper.setText(R.id.tv_hotel_address, item.getHotelAddress());
        helper.setText(R.id.tv_hotel_phone, item.getHotelPhone());
        helper.setText(R.id.tv_hotel_line, item.getHotelLine());
    }
}
