/*
 * Binds a phone number to the current account with an SMS code. The get-code button first opens a
 * VerifyCodeDialog, and the code typed there goes to showCodeDialog. That method lazily creates
 * one SmsCodeSender tied to the button and requests an SMS for the entered phone. Submit checks
 * the phone and the code, calls getBindPhone, and on success stores the phone on the session user
 * and finishes with result 1. When the "mode" extra is 1, the server's uuid is carried along and
 * the flow continues to PersonalPasswordSetPayActivity.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.helper.SmsCodeSender;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.VerifyCodeDialog;
import com.app.cab.utils.PhoneUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 绑定手机号
 */

public class PersonalBindPhoneActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private EditText phoneEdit, codeEdit;
    private Button getCodeButton, submitButton;
    /**
     * A value of 1 makes the bind also start pay-password setup; any other value, including the
     * default 0, binds only.
     */
    private int mode;

    /**
     * Created on the first code request and reused for later taps; released in onDestroy.
     */
    private SmsCodeSender smsSender;

    private void bindViews() {
        titleBar = findViewById(R.id.titlebar);
        phoneEdit = findViewById(R.id.edit_aty_bind_phone_phone);
        codeEdit = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.btn_aty_bind_phone_getCode);
        submitButton = findViewById(R.id.btn_aty_bind_phone_submit);

    }

    private void initListener() {
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                setResult(RESULT_CANCELED);
                PersonalBindPhoneActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.gangbeng));
        titleBar.setCenterText(getString(R.string.bind_phone_number));
        titleBar.showLeftButton();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_aty_bind_phone_getCode:
                //发送验证码
                VerifyCodeDialog dialog = new VerifyCodeDialog(mContext, new VerifyCodeDialog.VerifyCodeListener() {
                    @Override
                    public void onInput(String code) {
                        showCodeDialog(code);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The SMS request is sent only after the dialog reports an input; cancelling the
                // dialog sends nothing.
                dialog.showDialog();
                break;
            case R.id.btn_aty_bind_phone_submit:
                //提交绑定手机号
                if (mode == 1) {
                    bindPhone(true);
                } else {
                    bindPhone(false);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        //获取传入的数据
        mode = getIntent().getIntExtra("mode", 0);

        bindViews();
        initListener();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested, because the sender is created lazily.
        if (smsSender != null) {
            smsSender.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press marks the result as cancelled; a successful bind later replaces it with 1.
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    private void showCodeDialog(String code) {
        if (smsSender == null) {
            smsSender = new SmsCodeSender(mContext, getCodeButton, _uiObject, new SmsCodeSender.SendCodeCallback() {
                @Override
                public void onSuccess() {

                }
            });
        }
        // The phone is read from the field at request time, so editing it between requests targets
        // the new number.
        smsSender.sendCode(phoneEdit.getText().toString(), ApiWrapper.MODE_BOUND, code);
    }

    private void bindPhone(boolean buyPayCipher) {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // The phone is checked before the code, so an invalid phone stops here even when a code
        // was entered.
        if (!PhoneUtils.validatePhone(mContext, phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(mContext.getString(R.string.modifyphone_needinputsmscode));
            return;
        }

        _uiObject.showLoading();

        ApiWrapper.getBindPhone(this, phone, code, null, buyPayCipher).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();

                // Three known codes get local messages: phone already bound, wrong SMS code and
                // referral mismatch. Any other code shows the server's msg unchanged.
                if (errCode == -40000) {
                    msg = getString(R.string.get_code_phone_number_has_bind);
                } else if (errCode == -67) {
                    msg = getString(R.string.verify_phone_sms_code_wrong);
                } else if (errCode == -68) {
                    msg = getString(R.string.bind_phone_referral_diff);
                }
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                //提示修改成功
                ToastUtils.showCenter(mContext.getString(R.string.modifyphone_changesuccess));
                _uiObject.hideLoading();
                setResult(1);
                // Example: phone "13800000000" and uuid "u1" become "13800000000_u1". savePhone
                // keeps the part before the first underscore, and finishBind passes the part after
                // it as the "uuid" extra.
                if (buyPayCipher) {
                    savePhone(phone + "_" + model.getUuid(), buyPayCipher);
                    finishBind(phone + "_" + model.getUuid(), buyPayCipher);
                } else {
                    savePhone(phone, buyPayCipher);
                    finishBind(phone, buyPayCipher);
                }

            }
        });
    }

    /**
     * Stores the plain phone on the session user, stripping the uuid suffix when buyPayCipher is
     * set.
     */
    private void savePhone(String phone, boolean buyPayCipher) {
        if (buyPayCipher) {
            //如有发起购买支付密码则phone中存在uuid
            phone = phone.substring(0, phone.indexOf("_"));
        }
        UserManager.getInstance().getUser().setPhone(phone);
    }

    private void finishBind(String phone, boolean buyPayCipher) {
        if (buyPayCipher) {
            Intent intent = new Intent(this, PersonalPasswordSetPayActivity.class);
            // Everything after the first underscore is taken, so a uuid that itself contains
            // underscores stays whole.
            String uuid = phone.substring(phone.indexOf("_") + 1, phone.length());
            intent.putExtra("uuid", uuid);
            startActivity(intent);
        }
        // Closes in both cases; with buyPayCipher the pay-password screen has already been
        // started.
        super.finish();
    }
}
