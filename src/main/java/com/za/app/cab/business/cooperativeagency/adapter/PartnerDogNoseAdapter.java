/*
 * Binds each PartnerDogNoseBean to one row of a BaseQuickAdapter list. The row shows a passport
 * label, the pet name with a gender icon drawn to its left, breed and birthday, the creation date
 * and a fixed collected label. The row layout comes from the resource id given to the constructor,
 * and the library calls convert once for each row it binds.
 */
package com.za.app.cab.business.cooperativeagency.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.bean.PartnerDogNoseBean;

import java.util.List;

public class PartnerDogNoseAdapter extends BaseQuickAdapter<PartnerDogNoseBean, BaseViewHolder> {
    public PartnerDogNoseAdapter(int layoutResId, @Nullable List<PartnerDogNoseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerDogNoseBean item) {
        helper.setText(R.id.tvTitle3, "护照编号：" + item.getCabPassport());
        TextView textView = helper.getView(R.id.tvName);
        // Only the exact string "1" picks the nyan icon; null, empty or any other value falls to
        // nyang. Both branches set the icon and its padding, so a recycled row never keeps the
        // previous item's icon.
        if ("1".equals(item.getPetGender())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.nyan), null, null, null);//设置到文字的哪一边
            textView.setCompoundDrawablePadding(10);//设置drawableLeft与文字间隔
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.nyang), null, null, null);//设置到文字的哪一边
            textView.setCompoundDrawablePadding(10);//设置drawableLeft与文字间隔
        }
        helper.setText(R.id.tvName, item.getPetName());
        // Breed and birthday are joined with a semicolon by string concatenation, so a null field
        // appears as the text null.
        helper.setText(R.id.tvDogInfo, item.getPetBreed() + ";" + "出生于" + item.getPetBirthday());
        helper.setText(R.id.tvTime, item.getCreateDate());
        helper.setText(R.id.tvCollectState, "已采集");
    }
}
