/*
 * Binds blood-sample and DNA records into one row layout per list. It fills the four shared text
 * fields first, then the fields and clickable views of the list chosen by the constructor's type
 * string.
 */
package com.za.app.cab.business.breed.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.DogBloodDnaInfoModel;

import java.util.List;

/**
 * Rows of the blood-sample list (type "0", layout list_item_dna_info) and of the DNA list (type
 * "1", layout fragment_dog_dna_item). The action views are child clicks the fragments handle.
 */
public class DogBloodDnaListAdapter extends BaseQuickAdapter<DogBloodDnaInfoModel, BaseViewHolder> {

    /**
     * Fixed per adapter; any value other than "1", null included, takes the blood-sample branch.
     */
    private final String type;

    public DogBloodDnaListAdapter(int layoutResId, List<DogBloodDnaInfoModel> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DogBloodDnaInfoModel item) {
        helper.setText(R.id.tv_dog_name, item.getDogName());
        helper.setText(R.id.tv_pedigree_certified, item.getPedigreeCertified());
        helper.setText(R.id.tv_create_date, item.getCreateDate());
        helper.setText(R.id.tv_review_state, item.getReviewState());
        // An empty or null organisation shows the choose-organisation prompt, so the same view
        // doubles as the picker button.
        String orgName = TextUtils.isEmpty(item.getOrgName()) ? mContext.getString(R.string.lbl_choose_org) : item.getOrgName();
        if ("1".equals(type)) {
            helper.setText(R.id.tv_sampling_code, item.getSamplingCode());
            helper.setText(R.id.tv_blood_dna_select_organization, orgName);
            // Registered on every bind so recycled rows keep reporting their current position.
            helper.addOnClickListener(R.id.tv_blood_sample_bind, R.id.tv_blood_dna_select_organization, R.id.tv_dog_dna_bind);
        } else {
            helper.setText(R.id.tv_center_name, orgName);
            helper.addOnClickListener(R.id.tv_apply_analysis, R.id.tv_center_name);
        }
    }
}
