package com.za.app.cab.business.groom.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolModel;

import java.util.List;

/**
 * Recommended cooperating schools on the talent tab. The talent type of the page the schools were
 * requested for decides whether the course count is shown (grooming schools only, type "3").
 */
public class GroomRecommendCooperativeSchoolAdapter extends BaseQuickAdapter<GroomCooperativeSchoolModel, BaseViewHolder> {
    private String talentType = "3";

    public GroomRecommendCooperativeSchoolAdapter(int layoutResId, @Nullable List<GroomCooperativeSchoolModel> data) {
        super(layoutResId, data);
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomCooperativeSchoolModel item) {
        ImageView avatar = helper.getView(R.id.iv_cover);
        ImageLoadUtils.load(avatar, item.getAvatar());
        helper.setText(R.id.tv_title, item.getSchoolNameCn());
        helper.setGone(R.id.tv_content, "3".equals(talentType));
        helper.setText(R.id.tv_content, "课程 " + (item.getCurriculumCount() == null ? "0" : item.getCurriculumCount()));
    }
}
