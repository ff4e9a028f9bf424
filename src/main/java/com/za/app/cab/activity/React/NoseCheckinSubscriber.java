package com.za.app.cab.activity.React;

import android.app.Activity;

import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

/**
 * Second step of the check-in chain. It carries the module and activity forward so collection
 * starts on the same screen.
 */
class NoseCheckinSubscriber extends BaseSubscriber<DogNoseBean> {
    final DataTransferModule module;
    final Activity activity;

    NoseCheckinSubscriber(DataTransferModule dataTransferModule, Activity activity) {
        this.module = dataTransferModule;
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseModel<DogNoseBean> model) {
        // The server-issued noseId becomes the collection session id.
        String noseId = model.getData().getNoseId();
        ApiWrapper.getNoseCollectConfig(module.mContext).subscribe(new com.za.app.cab.activity.React.NoseConfigSubscriber(this, noseId));
    }

    @Override
    public void onFailure(Throwable e, int errorCode, String message, BaseModel<DogNoseBean> model) {
        ToastUtils.showCenter(message);
        // Clearing the flag lets a new start pass the guard; the promise stays pending.
        PrefsUtils.putBoolean(module.mContext,"NoseCollectStart",false);
    }
}
