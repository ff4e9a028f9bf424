/*
 * Binds each MyTrainerBean to a row with its avatar, show type, level, school and breed, and marks
 * btnWork as a child click for the host to handle.
 */
package com.za.app.cab.business.dogtrainer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.dogtrainer.bean.MyTrainerBean;

import java.util.List;

/**
 * The user's dog-trainer applications; btnWork opens the matching form.
 */
public class MyTrainerListAdapter extends BaseQuickAdapter<MyTrainerBean, BaseViewHolder> {

    public MyTrainerListAdapter(int layoutResId, @Nullable List<MyTrainerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTrainerBean item) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // The avatar is loaded through the app's ImageLoadUtils from the bean's avatar value.
        ImageLoadUtils.load(avatar, item.getAvatar());
        helper.setText(R.id.tv_showType, item.getShowType());
        helper.setText(R.id.tv_showLevel, item.getShowLevel());
        helper.setText(R.id.tv_school, item.getSchoolNameCn());
        helper.setText(R.id.tv_breed, item.getAnyBreed());
        // Clicks on btnWork reach the host's OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.btnWork);
    }
}
