package com.za.app.cab.business.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.NewGameCost;

import java.util.List;

/**
 * Contacts of the show's cost page: name and phone; the call button reports a child click.
 */
public class GameCostContactAdapter extends BaseQuickAdapter<NewGameCost, BaseViewHolder> {

    public GameCostContactAdapter(int layoutResId, List<NewGameCost> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGameCost item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.addOnClickListener(R.id.call_button);
    }
}
