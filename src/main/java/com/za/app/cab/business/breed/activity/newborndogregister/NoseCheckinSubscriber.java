package com.za.app.cab.business.breed.activity.newborndogregister;

import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

class NoseCheckinSubscriber extends BaseSubscriber<DogNoseBean> {
    final IdentificationCardManageActivity activity;
    final String bizId;
    final String birthCardCode;
    final String birthCode;
    final int type;

    NoseCheckinSubscriber(IdentificationCardManageActivity activity, String bizId, String birthCardCode, String birthCode, int type) {
        this.activity = activity;
        this.bizId = bizId;
        this.birthCardCode = birthCardCode;
        this.birthCode = birthCode;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable e, int code, String msg, BaseModel<DogNoseBean> obj) {
        ToastUtils.showCenter(msg);
        PrefsUtils.putBoolean(activity.mContext, "NoseCollectStart", false);
    }

    @Override
    public void onSuccess(BaseModel<DogNoseBean> obj) {
        // The check-in noseId is given both to the collect screen and to the listener, which
        // reports it as the dog nose id.
        String noseId = obj.getData().getNoseId();
        activity.startNoseCollect(new NoseCollectListener(this, noseId), noseId); // UUID
    }
}
