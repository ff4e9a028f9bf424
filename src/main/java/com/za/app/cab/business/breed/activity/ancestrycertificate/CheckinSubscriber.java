package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class CheckinSubscriber extends BaseSubscriber<DogNoseBean> {

    final AncestryrCertificateListActivity activity;
    /**
     * Holds the item's birth code, which CollectResultListener forwards to reportCheckinResult.
     */
    final String bizId;
    final int position;

    CheckinSubscriber(AncestryrCertificateListActivity activity, String birthCode, int position) {
        this.activity = activity;
        this.bizId = birthCode;
        this.position = position;
    }


    @Override
    public void onFailure(Throwable e, int errorCode, String message, BaseModel<DogNoseBean> model) {
        ToastUtils.showCenter(message);
        PrefsUtils.putBoolean(activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onSuccess(BaseModel<DogNoseBean> model) {
        String beforeUUID = model.getData().getNoseId();
        activity.startNoseCollect(new CollectResultListener(CheckinSubscriber.this, beforeUUID), beforeUUID);
        AnalyticsHelper.onEvent(activity, "Reproduce_nasalis2");
    }

}
