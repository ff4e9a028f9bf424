/*
 * Lets BaseQuickAdapter inflate the given layout for each row and fills its title and content
 * views from each hotel's name and info text, with no click handling of its own.
 */
package com.za.app.cab.business.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameHotelModel;

import java.util.List;

/**
 * Hotel notes of the show: the hotel name over its information text.
 */
public class GameHotelInfoAdapter extends BaseQuickAdapter<GameHotelModel, BaseViewHolder> {

    public GameHotelInfoAdapter(int layoutResId, List<GameHotelModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameHotelModel item) {
        helper.setText(R.id.tv_title, item.getHotelName());
        helper.setText(R.id.tv_content, item.getHotelInfo());
    }
}
