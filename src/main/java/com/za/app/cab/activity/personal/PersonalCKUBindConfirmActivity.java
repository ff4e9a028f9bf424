/*
 * Collects the real name and ID number for CKU registration and submits them with the phone and
 * password carried in from the previous screen. onCreate reads both extras, shows the phone
 * read-only and wires the confirm button to submit. submit validates the two fields, builds one
 * PersonalCKURegisterBean and sends it through ApiWrapper.submitCKUInformation. A successful reply
 * closes the screen with result 1; a failure keeps the screen open with the entered values for
 * another try.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalCKURegisterBean;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Second step of the CKU member registration: after the SMS check, the member's real name and ID
 * number are sent with the verified phone ("iphoneNumber") and the chosen password ("password").
 */
public class PersonalCKUBindConfirmActivity extends SwipeBackActivity {

    /**
     * Verified phone from the "iphoneNumber" extra, used for three fields of the bean in submit.
     */
    private String phone;
    private String password;
    private EditText realNameEdit;
    private EditText cardNoEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckubind_confirm);
        phone = getIntent().getStringExtra("iphoneNumber");
        password = getIntent().getStringExtra("password");

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText("CKU®会员注册");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_ckurole_phone)).setText(phone);
        realNameEdit = findViewById(R.id.et_real_name);
        cardNoEdit = findViewById(R.id.et_card_no);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Both values are trimmed, so input of only spaces counts as empty and is rejected below.
        // The name is checked before the ID number, so only the first missing field is reported.
        String realName = realNameEdit.getText().toString().trim();
        String cardNo = cardNoEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showCenter(getString(R.string.basic_info_need_input_real_name));
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showCenter(getString(R.string.personal1_need_card_no));
            return;
        }
        PersonalCKURegisterBean bean = new PersonalCKURegisterBean();
        // The same phone fills the mobile, phone and login name fields. The password goes in
        // exactly as received, without trimming.
        bean.setMobile(phone);
        bean.setPhone(phone);
        bean.setLoginName(phone);
        bean.setNewPassword(password);
        bean.setRealName(realName);
        bean.setCardNo(cardNo);
        // The loading indicator is hidden in both callbacks, so every outcome of the request
        // clears it.
        _uiObject.showLoading();
        ApiWrapper.submitCKUInformation(this, bean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(getString(R.string.personal1_cku_register_done));
                // Result code 1 tells the caller the registration went through; leaving by the
                // title bar keeps the default result.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                // The server's message is shown as is, and the activity stays open with the typed
                // name and number.
                ToastUtils.showCenter(msg);
            }
        });
    }
}
