/*
 * Binds PupListBean records into rows with breed, age, city, gender, a cover image and up to four
 * label chips. Unlike HotStudDogListAdapter, it shows no price, and every chip gets the same text
 * colour and background regardless of the label's wording. Each bind sets the visibility of all
 * four chips, so a reused holder doesn't show chips left from an earlier item.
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
import com.za.app.cab.business.professionalbreeder.bean.PupListBean;
import com.app.cab.utils.ImageLoader.*;

import java.util.List;

public class PupDogListAdapter extends BaseQuickAdapter<PupListBean, BaseViewHolder> {


    public PupDogListAdapter(@LayoutRes int layoutResId, @Nullable List<PupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PupListBean item) {
        helper.setText(R.id.tv_variety,item.getDogBreed());
        helper.setText(R.id.tv_age,item.getAge());
        helper.setText(R.id.tv_location,item.getCity());
        TextView tv_gender = helper.getView(R.id.tv_gender);
        // Only the exact string "1" gives 公 with its icon. Any other value, null included, gives 母
        // with the other icon.
        if ("1".equals(item.getGender())) {
            tv_gender.setText("公");
            Drawable maleIcon = ContextCompat.getDrawable(mContext, 2131231735);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            tv_gender.setCompoundDrawablesWithIntrinsicBounds(maleIcon, null, null, null);
        } else {
            tv_gender.setText("母");
            Drawable femaleIcon = ContextCompat.getDrawable(mContext, 2131231734);
            tv_gender.setCompoundDrawablesWithIntrinsicBounds(femaleIcon, null, null, null);
        }
        ImageView coverView = helper.getView(R.id.iv_content);
        ImageLoadUtils.load(coverView, item.getCoverImgId(), new ImageLoadOptions(mContext, 4));
        // An empty label list hides all four chips. getLabel() must return a list, because size()
        // is called on it directly here and in the loop.
        if (item.getLabel().size() <= 0) {
            helper.setVisible(R.id.tv_label1, false);
            helper.setVisible(R.id.tv_label2, false);
            helper.setVisible(R.id.tv_label3, false);
            helper.setVisible(R.id.tv_label4, false);
        }
        // The pass at position i writes chip i+1, shows chips 1 to i+1 and hides the rest. With
        // three labels: pass 0 shows chip 1 and hides 2 to 4, pass 1 shows chips 1 and 2, and pass
        // 2 shows chips 1 to 3 and leaves chip 4 hidden, so exactly three chips remain. A fifth or
        // later label matches no branch and is not displayed.
        for (int i = 0; i < item.getLabel().size(); i++) {
            // Slot 0 hides chips 2 to 4, removing chips left on a reused holder; later passes turn
            // them back on as the list needs.
            if (i == 0) {
                helper.setText(R.id.tv_label1, item.getLabel().get(0));
                helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131099693));
                helper.setBackgroundRes(R.id.tv_label1, 2131231348);
                helper.setVisible(R.id.tv_label1, true);
                helper.setVisible(R.id.tv_label2, false);
                helper.setVisible(R.id.tv_label3, false);
                helper.setVisible(R.id.tv_label4, false);
            } else if (i == 1) {
                helper.setText(R.id.tv_label2, item.getLabel().get(1));
                helper.setTextColor(R.id.tv_label2,  mContext.getResources().getColor(2131099693));
                helper.setBackgroundRes(R.id.tv_label2, 2131231348);
                helper.setVisible(R.id.tv_label1, true);
                helper.setVisible(R.id.tv_label2, true);
                helper.setVisible(R.id.tv_label3, false);
                helper.setVisible(R.id.tv_label4, false);
            } else if (i == 2) {
                helper.setVisible(R.id.tv_label1, true);
                helper.setVisible(R.id.tv_label2, true);
                helper.setVisible(R.id.tv_label3, true);
                helper.setVisible(R.id.tv_label4, false);
                helper.setText(R.id.tv_label3, item.getLabel().get(2));
                helper.setTextColor(R.id.tv_label3,  mContext.getResources().getColor(2131099693));
                helper.setBackgroundRes(R.id.tv_label3, 2131231348);
            } else if (i == 3) {
                helper.setVisible(R.id.tv_label1, true);
                helper.setVisible(R.id.tv_label2, true);
                helper.setVisible(R.id.tv_label3, true);
                helper.setVisible(R.id.tv_label4, true);
                helper.setText(R.id.tv_label4, item.getLabel().get(3));
                helper.setTextColor(R.id.tv_label4,  mContext.getResources().getColor(2131099693));
                helper.setBackgroundRes(R.id.tv_label4, 2131231348);
            }

        }

    }

}
