/*
 * Changes the logged-in user's login password. onCreate binds the three password fields and wires
 * the submit button. submit checks that the old password is present, then the new one, then that
 * the new password and its confirmation are equal, stopping with a toast at the first failure. It
 * then calls ApiWrapper.getChangeLoginPassword with the current user's phone as the account, and
 * on success finishes with result 1.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * 修改登录密码 (mode 1): old password, new password twice. Success returns result 1.
 */
public class PersonalPasswordChangeActivity extends SwipeBackActivity {

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_password_change);

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getString(R.string.personal1_change_login_password));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        oldPasswordEdit = findViewById(R.id.et_old_password);
        newPasswordEdit = findViewById(R.id.et_new_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The fields are not trimmed, so leading or trailing spaces are part of the password, and
        // a field of only spaces passes the empty checks.
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showCenter(getString(R.string.personal1_need_old_password));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showCenter(getString(R.string.personal1_need_new_password));
            return;
        }
        // The comparison is exact: an empty confirmation with a filled new password fails here, as
        // does one that differs only in case or spacing.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showCenter(getString(R.string.password_not_match));
            return;
        }
        _uiObject.showLoading();
        // A logged-in user is required, since the account is identified by the phone from
        // UserManager.
        ApiWrapper.getChangeLoginPassword(this, UserManager.getInstance().getUser().getPhone(), oldPassword, newPassword)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(getString(R.string.modifystream_changesuccess));
                        // Result 1 tells the caller the change succeeded.
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        // On failure the server's message is shown and the typed values stay for
                        // another attempt.
                        ToastUtils.showCenter(msg);
                    }
                });
    }
}
