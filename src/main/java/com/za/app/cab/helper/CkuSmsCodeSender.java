/*
 * Asks the server to check the CKU account for a phone through ApiWrapper.checkCKUAccount. Once
 * that succeeds, it tells the user the code was sent, starts the button countdown and calls the
 * optional callback. On failure it shows the server message, and the button stays usable.
 */
package com.za.app.cab.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.ui.kit.UIObject;

/**
 * Sends the CKU registration SMS code to a phone and locks the button for a 60 s countdown once
 * the code is sent.
 */
public class CkuSmsCodeSender {

    public interface CkuSendCodeCallback {
        void onSuccess();
    }

    private Context context;
    private Button button;
    private UIObject uiObject;
    private CkuSendCodeCallback callback;

    public CkuSmsCodeSender(Context context, Button button, UIObject uiObject, CkuSendCodeCallback callback) {
        this.context = context;
        this.button = button;
        this.uiObject = uiObject;
        this.callback = callback;
    }

    public void sendCode(String phone) {
        uiObject.showLoading();
        ApiWrapper.checkCKUAccount(context, phone).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                uiObject.hideLoading();
                ToastUtils.showCenter(context.getString(R.string.personal1_code_sent));
                startCountDown();
                // The callback is optional; a null one is skipped.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void startCountDown() {
        button.setEnabled(false);
        // Sixty seconds in one-second ticks; the button stays disabled until onFinish enables it
        // again and restores its label.
        new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 42900 ms shows 42, with no unit suffix.
                button.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(context.getString(R.string.verify_get_verify_code));
            }
        }.start();
    }
}
