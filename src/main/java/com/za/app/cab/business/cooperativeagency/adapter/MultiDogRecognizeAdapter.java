package com.za.app.cab.business.cooperativeagency.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.bean.MatchChipNoBean;

import java.util.List;

/**
 * The candidates of a 1:N nose recognition: their rank, the chip number each nose belongs to, and
 * whether it is the searched dog's chip.
 */
public class MultiDogRecognizeAdapter extends BaseQuickAdapter<MatchChipNoBean.NoseIdsBean, BaseViewHolder> {

    public MultiDogRecognizeAdapter(int layoutResId, @Nullable List<MatchChipNoBean.NoseIdsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchChipNoBean.NoseIdsBean item) {
        int rank = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_match_sort, "第" + rank + "位");
        helper.setText(R.id.tv_match_chip, "芯片编号：" + (TextUtils.isEmpty(item.getChipNo()) ? "无" : item.getChipNo()));
        helper.setText(R.id.tv_match_result, item.isMatchResult() ? "匹配成功" : "不匹配");
        helper.setTextColor(R.id.tv_match_result, item.isMatchResult() ? 0xFF1AAD19 : 0xFFD51C38);
    }
}
