package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.text.TextUtils;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.za.app.cab.R;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class CollectResultListener implements CollectActivityDelegate.OnCollectResultListener {

    final CheckinSubscriber subscriber;
    /**
     * The UUID returned by check-in, sent as the earlier nose id in every report.
     */
    final String noseId;

    CollectResultListener(CheckinSubscriber subscriber, String beforeUUID) {
        this.subscriber = subscriber;
        this.noseId = beforeUUID;
    }

    @Override
    public void onCollectActive(boolean isReadyForCollected) {
        ToastUtils.showResString(R.string.msg_collect_active);
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onCollectFail(int errorCode, String errorMessage) {
        ToastUtils.showResString(R.string.txt_collect_failure);
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        // Uses the generic failure text when the message is null or empty, so the reason before
        // the "@" is never blank.
        String error = TextUtils.isEmpty(errorMessage) ? subscriber.activity.getResources().getString(R.string.txt_collect_failure) : errorMessage;
        // A failure has no new UUID, so the check-in UUID is passed in both places.
        subscriber.activity.reportCheckinResult(error, "0", subscriber.bizId, noseId, noseId, subscriber.position);
    }

    @Override
    public void onCollectRepeat(boolean isFirstCollected, String beforeUUID) {
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        // Passes the UUID given by the collection as the new one, which is later submitted for
        // certification.
        subscriber.activity.reportCheckinResult("", "2", subscriber.bizId, beforeUUID, noseId, subscriber.position);
    }

    @Override
    public void onCollectSuccess(String beforeUUID) {
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        subscriber.activity.reportCheckinResult("", "1", subscriber.bizId, beforeUUID, noseId, subscriber.position);
    }
}
