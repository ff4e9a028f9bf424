/*
 * Asks for an SMS verification code sent to a contact and runs a resend countdown. The constructor
 * builds the whole view, so setGameInfo can be called straight away; it must be called before the
 * send control is tapped, because requestCode sends the stored contact, gameId and
 * pedigreeCertifiedCode. A successful request starts a 120-second CountDownTimer that disables the
 * send control, and dismiss cancels and drops that timer. The submit button only hands the typed
 * code to the OnCodeListener and leaves the dialog open.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;

public class GameSmsDialog extends Dialog implements View.OnClickListener {

    private Button submitButton;
    private TextView sendCodeView;
    private EditText codeInput;
    private Context context;
    private CountDownTimer countDownTimer;
    private String contact;
    private String gameId;
    private String pedigreeCertifiedCode;

    public GameSmsDialog(Context context) {
        super(context, R.style.IM_Phone_Dialog);
        this.context = context;
        setContentView(R.layout.dialog_game_sms);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Nulling the timer makes the next startCountdown create a fresh one instead of reusing a
     * cancelled one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            // The input is trimmed before it is passed on; an empty field yields an empty string,
            // and the listener is still called.
            case R.id.btn_yes:
                if (codeListener != null) {
                    codeListener.onCodeEntered(""+codeInput.getText().toString().trim());
                }
                break;
            case R.id.tv_send_code:
                // Without a contact no request is sent, and a centered toast explains why.
                if (TextUtils.isEmpty(contact)) {
                    ToastUtils.showCenter("该犬只的犬主人没有预留联系方式，无法授权验证");
                    return;
                }
                requestCode();
                break;
        }
    }

    /**
     * Called only from a successful requestCode; an existing timer is restarted rather than
     * recreated.
     */
    private void startCountdown() {
        sendCodeView.setTextColor(context.getResources().getColor(R.color.wiid_gray));
        sendCodeView.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(120 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the seconds: 119500 ms remaining shows 119s.
                    sendCodeView.setText("已向犬主发送验证码  (" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    sendCodeView.setEnabled(true);
                    sendCodeView.setText("向犬主发送验证码");
                    sendCodeView.setTextColor(context.getResources().getColor(R.color.theme_color));
                }
            };
        }
        countDownTimer.start();
    }

    private void initViews() {
        submitButton = findViewById(R.id.btn_yes);
        sendCodeView = findViewById(R.id.tv_send_code);
        codeInput = findViewById(R.id.et_price_amount);

        findViewById(R.id.iv_back).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
    }

    /**
     * The countdown starts only when the request succeeds; on failure the server's error message
     * is shown and the send control stays enabled.
     */
    public void requestCode() {
        ApiWrapper.getGameSms(context, contact, gameId, pedigreeCertifiedCode)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> stringBaseModel) {
                        startCountdown();
                    }

                    @Override
                    public void onFailure(Throwable error, int statusCode, String errorMessage, BaseModel<String> failureModel) {
                        ToastUtils.showCenter(errorMessage);
                    }
                });
    }

    /**
     * The third argument is stored as pedigreeCertifiedCode and sent with the code request. This
     * call also resets the send view to its enabled, themed state.
     */
    public void setGameInfo(String contact, String gameId, String pedigreeCertifiedCode) {
        this.contact = contact;
        this.gameId = gameId;
        this.pedigreeCertifiedCode = pedigreeCertifiedCode;
        sendCodeView.setEnabled(true);
        sendCodeView.setText("向犬主发送验证码");
        sendCodeView.setTextColor(context.getResources().getColor(R.color.theme_color));
    }

    private OnCodeListener codeListener;

    /**
     * Without a listener, tapping submit does nothing.
     */
    public void setOnCodeListener (OnCodeListener codeListener) {
        this.codeListener = codeListener;
    }

    public interface OnCodeListener {
        void onCodeEntered (String code);
    }
}
