/*
 * Binds each mating certificate as one row whose card list is rebuilt on every bind. The container
 * is emptied, then for each card one sub-row is inflated, filled, given a tap handler and passed
 * to bindCard before it is added. The tap handler sends the card's id and isAll flag to the
 * details screen through the hosting Activity, so the result returns to that Activity. bindCard
 * runs last for each row and here hides both row buttons; because it is package-visible and not
 * final, a subclass in this package can override it.
 */
package com.za.app.cab.business.breed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.activity.newborndogregister.NewBornDogRegisterDetailsActivity;
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean;
import com.app.cab.utils.CommonUtils;

import java.util.List;

/**
 * Mating certificates with the newborn registration cards issued under each. Tapping a card opens
 * its details with request code 200; the details answer 1000 when the card changed.
 */
public class IdentityRecognitionAdapter extends BaseQuickAdapter<IdentityRecognitionBean, BaseViewHolder> {

    public IdentityRecognitionAdapter(int layoutResId, List<IdentityRecognitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityRecognitionBean item) {
        helper.setText(R.id.tv_breed_certified_code, "配种证明编号：" + item.getBreedCertifiedCode())
                .setText(R.id.tv_dog_breed, "犬种：" + item.getDogBreed())
                .setText(R.id.tv_breed_date, "配种日期：" + item.getBreedDate())
                .setText(R.id.tv_male_pedigree, "父犬：" + item.getMalePedigreeCertified())
                .setText(R.id.tv_female_pedigree, "母犬：" + item.getFemalePedigreeCertified())
                .setText(R.id.tv_puppy_num, "已登记幼犬：" + item.getPuppyRegisterNum());
        LinearLayout cards = helper.getView(R.id.ll_cards);
        // Recycled rows still hold the previous certificate's cards, so without this the cards
        // would pile up.
        cards.removeAllViews();
        // A certificate without a card list shows the header fields and an empty container.
        if (item.getDogBirthCertificateList() == null) {
            return;
        }
        for (final IdentityRecognitionBean.DogBirthCertificateListBean card : item.getDogBirthCertificateList()) {
            // Inflated with attach false and added explicitly below, once it is fully set up.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_breed_registration_card_row, cards, false);
            ((TextView) row.findViewById(R.id.tv_card_code)).setText(card.getBirthCerRegCode());
            ((TextView) row.findViewById(R.id.tv_card_gender)).setText(CommonUtils.getGenderText(card.getDogGender()));
            ((TextView) row.findViewById(R.id.tv_card_state)).setText(card.getBusinessState());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewBornDogRegisterDetailsActivity.class);
                    // Request code 200 lets the host tell this result apart from its others.
                    intent.putExtra("id", card.getId());
                    intent.putExtra("isAll", card.getIsAll());
                    ((Activity) mContext).startActivityForResult(intent, 200);
                }
            });
            bindCard(row, card);
            cards.addView(row);
        }
    }

    /** Row buttons; this list has none. */
    void bindCard(View row, IdentityRecognitionBean.DogBirthCertificateListBean card) {
        row.findViewById(R.id.tv_card_nose).setVisibility(View.GONE);
        row.findViewById(R.id.tv_card_apply).setVisibility(View.GONE);
    }
}
