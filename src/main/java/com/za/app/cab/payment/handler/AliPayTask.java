/*
 * Runs an Alipay payment in three steps: it shows the loading state, asks the server for the
 * signed order string for orderId, then hands that string to the SDK's PayTask on a new worker
 * thread and posts the outcome back to the main thread. Both the server-failure and the SDK-result
 * paths hide the loading state and then call onSuccess or onFailure on the callback.
 */
package com.za.app.cab.payment.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.ui.kit.UIObject;

import java.util.Map;

/**
 * Pays an order with Alipay: the server signs the order string, the Alipay SDK pays it, and
 * resultStatus "9000" counts as paid.
 */
public class AliPayTask implements PayHandler {

    /**
     * Called on the main thread, and onFailure always follows a toast, whether the server call or
     * the SDK payment failed.
     */
    public interface AliPayCallback {
        void onSuccess();

        void onFailure();
    }

    private final Context context;
    private final String orderId;
    private final UIObject uiObject;
    private final AliPayCallback callback;

    /**
     * context must be an Activity, because pay() casts it for PayTask; uiObject receives the
     * loading show and hide calls.
     */
    public AliPayTask(Context context, String orderId, UIObject uiObject, AliPayCallback callback) {
        this.context = context;
        this.orderId = orderId;
        this.uiObject = uiObject;
        this.callback = callback;
    }

    @Override
    public void pay() {
        uiObject.showLoading();
        ApiWrapper.getAliPayInformation(context, orderId).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                final String orderInfo = model.getData();
                // Bound to the main looper, so the result produced on the worker thread reaches
                // the UI and callback code on the main thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs off the
                        // main thread; true asks the SDK to show its own loading view.
                        final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                uiObject.hideLoading();
                                if ("9000".equals(result.get("resultStatus"))) {
                                    callback.onSuccess();
                                } else {
                                    ToastUtils.showCenter("支付失败");
                                    callback.onFailure();
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<String> cacheResult) {
                uiObject.hideLoading();
                ToastUtils.showCenter(message);
                callback.onFailure();
            }
        });
    }
}
