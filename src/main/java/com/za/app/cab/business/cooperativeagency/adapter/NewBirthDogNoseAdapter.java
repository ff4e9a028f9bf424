/*
 * Binds each AppraisalNoseBean to a row: certificate number, name with a gender icon, breed and
 * birthday, breeder, creation date, and a collected or not-collected label.
 */
package com.za.app.cab.business.cooperativeagency.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.bean.AppraisalNoseBean;

import java.util.List;

/**
 * The newborn dogs whose nose the agency registered: certificate number, name with gender icon,
 * breed and birthday, breeder, date, and whether the nose is collected.
 */
public class NewBirthDogNoseAdapter extends BaseQuickAdapter<AppraisalNoseBean, BaseViewHolder> {

    public NewBirthDogNoseAdapter(int layoutResId, @Nullable List<AppraisalNoseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisalNoseBean item) {
        helper.setText(R.id.tvTitle3, "出生纸编号：" + item.getBirthCerRegCode());
        TextView nameText = helper.getView(R.id.tvName);
        // A gender of "1" picks R.mipmap.nyan and any other value, null included, picks
        // R.mipmap.nyang; the icon sits left of the name at its intrinsic size.
        nameText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,
                "1".equals(item.getDogGender()) ? R.mipmap.nyan : R.mipmap.nyang), null, null, null);
        // The gap between icon and name is given in pixels.
        nameText.setCompoundDrawablePadding(10);
        helper.setText(R.id.tvName, item.getDogEnName());
        // String concatenation turns a null breed or birthday into the text "null".
        helper.setText(R.id.tvDogInfo, item.getDogBreed() + ";" + "出生于" + item.getDogBirthday());
        helper.setText(R.id.tvBreeder, "繁殖人：" + item.getBreeder());
        helper.setText(R.id.tvTime, item.getCreateDate());
        // Only "1" shows 已采集; null or any other value shows 未采集.
        helper.setText(R.id.tvCollectState, "1".equals(item.getDogNoseState()) ? "已采集" : "未采集");
    }
}
