/*
 * Binds each show result to a row of four texts, set in one chain because each setText returns the
 * holder.
 */
package com.za.app.cab.adapter.homepage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.homepage.RaceResultsModel;

import java.util.List;

/**
 * Rows of the dog profile's show results: show name, date, group and the result the dog got.
 */
public class HomePageRaceResultsAdapter extends BaseQuickAdapter<RaceResultsModel, BaseViewHolder> {

    public HomePageRaceResultsAdapter(int layoutResId, List<RaceResultsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RaceResultsModel item) {
        // Values are set as the model returns them; nothing is formatted or defaulted here.
        helper.setText(R.id.tv_race_show_name, item.getShowName())
                .setText(R.id.tv_race_show_date, item.getShowDate())
                .setText(R.id.tv_race_group, item.getGroupName())
                .setText(R.id.tv_race_result, item.getResult());
    }
}
