/*
 * Asks the server for a nose id before a nose-print collection on the identification card search
 * screen, then runs the collection under that id with a CollectResultListener. The birth codes,
 * bizId and usage option stay on this subscriber, which the listener is given.
 */
package com.za.app.cab.business.breed.activity.newborndogregister;

import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class SearchNoseCheckinSubscriber extends BaseSubscriber<DogNoseBean> {
    final String bizId;
    final String birthCode;
    final String birthCodeFallBack;
    final int collectUsageOption;
    final IdentificationCardSearchActivity activity;

    SearchNoseCheckinSubscriber(IdentificationCardSearchActivity activity, String bizId, String birthCode, String birthCodeFallBack, int collectUsageOption) {
        this.activity = activity;
        this.bizId = bizId;
        this.birthCode = birthCode;
        this.birthCodeFallBack = birthCodeFallBack;
        this.collectUsageOption = collectUsageOption;
    }

    @Override
    public void onFailure(Throwable error, int code, String msg, BaseModel<DogNoseBean> tBaseModel) {
        ToastUtils.showCenter(msg);
        // Clearing the flag lets the user retry at once rather than wait out canCollectNose's
        // 2-second window.
        PrefsUtils.putBoolean(activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onSuccess(BaseModel<DogNoseBean> dogNoseBeanBaseModel) {
        DogNoseBean bean = dogNoseBeanBaseModel.getData();
        String uuid = bean.getNoseId();
        activity.startNoseCollect(new CollectResultListener(this, uuid), uuid);
    }

}
