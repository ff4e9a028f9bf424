/*
 * Binds each ThoroughDogInformationBean to a row and registers the nose-print button and the
 * certificate text as child clicks, which reach the list's item-child click listener.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.ThoroughDogInformationBean;

import java.util.List;

/**
 * The member's pedigree dogs: name with pedigree number, the nose-print button and the electronic
 * certificate link.
 */
public class PedigreeDogAdapter extends BaseQuickAdapter<ThoroughDogInformationBean, BaseViewHolder> {

    public PedigreeDogAdapter(@LayoutRes int layoutResId, @Nullable List<ThoroughDogInformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThoroughDogInformationBean item) {
        helper.setText(R.id.tv_name, item.getDogName() + "  " + item.getPedigreeCertifiedCode());
        // TextUtils.isEmpty treats null and an empty string alike, so a dog without a nose code
        // shows breeder_nose_collect and any other shows breeder_nose_collected.
        helper.setText(R.id.btnNoseOn, TextUtils.isEmpty(item.getNoseCode()) ? R.string.breeder_nose_collect : R.string.breeder_nose_collected);
        helper.setText(R.id.txvElectronicBloodline, R.string.breeder_electronic_certificate);
        helper.addOnClickListener(R.id.btnNoseOn);
        helper.addOnClickListener(R.id.txvElectronicBloodline);
    }
}
