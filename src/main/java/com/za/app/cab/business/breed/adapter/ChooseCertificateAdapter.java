/*
 * Binds each mating certificate to one row. The library calls convert for each visible position,
 * which writes five labelled text fields and registers the apply button as a child view. Taps on
 * that button therefore reach the item-child click listener the host sets, not the row click.
 */
package com.za.app.cab.business.breed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean;

import java.util.List;

/**
 * Mating certificates to register newborn dogs under; the apply button goes to the host's child
 * click listener.
 */
public class ChooseCertificateAdapter extends BaseQuickAdapter<IdentityRecognitionBean, BaseViewHolder> {

    public ChooseCertificateAdapter(int layoutResId, List<IdentityRecognitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityRecognitionBean item) {
        helper.setText(R.id.tv_breed_certified_code, "配种证明编号：" + item.getBreedCertifiedCode())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreed())
                .setText(R.id.tv_breed_date, "配种日期：" + item.getBreedDate())
                .setText(R.id.tv_male_pedigree, "父犬：" + item.getMalePedigreeCertified())
                .setText(R.id.tv_female_pedigree, "母犬：" + item.getFemalePedigreeCertified());
        // Registered on every bind, so a recycled row still reports the position it currently
        // shows.
        helper.addOnClickListener(R.id.tv_apply);
    }
}
