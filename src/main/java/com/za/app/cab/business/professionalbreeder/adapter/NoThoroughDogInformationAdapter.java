/*
 * Declares a BaseQuickAdapter over NoThoroughInformationBean items whose convert writes nothing
 * into the holder, built through a protected constructor that passes layout id 0.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.business.professionalbreeder.bean.NoThoroughInformationBean;

public class NoThoroughDogInformationAdapter extends BaseQuickAdapter<NoThoroughInformationBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NoThoroughInformationBean item) {
    }

    protected NoThoroughDogInformationAdapter() {
        super(0);
    }
}
