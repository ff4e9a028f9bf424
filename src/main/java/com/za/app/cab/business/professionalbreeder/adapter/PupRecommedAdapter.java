/*
 * Binds each PupRecommendBean to a card and loads its cover from coverImgId.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.widget.ImageView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.PupRecommendBean;

import java.util.List;

/**
 * Cards of the recommended pups under the breeder home tab's header: cover, breed, gender and age,
 * price and city.
 */
public class PupRecommedAdapter extends BaseQuickAdapter<PupRecommendBean, BaseViewHolder> {

    public PupRecommedAdapter(int layoutResId, List<PupRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PupRecommendBean item) {
        // Gender and age share one line separated by two spaces, and the price gets a "¥" prefix.
        // For gender "公", a null age and a null price, the texts are "公  " and "¥".
        helper.setText(R.id.tv_pup_breed, item.getDogBreed())
                .setText(R.id.tv_pup_info, text(item.getGender()) + "  " + text(item.getAge()))
                .setText(R.id.tv_pup_price, "¥" + text(item.getPrice()))
                .setText(R.id.tv_pup_city, item.getCity());
        ImageLoadUtils.load((ImageView) helper.getView(R.id.iv_pup_cover), item.getCoverImgId());
    }

    /**
     * Turns null into an empty string so the joined texts never contain "null"; breed and city go
     * to setText unchanged.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
