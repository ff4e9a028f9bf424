package com.za.app.cab.business.breed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.ChooseApplyDogBean;
import com.app.cab.utils.CommonUtils;

import java.util.List;

/**
 * Dogs with a newborn registration card that a pedigree certificate can be applied for (also the
 * pups a breeder can put up). The host handles the row tap.
 */
public class ChooseApplyDogAdapter extends BaseQuickAdapter<ChooseApplyDogBean, BaseViewHolder> {

    public ChooseApplyDogAdapter(int layoutResId, List<ChooseApplyDogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseApplyDogBean item) {
        helper.setText(R.id.tv_dog_name, item.getDogEnName())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreed())
                .setText(R.id.tv_card_gender, CommonUtils.getGenderText(item.getDogGender()))
                .setText(R.id.tv_dog_birthday, "出生日期：" + item.getDogBirthday())
                .setText(R.id.tv_card_code, "新生犬登记卡编号：" + item.getBirthCerRegCode())
                .setText(R.id.tv_card_state, item.getBusinessState());
    }
}
