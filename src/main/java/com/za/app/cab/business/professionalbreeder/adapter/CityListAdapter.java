/*
 * Shows each CityListBean's city name and makes the whole row the picker's confirm action.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.ViewHolder;
import com.za.app.cab.business.professionalbreeder.bean.CityListBean;
import com.app.cab.utils.PrefsUtils;

import java.util.List;

/**
 * The full city list; tapping a city stores it and returns it as "typeName" with result 1.
 */
public class CityListAdapter extends CommonAdapter<CityListBean> {

    public CityListAdapter(Context context, int layoutId, List<CityListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CityListBean cityListBean) {
        holder.setText(R.id.tv_name, cityListBean.getCity());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved under the "locationCity" preference before the screen
                // closes, so it persists beyond this result.
                PrefsUtils.putString(context, "locationCity", cityListBean.getCity());
                // context must be the hosting Activity, or the cast fails. The activity's own
                // launch intent is reused as the result data, with result code 1 rather than
                // RESULT_OK.
                Activity activity = (Activity) context;
                Intent intent = activity.getIntent();
                intent.putExtra("typeName", cityListBean.getCity());
                activity.setResult(1, intent);
                activity.finish();
            }
        });
    }
}
