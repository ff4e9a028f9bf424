package com.za.app.cab.business.breed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.NewBornDogRegisterListModel;

import java.util.List;

/**
 * Rows of the pedigree certificate applications. The list screen uses item_ancestry_certificate_list
 * and the search screen item_ancestryr_certificate_list; they name their three buttons differently.
 * Revoke shows while the application can be cancelled, nose check-in while the dog has no nose print.
 */
public class AncestryrCertificateListAdapter extends BaseQuickAdapter<NewBornDogRegisterListModel, BaseViewHolder> {

    public AncestryrCertificateListAdapter(int layoutResId, List<NewBornDogRegisterListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBornDogRegisterListModel item) {
        boolean search = mLayoutResId == R.layout.item_ancestryr_certificate_list;
        int revokeId = search ? R.id.tv_revoke : R.id.revokeButton;
        int viewId = search ? R.id.tv_view : R.id.showDogInfoButton;
        int noseId = search ? R.id.tv_nose : R.id.telNoseCheckin;
        helper.setText(R.id.tv_birth_code, "新生犬登记卡编号：" + item.getBirthCode())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreed())
                .setText(R.id.tv_call_name, "犬名：" + item.getCallName())
                .setText(R.id.tv_create_date, "申请日期：" + item.getCreateDate())
                .setText(R.id.tv_business_state, item.getBusinessState());
        helper.setGone(revokeId, "true".equals(item.getCanCanceled()));
        helper.setGone(noseId, !item.isDogNose());
        helper.addOnClickListener(revokeId, viewId, noseId);
    }
}
