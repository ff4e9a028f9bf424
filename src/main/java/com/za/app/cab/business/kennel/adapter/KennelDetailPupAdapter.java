/*
 * Binds each kennel dog to its list row. The front picture goes to the cover image, and the breed
 * with its price goes to the name line.
 */
package com.za.app.cab.business.kennel.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.kennel.bean.KennelDogBean;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;

import java.util.List;

/**
 * A kennel's pups or stud dogs on its detail page: picture, breed and price.
 */
public class KennelDetailPupAdapter extends BaseQuickAdapter<KennelDogBean, BaseViewHolder> {

    public KennelDetailPupAdapter(@LayoutRes int layoutResId, @Nullable List<KennelDogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KennelDogBean item) {
        ImageLoadUtils.load((ImageView) helper.getView(R.id.iv_cover), item.getFrontPic());
        // With no price only the breed is shown. Otherwise two spaces and a yuan sign follow, so
        // breed "Poodle" with price 3000 gives "Poodle  ¥3000".
        helper.setText(R.id.tv_name, item.getPrice() == null ? item.getDogBreed() : item.getDogBreed() + "  ¥" + item.getPrice());
    }
}
