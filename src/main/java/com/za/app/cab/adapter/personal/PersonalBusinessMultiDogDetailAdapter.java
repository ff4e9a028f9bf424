package com.za.app.cab.adapter.personal;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalBusinessDetailModel;

import java.util.List;

/**
 * One row per dog of a multi-dog business. Key2, Key3, Key5 and Key6 are shared by all dogs and
 * head the screen's summary, so a row shows the dog's own lines: Key1, Key4 and Key7 to Key10.
 */
public class PersonalBusinessMultiDogDetailAdapter extends BaseQuickAdapter<PersonalBusinessDetailModel, BaseViewHolder> {

    public PersonalBusinessMultiDogDetailAdapter(@LayoutRes int layoutResId, List<PersonalBusinessDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalBusinessDetailModel item) {
        StringBuilder lines = new StringBuilder();
        for (String line : new String[]{item.getKey1(), item.getKey4(), item.getKey7(), item.getKey8(), item.getKey9(), item.getKey10()}) {
            if (!TextUtils.isEmpty(line)) {
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                lines.append(line);
            }
        }
        helper.setText(R.id.tv_multi_dog_detail, lines.toString());
    }
}
