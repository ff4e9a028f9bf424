package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.text.TextUtils;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.za.app.cab.R;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class SearchCollectResultListener implements CollectActivityDelegate.OnCollectResultListener {

    final SearchCheckinSubscriber subscriber;
    final String noseId;

    SearchCollectResultListener(SearchCheckinSubscriber checkinSubscriber, String uuid) {
        subscriber = checkinSubscriber;
        noseId = uuid;
    }

    @Override
    public void onCollectActive(boolean isStored) {
        ToastUtils.showResString(R.string.nose_collect_invalid);
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onCollectFail(int failCode, String errorMsg) {
        ToastUtils.showResString(R.string.nose_collect_err);
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        AncestryrCertificateSearchActivity activity = subscriber.activity;
        // An empty SDK message is replaced by the generic collection error text, so the failure
        // report does not carry an empty message.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = subscriber.activity.getResources().getString(R.string.nose_collect_err);
        }
        activity.reportCollectResult(errorMsg, "0", subscriber.bizId, noseId, noseId, subscriber.position);
    }

    @Override
    public void onCollectRepeat(boolean inImage, String failNoseId) {
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        // Status "2": the SDK's failNoseId goes in the nose-data slot and the issued noseId
        // follows it.
        subscriber.activity.reportCollectResult("", "2", subscriber.bizId, failNoseId, noseId, subscriber.position);
    }

    @Override
    public void onCollectSuccess(String noseTemplate) {
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        subscriber.activity.reportCollectResult("", "1", subscriber.bizId, noseTemplate, noseId, subscriber.position);
    }
}
