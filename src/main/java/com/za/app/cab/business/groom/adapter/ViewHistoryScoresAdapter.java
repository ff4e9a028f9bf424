/*
 * Binds each past result to a row showing its level, dog breed and grade.
 */
package com.za.app.cab.business.groom.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.ViewHistoryScoresModel;

import java.util.List;

/**
 * 战绩数据
 */

public class ViewHistoryScoresAdapter extends BaseQuickAdapter<ViewHistoryScoresModel, BaseViewHolder> {

    public ViewHistoryScoresAdapter(int layoutResId, @Nullable List<ViewHistoryScoresModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewHistoryScoresModel item) {
        helper.setText(R.id.show_level, item.getShowLevel());
        // Appending "" turns the breed value into a String before it goes to setText.
        helper.setText(R.id.show_dog_breed, item.getShowDogBreed() + "");
        // The grade follows the label 比赛成绩： (competition result:).
        helper.setText(R.id.grade, "比赛成绩：" + item.getGrade());

    }
}
