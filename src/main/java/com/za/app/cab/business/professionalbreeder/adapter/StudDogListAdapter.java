/*
 * Lists each HotStudBean's breedCnName and turns a tap on a row into the picker's result.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.ViewHolder;
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean;

import java.util.List;

/**
 * Every breed for the breed picker; tapping one returns dogName and dogCode with result 1.
 */
public class StudDogListAdapter extends CommonAdapter<HotStudBean> {

    public StudDogListAdapter(Context context, int layoutId, List<HotStudBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final HotStudBean studBean) {
        holder.setText(R.id.tv_name, studBean.getBreedCnName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be the hosting Activity. Its launch intent is returned with result
                // code 1, carrying the shown breedCnName as "dogName" and the bean's dogBreed as
                // "dogCode".
                Activity activity = (Activity) context;
                Intent intent = activity.getIntent();
                intent.putExtra("dogName", studBean.getBreedCnName());
                intent.putExtra("dogCode", studBean.getDogBreed());
                activity.setResult(1, intent);
                activity.finish();
            }
        });
    }
}
