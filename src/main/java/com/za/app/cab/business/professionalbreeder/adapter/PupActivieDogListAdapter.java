/*
 * Binds PupRecommendBean records into rows with a price, breed, age, city, a gender text with a
 * leading icon, and a cover image.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.PupRecommendBean;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.*;

import java.util.List;

public class PupActivieDogListAdapter extends BaseQuickAdapter<PupRecommendBean, BaseViewHolder> {


    public PupActivieDogListAdapter(@LayoutRes int layoutResId, @Nullable List<PupRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PupRecommendBean item) {
        // The price goes through CommonUtils.formatToTwoDecimals with no currency sign or unit,
        // into a view addressed by a raw id rather than an R.id name.
        helper.setText(2131296688,CommonUtils.formatToTwoDecimals(item.getPrice()));
        helper.setText(R.id.tv_variety,item.getDogBreed());
        helper.setText(R.id.tv_age,item.getAge());
        helper.setText(R.id.tv_location,item.getCity());
        TextView tv_gender = helper.getView(R.id.tv_gender);
        // Only the exact string "1" selects 公 and its icon. Any other gender value, null included,
        // shows 母, because the literal is the receiver of equals.
        if ("1".equals(item.getGender())) {
            tv_gender.setText("公");
            Drawable maleIcon = ContextCompat.getDrawable(mContext, 2131231735);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            tv_gender.setCompoundDrawablesWithIntrinsicBounds(maleIcon, null, null, null);
        } else {
            // Setting both the text and the icon in each branch keeps a reused row from mixing one
            // item's gender text with another's icon.
            tv_gender.setText("母");
            Drawable femaleIcon = ContextCompat.getDrawable(mContext, 2131231734);
            tv_gender.setCompoundDrawablesWithIntrinsicBounds(femaleIcon, null, null, null);
        }
        ImageView coverView = helper.getView(R.id.iv_content);
        // The cover load options are built with the value 4, the same value PupDogListAdapter
        // passes.
        ImageLoadUtils.load(coverView, item.getCoverImgId(), new ImageLoadOptions(mContext, 4));
    }
}
