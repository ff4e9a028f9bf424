/*
 * Requests an SMS code through ApiWrapper.getVerificationCode with the phone, the purpose mode,
 * the picture code and a serial number from FilePathUtils. On success it shows a sent message,
 * starts a 60-second countdown on the button and calls the optional callback. On failure it shows
 * the server message and leaves the button as it was. The countdown timer is kept so that release
 * can stop it.
 */
package com.za.app.cab.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.app.cab.utils.FilePathUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.ui.kit.UIObject;

/**
 * Sends an SMS code to a phone (with the picture code the user typed) and locks the button for
 * a 60 s countdown once the code is sent.
 */
public class SmsCodeSender {

    public interface SendCodeCallback {
        void onSuccess();
    }

    private Context context;
    private Button button;
    private UIObject uiObject;
    private SendCodeCallback callback;
    /**
     * The running countdown, kept so that release can cancel it; it is null before the first
     * success and after release.
     */
    private CountDownTimer timer;

    public SmsCodeSender(Context context, Button button, UIObject uiObject, SendCodeCallback callback) {
        this.context = context;
        this.button = button;
        this.uiObject = uiObject;
        this.callback = callback;
    }

    /**
     * @param mode one of ApiWrapper.MODE_* (purpose of the code)
     * @param validateCode the picture code
     */
    public void sendCode(String phone, int mode, String validateCode) {
        uiObject.showLoading();
        ApiWrapper.getVerificationCode(context, phone, mode, validateCode, FilePathUtils.getSerialNumber())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        uiObject.hideLoading();
                        ToastUtils.showCenter(context.getString(R.string.personal1_code_sent));
                        startCountDown();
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
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left with an s suffix: 42900 ms shows 42s.
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(context.getString(R.string.verify_get_verify_code));
            }
        };
        timer.start();
    }

    /**
     * Cancels the countdown without running onFinish, so the button keeps its disabled state and
     * its last text. Call it when the host screen goes away.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
