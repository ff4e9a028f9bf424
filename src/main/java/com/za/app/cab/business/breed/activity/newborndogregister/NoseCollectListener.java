package com.za.app.cab.business.breed.activity.newborndogregister;

import android.text.TextUtils;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.za.app.cab.R;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class NoseCollectListener implements CollectActivityDelegate.OnCollectResultListener {
    final NoseCheckinSubscriber subscriber;
    final String noseId;

    NoseCollectListener(NoseCheckinSubscriber subscriber, String noseId) {
        this.subscriber = subscriber;
        this.noseId = noseId;
    }

    @Override
    public void onCollectActive(boolean b) {

        ToastUtils.showResString(R.string.nose_print_active);
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onCollectFail(int code, String msg) {
        ToastUtils.showResString(R.string.nose_print_fail);
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        // An empty message falls back to the same failure text as the toast, so the reported
        // reason is never blank.
        String message = TextUtils.isEmpty(msg) ? subscriber.activity.getResources().getString(R.string.nose_print_fail) : msg;
        // The fail callback supplies no result id, so the check-in noseId fills both id positions.
        subscriber.activity.reportNoseResult(message, "0", subscriber.bizId, noseId, noseId, subscriber.birthCardCode, subscriber.birthCode, subscriber.type);
    }

    @Override
    public void onCollectRepeat(boolean b, String s) {
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        // Repeat and success pass the callback's string s as the id used for the pedigree
        // application, and the check-in noseId as the reported nose id.
        subscriber.activity.reportNoseResult("", "2", subscriber.bizId, s, noseId, subscriber.birthCardCode, subscriber.birthCode, subscriber.type);
    }

    @Override
    public void onCollectSuccess(String s) {
        PrefsUtils.putBoolean(subscriber.activity.mContext, "NoseCollectStart", false);
        subscriber.activity.reportNoseResult("", "1", subscriber.bizId, s, noseId, subscriber.birthCardCode, subscriber.birthCode, subscriber.type);
    }
}
