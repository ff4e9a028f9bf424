/*
 * Pays orderId from the account balance with a single server call: on success the callback hears
 * onSuccess, and on failure the server's message is shown as a toast and the callback is not
 * called.
 */
package com.za.app.cab.payment.handler;

import android.content.Context;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;

/**
 * Pays an order from the member's account balance through the server.
 */
public class BalancePayHandler implements PayHandler {

    /**
     * Has only a success method; a failed payment reaches the user only through the toast in
     * pay().
     */
    public interface BalancePaymentCallback {
        void onSuccess();
    }

    private final Context context;
    private final String orderId;
    private final BalancePaymentCallback callback;

    public BalancePayHandler(Context context, String orderId, BalancePaymentCallback callback) {
        this.context = context;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void pay() {
        ApiWrapper.cabPayV2(context, orderId).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<String> cacheResult) {
                ToastUtils.showCenter(message);
            }
        });
    }
}
