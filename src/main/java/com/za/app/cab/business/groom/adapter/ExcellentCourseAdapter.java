/*
 * Binds one course per row: the cover is loaded into `iv_cover`, and the course name, school name
 * and yen-prefixed price fill the three text views.
 */
package com.za.app.cab.business.groom.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel;

import java.util.List;

/**
 * Excellent (offline) courses on the talent tab: cover, name, school and price.
 */
public class ExcellentCourseAdapter extends BaseQuickAdapter<GroomExcellentCourseModel, BaseViewHolder> {

    /**
     * The caller's layout must contain `iv_cover`, `tv_title`, `tv_content` and `tv_price`,
     * because `convert` looks them up by id.
     */
    public ExcellentCourseAdapter(int layoutResId, @Nullable List<GroomExcellentCourseModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomExcellentCourseModel item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        ImageLoadUtils.load(cover, item.getCover());
        helper.setText(R.id.tv_title, item.getCourseName());
        helper.setText(R.id.tv_content, item.getSchoolName());
        // The price is shown exactly as the model holds it, prefixed with the yen sign.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
    }
}
