package com.za.app.cab.business.breed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel;

import java.util.List;

/**
 * Mating records of the member's dams ("female") or studs ("male"). Every record can be viewed or
 * edited; the dam's owner also applies for the litter's newborn cards and whole-litter pedigree
 * certificates. The host handles the three buttons.
 */
public class MaleDogBreedBusinessListsAdapter extends BaseQuickAdapter<DogBreedBusinessModel, BaseViewHolder> {

    private String dogOwnerGender;

    public MaleDogBreedBusinessListsAdapter(int layoutResId, List<DogBreedBusinessModel> data) {
        super(layoutResId, data);
    }

    public void setDogOwnerGender(String dogOwnerGender) {
        this.dogOwnerGender = dogOwnerGender;
    }

    @Override
    protected void convert(BaseViewHolder helper, DogBreedBusinessModel item) {
        boolean female = "female".equals(dogOwnerGender);
        helper.setText(R.id.tv_breed_certified_code, "配种证明编号：" + item.getBreedCertifiedCode())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreedName())
                .setText(R.id.tv_breed_date, "配种日期：" + item.getBreedDate())
                .setText(R.id.tv_male_pedigree, "父犬：" + item.getMalePedigreeCertified())
                .setText(R.id.tv_female_pedigree, "母犬：" + item.getFemalePedigreeCertified())
                .setText(R.id.tv_review_state, item.getReviewState());
        helper.setGone(R.id.tv_apply_for_birth, female);
        helper.setGone(R.id.tv_apply_for_ped, female);
        helper.addOnClickListener(R.id.tv_edit, R.id.tv_apply_for_birth, R.id.tv_apply_for_ped);
    }
}
