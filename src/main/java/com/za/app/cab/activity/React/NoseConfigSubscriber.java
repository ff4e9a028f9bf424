package com.za.app.cab.activity.React;

import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.bean.NoseCollectConfigBean;
import com.za.app.cab.pojo.BaseModel;

class NoseConfigSubscriber extends BaseSubscriber<NoseCollectConfigBean> {
    final com.za.app.cab.activity.React.NoseCheckinSubscriber checkinSubscriber;
    final String noseId;

    NoseConfigSubscriber(com.za.app.cab.activity.React.NoseCheckinSubscriber noseCheckinSubscriber, String noseId) {
        this.checkinSubscriber = noseCheckinSubscriber;
        this.noseId = noseId;
    }

    @Override
    public void onSuccess(BaseModel<NoseCollectConfigBean> model) {
        Boolean repeatDetection;
        // Same mapping as collectNose: "0" gives true, "1" gives false, and anything else gives
        // true.
        repeatDetection = "0".equals(model.getData().getDogNoseRepeatedDetection()) ? true : "1".equals(model.getData().getDogNoseRepeatedDetection()) ? false : true;
        Boolean livenessDetection;
        livenessDetection = "0".equals(model.getData().getDogNoseLivenessDetection()) ? true : "1".equals(model.getData().getDogNoseLivenessDetection()) ? false : true;
        checkinSubscriber.module.noseCollect(checkinSubscriber.activity, repeatDetection, livenessDetection, noseId);
    }


    @Override
    public void onFailure(Throwable e, int errorCode, String message, BaseModel<NoseCollectConfigBean> model) {
        // If the config cannot be loaded, collection still starts, with both checks enabled.
        checkinSubscriber.module.noseCollect(checkinSubscriber.activity, true, true, noseId);
    }

}
