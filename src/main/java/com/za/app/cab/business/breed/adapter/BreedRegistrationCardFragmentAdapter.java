/*
 * Extends IdentityRecognitionAdapter, which calls bindCard for each card row; this class only
 * wires the two buttons. Both buttons go through one helper. It forwards the card's registration
 * code, SN code and identification flag, with a use number, to the host screen.
 */
package com.za.app.cab.business.breed.adapter;

import android.app.Activity;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardManageActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardSearchActivity;
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean;

import java.util.List;

/**
 * The breed registration cards of the card management screen and its search. Each card offers a
 * nose print (use 1) and the pedigree certificate application, which takes a nose print first
 * (use 2), through the host screen's startNoseCollect.
 */
public class BreedRegistrationCardFragmentAdapter extends IdentityRecognitionAdapter {

    /**
     * The host screen, which decides where taps go.
     */
    private final Activity activity;

    public BreedRegistrationCardFragmentAdapter(int layoutResId, List<IdentityRecognitionBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * The listeners are set again on every bind, so a reused row acts on the card bound to it
     * last.
     */
    @Override
    void bindCard(View row, final IdentityRecognitionBean.DogBirthCertificateListBean card) {
        row.findViewById(R.id.tv_card_nose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNoseCollect(card, 1);
            }
        });
        row.findViewById(R.id.tv_card_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNoseCollect(card, 2);
            }
        });
    }

    private void startNoseCollect(IdentityRecognitionBean.DogBirthCertificateListBean card, int use) {
        // Only these two host types are handled; under any other activity a tap does nothing. The
        // branches make the same call but cast to different classes.
        if (activity instanceof IdentificationCardManageActivity) {
            ((IdentificationCardManageActivity) activity).startNoseCollect(card.getBirthCerRegCode(), card.getSnCode(), card.getIdentificationFlag(), use);
        } else if (activity instanceof IdentificationCardSearchActivity) {
            ((IdentificationCardSearchActivity) activity).startNoseCollect(card.getBirthCerRegCode(), card.getSnCode(), card.getIdentificationFlag(), use);
        }
    }
}
