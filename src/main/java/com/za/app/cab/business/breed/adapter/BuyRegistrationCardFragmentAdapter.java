/*
 * Binds BuyRegistrationCardBean items with BaseQuickAdapter. convert writes six labelled text
 * fields per row and makes the whole row clickable. A click passes the card's id and isAll to
 * NewBornDogRegisterDetailsActivity.
 */
package com.za.app.cab.business.breed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.activity.newborndogregister.NewBornDogRegisterDetailsActivity;
import com.za.app.cab.business.breed.bean.BuyRegistrationCardBean;
import com.app.cab.utils.CommonUtils;

import java.util.List;

/**
 * Newborn registration cards the member bought or received. Tapping one opens its details with
 * request code 200.
 */
public class BuyRegistrationCardFragmentAdapter extends BaseQuickAdapter<BuyRegistrationCardBean, BaseViewHolder> {

    public BuyRegistrationCardFragmentAdapter(int layoutResId, List<BuyRegistrationCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyRegistrationCardBean item) {
        // Each setter looks up its view by id within this row and returns the helper, which is
        // what allows the chain.
        helper.setText(R.id.tv_card_code, "新生犬登记卡编号：" + item.getBirthCerRegCode())
                .setText(R.id.tv_dog_name, "犬名：" + item.getDogName())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreed())
                .setText(R.id.tv_card_gender, CommonUtils.getGenderText(item.getDogGender()))
                .setText(R.id.tv_dog_birthday, "出生日期：" + item.getDogBirthday())
                .setText(R.id.tv_card_state, item.getBusinessState());
        // The listener is replaced on every bind and captures the final item, so a recycled row
        // opens the card now shown in it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be created with an Activity
                // context. Request code 200 lets that Activity recognise the return in
                // onActivityResult.
                Intent intent = new Intent(mContext, NewBornDogRegisterDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("isAll", item.getIsAll());
                ((Activity) mContext).startActivityForResult(intent, 200);
            }
        });
    }
}
