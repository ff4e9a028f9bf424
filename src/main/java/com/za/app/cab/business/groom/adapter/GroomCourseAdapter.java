/*
 * Binds one course per row: the cover is loaded, the name is set, a content line is built from the
 * course type and school, and the price gets a yen prefix. Each row's `ll_course_item` is
 * registered for child clicks, which the host handles.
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
 * Training courses (offline type "1", open classes otherwise). A tap on a row is a child click on
 * ll_course_item.
 */
public class GroomCourseAdapter extends BaseQuickAdapter<GroomExcellentCourseModel, BaseViewHolder> {

    public GroomCourseAdapter(int layoutResId, @Nullable List<GroomExcellentCourseModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomExcellentCourseModel item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        ImageLoadUtils.load(cover, item.getCover());
        helper.setText(R.id.tv_title, item.getCourseName());
        // Type "1" gives the offline label. Any other value, including null, gives the open-class
        // label. A null school drops the separator, so type "1" with school "S" reads "线下培训课 | S".
        helper.setText(R.id.tv_content, ("1".equals(item.getType()) ? "线下培训课" : "线上公开课")
                + (item.getSchoolName() == null ? "" : " | " + item.getSchoolName()));
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // Row taps reach the host through `setOnItemChildClickListener`, not through the item
        // click listener.
        helper.addOnClickListener(R.id.ll_course_item);
    }
}
