/*
 * Binds one hot course per item: the curriculum picture is loaded into `iv_cover` and the
 * curriculum name goes into `tv_title`.
 */
package com.za.app.cab.business.groom.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomHotCourseModel;

import java.util.List;

/**
 * Hot courses, shown side by side: picture and name.
 */
public class GroomHotCourseAdapter extends BaseQuickAdapter<GroomHotCourseModel, BaseViewHolder> {

    public GroomHotCourseAdapter(int layoutResId, @Nullable List<GroomHotCourseModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomHotCourseModel item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        // The picture URL is the curriculum picture field, not a separate cover field.
        ImageLoadUtils.load(cover, item.getCurriculumPicture());
        helper.setText(R.id.tv_title, item.getCurriculumName());
    }
}
