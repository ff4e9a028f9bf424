/*
 * Lets the member confirm the phone on their account by SMS before going on to the payment
 * password screen. A tap on the get-code button opens VerifyCodeDialog, whose input goes with the
 * phone to an SmsCodeSender that is created lazily. The next button checks the typed SMS code with
 * the server. On success it opens PersonalPasswordSetPayActivity with the returned uuid. The
 * sender is shared between taps and released when the screen is destroyed.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.helper.SmsCodeSender;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.VerifyCodeDialog;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Checks the member's phone by SMS code before the payment password is set (mode 2) or changed
 * (mode 3). The checked code's uuid is handed to PersonalPasswordSetPayActivity; its result 1 is
 * passed back to the caller.
 */
public class PersonalPasswordCheckPhoneActivity extends SwipeBackActivity implements View.OnClickListener {

    private int mode;
    private String phone;
    private EditText codeEdit;
    private Button getCodeButton;
    private SmsCodeSender smsSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_password_check_phone);
        // Read once from the "mode" extra, defaulting to 2 when missing; only 3 switches the title
        // to the change-password text.
        mode = getIntent().getIntExtra("mode", 2);
        // The phone comes from the logged-in user rather than from a typed field, so the code is
        // sent to the account's number.
        phone = UserManager.getInstance().getUser().getPhone();

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getString(mode == 3 ? R.string.personal1_change_pay_password : R.string.password_set));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        codeEdit = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // The dialog's input is passed as the third argument of sendCode; the same SMS
                // mode, MODE_SET_PAY_PWD, is used for setting and for changing.
                new VerifyCodeDialog(mContext, new VerifyCodeDialog.VerifyCodeListener() {
                    @Override
                    public void onInput(String code) {
                        // Created on the first send and reused afterwards, so later taps share one
                        // sender and the button it was given.
                        if (smsSender == null) {
                            smsSender = new SmsCodeSender(mContext, getCodeButton, _uiObject, null);
                        }
                        smsSender.sendCode(phone, ApiWrapper.MODE_SET_PAY_PWD, code);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).showDialog();
                break;
            case R.id.btn_next:
                checkCode();
                break;
        }
    }

    private void checkCode() {
        String code = codeEdit.getText().toString();
        // An empty code stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(getString(R.string.modifyphone_needinputsmscode));
            return;
        }
        // Loading is shown before the call and hidden in both callbacks, so success and failure
        // both clear it.
        _uiObject.showLoading();
        ApiWrapper.getCheckedVerificationCode(this, code).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                Intent intent = new Intent(mContext, PersonalPasswordSetPayActivity.class);
                // The next screen gets the uuid the server returned for this check, not the SMS
                // code itself; request code 1 is what onActivityResult looks for.
                intent.putExtra("uuid", model.getUuid());
                startActivityForResult(intent, 1);
            }

            @Override
            public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                // Error code -67 shows the app's own wrong-code message; any other failure shows
                // the server's msg as given.
                ToastUtils.showCenter(errCode == -67 ? getString(R.string.verify_phone_sms_code_wrong) : msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 from request 1 closes this screen and passes 1 on; any other result leaves
        // it open so the member can try again.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sender exists only if a code was requested, hence the null check before release.
        if (smsSender != null) {
            smsSender.release();
        }
    }
}
