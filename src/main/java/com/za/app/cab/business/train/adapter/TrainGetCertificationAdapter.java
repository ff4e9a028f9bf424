package com.za.app.cab.business.train.adapter;

import android.content.Context;

import com.za.app.cab.R;
import com.za.app.cab.business.partnertrainer.adapter.PartnerTrainerGetCertificationAdapter;
import com.za.app.cab.business.train.bean.TrainGetCertificationModel;

import java.util.List;

/**
 * Handler certificates: the rows of the partner-trainer certificate list; a tap on a row's claim
 * button hands that certificate to the listener.
 */
public class TrainGetCertificationAdapter extends PartnerTrainerGetCertificationAdapter {

    public interface CertificationClickListener {
        void onItemClick(TrainGetCertificationModel model);
    }

    public TrainGetCertificationAdapter(Context context, List<TrainGetCertificationModel> data) {
        super(R.layout.item_partner_trainer_certification, data);
    }

    public void setOnCertificationClickListener(final CertificationClickListener listener) {
        setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.exam_btn) {
                listener.onItemClick(getData().get(position));
            }
        });
    }
}
