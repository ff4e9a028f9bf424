/*
 * Handles the SMS step of a CKU member registration. It shows the phone passed in, lets the user
 * request and enter an SMS code, and sends the code, phone and password to the server for
 * checking. phone and password come from the "iphoneNumber" and "password" extras in onCreate and
 * are forwarded unchanged to PersonalCKUBindConfirmActivity on success. A 60-second countdown on
 * the send button starts as soon as the screen opens, and onDestroy cancels it.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.helper.CkuSmsCodeSender;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.SmsValidateBean;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class PersonalCKUBindActivity extends SwipeBackActivity implements View.OnClickListener{

    private String phone,password;
    private TextView phoneText,nextButton;
    private Button sendCodeButton;
    private EditText codeEdit;
    private TitleBar2ButtonsView titleBar;

    private CkuSmsCodeSender ckuSmsSender;

    /**
     * Held in a field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    private void startCountdown() {

        // Ticks every second for 60 s, with the label showing whole seconds left through integer
        // division, for example 59400 ms becomes "59".
        timer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Once the 60 s are up, the button is enabled again and gets its normal label
                // back.
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(mContext.getString(R.string.verify_get_verify_code));

            }
        };
        timer.start();
    }

    private void bindViews(){
        titleBar = findViewById(R.id.tab);
        nextButton = findViewById(R.id.tv_register_ckurole);
        phoneText = findViewById(R.id.tv_ckurole_phone);
        sendCodeButton = findViewById(R.id.btn_confirmpayment_sendpayverifycode);
        codeEdit = findViewById(R.id.et_code);
    }

    private void sendSmsCode() {
        // Created on the first tap and reused on later taps.
        if (ckuSmsSender == null) {
            //发送短信，验证码
            ckuSmsSender = new CkuSmsCodeSender(mContext, sendCodeButton, _uiObject, new CkuSmsCodeSender.CkuSendCodeCallback() {
                @Override
                public void onSuccess() {

                }
            });
        }
        // Uses the number shown on screen, which initData set from the phone extra.
        ckuSmsSender.sendCode(phoneText.getText().toString());
    }

    private void initData(){
        titleBar.setCenterText("CKU®会员注册");
        phoneText.setText(phone);
    }

    private void initListener(){
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.btn_confirmpayment_sendpayverifycode:
                sendSmsCode();
                break;
            case R.id.tv_register_ckurole:
                // The code is not checked locally, so an empty field is still sent.
                SmsValidateBean bean = new SmsValidateBean();
                bean.setKey(codeEdit.getText().toString());
                bean.setPassword(password);
                bean.setMobile(phone);

                _uiObject.showLoading();
                ApiWrapper.checkBindSMSVerify(mContext,bean).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        // Success opens the confirm screen with the same phone and password, and
                        // this screen is not finished.
                        _uiObject.hideLoading();
                        Intent intent = new Intent(mContext,PersonalCKUBindConfirmActivity.class);
                        intent.putExtra("iphoneNumber",phone);
                        intent.putExtra("password",password);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckubind);
        Intent intent = getIntent();
        phone = intent.getStringExtra("iphoneNumber");
        password = intent.getStringExtra("password");

        bindViews();
        initData();
        initListener();
        // The countdown starts when the screen opens, before any code is requested from it.
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no tick updates the button of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
