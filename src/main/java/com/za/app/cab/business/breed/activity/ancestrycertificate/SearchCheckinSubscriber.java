package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class SearchCheckinSubscriber extends BaseSubscriber<DogNoseBean> {

    final AncestryrCertificateSearchActivity activity;
    final String bizId;
    final int position;

    /**
     * The birth registration code is stored as bizId. position is the row index the collection
     * result is later reported for.
     */
    SearchCheckinSubscriber(AncestryrCertificateSearchActivity activity, String birthCerRegCode, int position) {
        this.activity = activity;
        this.bizId = birthCerRegCode;
        this.position = position;
    }

    @Override
    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<DogNoseBean> baseModel) {
        ToastUtils.showCenter(errorMsg);
        PrefsUtils.putBoolean(activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onSuccess(BaseModel<DogNoseBean> t) {
        String uuid = t.getData().getNoseId();
        // The same uuid goes to the capture and to the listener, which reports it later as
        // checkinNoseId.
        activity.startNoseCollect(new SearchCollectResultListener(this, uuid), uuid);
        AnalyticsHelper.onEvent(activity, "Reproduce_nasalis2");
    }
}
