/*
 * Fills one row per CKU dog with six text fields through the library's convert callback. It sets
 * no click listeners, so any row-tap handling comes from listeners the host registers on the
 * adapter.
 */
package com.za.app.cab.business.breed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.CertificateCKUDogBean;
import com.app.cab.utils.CommonUtils;

import java.util.List;

/**
 * The member's CKU dogs to pick one for a certificate make-up; the host handles the row tap.
 */
public class PersonalCKUDogListAdapter extends BaseQuickAdapter<CertificateCKUDogBean, BaseViewHolder> {

    public PersonalCKUDogListAdapter(int layoutResId, List<CertificateCKUDogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateCKUDogBean item) {
        // The shown name is the call name and the English name joined by one space, e.g. Max and
        // Maximus give "Max Maximus".
        helper.setText(R.id.tv_dog_name, item.getCallName() + " " + item.getNameEn())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreedName())
                .setText(R.id.tv_card_gender, CommonUtils.getGenderText(item.getGender()))
                .setText(R.id.tv_dog_birthday, "出生日期：" + item.getBirthdate())
                .setText(R.id.tv_card_code, "血统证书号：" + item.getPedigreeCertifiedCode())
                .setText(R.id.tv_chip, "芯片号：" + item.getIdentificationFlag());
    }
}
