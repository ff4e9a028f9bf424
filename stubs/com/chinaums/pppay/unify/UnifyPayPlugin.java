// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay, vendor jar, not served here;
// payment): the real plugin hands the request to the wallet app (WeChat, Alipay). There is no
// wallet here, so a request is logged and nothing is paid: the order stays unpaid, and the
// WeChat answer passed back through getWXListener() completes no payment.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    private static final String TAG = "UnifyPayPlugin";
    private static UnifyPayPlugin sInstance;

    public interface WXListener {
        void onResponse(Context context, BaseResp resp);
    }

    private final WXListener mWXListener = new WXListener() {
        @Override
        public void onResponse(Context context, BaseResp resp) {
            Log.i(TAG, "WeChat answer " + (resp == null ? null : resp.errCode) + ": no payment is pending");
        }
    };

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.i(TAG, "pay request on channel " + request.payChannel + " not sent: no wallet app, unpaid");
    }

    public WXListener getWXListener() {
        return mWXListener;
    }
}
