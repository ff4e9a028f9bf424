/*
 * Binds one cooperating school per row: its avatar is loaded into `iv_cover`, and its Chinese name
 * and address go into the title and content views.
 */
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
 * Cooperating schools: logo, name and address.
 */
public class GroomCooperativeSchoolAdapter extends BaseQuickAdapter<GroomCooperativeSchoolModel, BaseViewHolder> {

    /**
     * The caller chooses the layout, which must contain `iv_cover`, `tv_title` and `tv_content`.
     */
    public GroomCooperativeSchoolAdapter(int layoutResId, @Nullable List<GroomCooperativeSchoolModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomCooperativeSchoolModel item) {
        // The school's avatar is shown in the view named for a cover.
        ImageView avatar = helper.getView(R.id.iv_cover);
        ImageLoadUtils.load(avatar, item.getAvatar());
        helper.setText(R.id.tv_title, item.getSchoolNameCn());
        helper.setText(R.id.tv_content, item.getAddress());
    }
}
