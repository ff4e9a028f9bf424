package com.za.app.cab.activity;

import com.app.cab.utils.PrefsUtils;
import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.valberex.dognosesdk.listener.Collector;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.bean.NoseCollectConfigBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;

/**
 * Base of the screens that collect a dog's nose print with the SDK: {@link #canCollectNose()} keeps
 * a second collection from starting while one is starting, and {@link #startNoseCollect} runs the
 * SDK collection under the nose id the server issued, with the server's collection settings.
 */
public class NoseCollectBaseActivity extends SwipeBackActivity {

    /**
     * Whether a collection may start now: refused within 2 seconds of the last start while its
     * "NoseCollectStart" flag is still set (the result callbacks clear it). An allowed start sets
     * the flag and its time.
     */
    public boolean canCollectNose() {
        long lastStart = PrefsUtils.getLong(mContext, "NoseCollectStartTime", 0L);
        boolean started = PrefsUtils.getBoolean(mContext, "NoseCollectStart", false);
        long now = System.currentTimeMillis();
        if (started && Math.abs(now - lastStart) < 2000) {
            return false;
        }
        PrefsUtils.putLong(mContext, "NoseCollectStartTime", now);
        PrefsUtils.putBoolean(mContext, "NoseCollectStart", true);
        return true;
    }

    /**
     * Runs the SDK collection for noseId; the result goes to listener. The server's settings say
     * whether repeat and liveness detection are on ("1" turns one off); without them both are on.
     */
    public void startNoseCollect(final CollectActivityDelegate.OnCollectResultListener listener, final String noseId) {
        ApiWrapper.getNoseCollectConfig(mContext).subscribe(new BaseSubscriber<NoseCollectConfigBean>() {
            @Override
            public void onSuccess(BaseModel<NoseCollectConfigBean> model) {
                NoseCollectConfigBean config = model.getData();
                boolean repeatDetection = config == null || !"1".equals(config.getDogNoseRepeatedDetection());
                boolean livenessDetection = config == null || !"1".equals(config.getDogNoseLivenessDetection());
                collect(listener, noseId, repeatDetection, livenessDetection);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<NoseCollectConfigBean> model) {
                collect(listener, noseId, true, true);
            }
        });
    }

    private void collect(CollectActivityDelegate.OnCollectResultListener listener, String noseId,
                         boolean repeatDetection, boolean livenessDetection) {
        Collector.with(this).setOnCollectResultDelegate(listener).isDebug(false)
                .start(noseId, repeatDetection, livenessDetection);
    }
}
