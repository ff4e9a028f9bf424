package com.za.app.cab.business.breed.activity.newborndogregister;

import android.text.TextUtils;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.za.app.cab.R;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class CollectResultListener implements CollectActivityDelegate.OnCollectResultListener {

    private final SearchNoseCheckinSubscriber checkinSubscriber;

    /**
     * The identifier given at construction. Failure reports use it in both identifier slots;
     * repeat and success reports use it only as the nose feature ID.
     */
    final String uuid;

    CollectResultListener(SearchNoseCheckinSubscriber checkinSubscriber, String uuid) {
        this.checkinSubscriber = checkinSubscriber;
        this.uuid = uuid;
    }

    @Override
    public void onCollectActive(boolean success) {
        ToastUtils.showResString(R.string.app_id_active_fail);
        // Unlike the other three callbacks, this one sends nothing to the server; it only shows a
        // message and resets the flag.
        PrefsUtils.putBoolean(checkinSubscriber.activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onCollectFail(int code, String msg) {
        ToastUtils.showResString(R.string.app_nose_collect_fail);
        PrefsUtils.putBoolean(checkinSubscriber.activity.mContext, "NoseCollectStart", false);
        // 上传失败结果到服务器
        String resultMsg = TextUtils.isEmpty(msg) ? checkinSubscriber.activity.getResources().getString(R.string.app_nose_collect_fail) : msg;
        // Status "0" stops after the notify call, because the activity only applies for a
        // certificate on "1" or "2".
        checkinSubscriber.activity.reportNoseCheckinResult(resultMsg, "0", checkinSubscriber.bizId, uuid, uuid, checkinSubscriber.birthCode, checkinSubscriber.birthCodeFallBack, checkinSubscriber.collectUsageOption);
    }

    @Override
    public void onCollectRepeat(boolean success, String featureUuid) {
        PrefsUtils.putBoolean(checkinSubscriber.activity.mContext, "NoseCollectStart", false);
        // 上传重复结果到服务器
        checkinSubscriber.activity.reportNoseCheckinResult("", "2", checkinSubscriber.bizId, featureUuid, uuid, checkinSubscriber.birthCode, checkinSubscriber.birthCodeFallBack, checkinSubscriber.collectUsageOption);
    }

    @Override
    public void onCollectSuccess(String featureUuid) {
        PrefsUtils.putBoolean(checkinSubscriber.activity.mContext, "NoseCollectStart", false);
        // 上传成功结果到服务器
        checkinSubscriber.activity.reportNoseCheckinResult("", "1", checkinSubscriber.bizId, featureUuid, uuid, checkinSubscriber.birthCode, checkinSubscriber.birthCodeFallBack, checkinSubscriber.collectUsageOption);
    }

}
