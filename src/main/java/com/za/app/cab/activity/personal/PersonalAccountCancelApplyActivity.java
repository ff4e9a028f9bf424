/*
 * Lets the user apply to cancel the account. loadVerifyInfo fetches the server's checks, shows
 * each with a pass or fail mark and keeps the result in verifyBean. sendCode requests an SMS code
 * and locks its button behind a 60-second countdown held in timer, which onDestroy cancels. submit
 * sends the cancellation only after the checks have loaded, no present check has a false flag and
 * a code has been typed; on success it logs out, opens the React login screen and finishes.
 * verifyBean is the state that links loading to submitting.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cab.utils.Navigator;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalCancelCodeBean;
import com.za.app.cab.pojo.personal.PersonalCancelVerifyBean;
import com.za.app.cab.session.UserManager;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * 注销账号: shows the server's checks (orders, unique account, rights, balance, assets), sends an
 * SMS code to the safe mobile and submits the cancellation with it. On success the user is logged
 * out and sent to login.
 */
public class PersonalAccountCancelApplyActivity extends SwipeBackActivity implements View.OnClickListener {

    private TextView messageText;
    private TextView checksText;
    private TextView safeMobileText;
    private EditText codeEdit;
    private Button getCodeButton;
    /**
     * Null until the checks load, and it stays null if the server returns no data; submit refuses
     * to send while it is null.
     */
    private PersonalCancelVerifyBean verifyBean;
    /**
     * Set when a code is sent and stopped in onDestroy, so its ticks no longer touch the button
     * after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_account_cancel_apply);

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getString(R.string.personal1_account_cancel));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        messageText = findViewById(R.id.tv_cancel_msg);
        checksText = findViewById(R.id.tv_cancel_checks);
        safeMobileText = findViewById(R.id.tv_safe_mobile);
        codeEdit = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        loadVerifyInfo();
    }

    private void loadVerifyInfo() {
        _uiObject.showLoading();
        ApiWrapper.getUserCancelVerifyInfo(this).subscribe(new BaseSubscriber<PersonalCancelVerifyBean>() {
            @Override
            public void onSuccess(BaseModel<PersonalCancelVerifyBean> model) {
                _uiObject.hideLoading();
                verifyBean = model.getData();
                // With no data, nothing is shown and verifyBean stays null, so submit later stops
                // with the not-checked message.
                if (verifyBean == null) {
                    return;
                }
                messageText.setText(verifyBean.getMsg());
                safeMobileText.setText(verifyBean.getSafeMobile());
                StringBuilder checks = new StringBuilder();
                // The five checks are added in a fixed order; a missing check passes a null
                // description, so appendCheck skips it, and its flag is read as false only to
                // satisfy the call.
                appendCheck(checks, verifyBean.getOrder() == null ? null : verifyBean.getOrder().getDescribe(),
                        verifyBean.getOrder() != null && verifyBean.getOrder().isFlag());
                appendCheck(checks, verifyBean.getUnique() == null ? null : verifyBean.getUnique().getDescribe(),
                        verifyBean.getUnique() != null && verifyBean.getUnique().isFlag());
                appendCheck(checks, verifyBean.getRights() == null ? null : verifyBean.getRights().getDescribe(),
                        verifyBean.getRights() != null && verifyBean.getRights().isFlag());
                appendCheck(checks, verifyBean.getBalance() == null ? null : verifyBean.getBalance().getDescribe(),
                        verifyBean.getBalance() != null && verifyBean.getBalance().isFlag());
                appendCheck(checks, verifyBean.getAssets() == null ? null : verifyBean.getAssets().getDescribe(),
                        verifyBean.getAssets() != null && verifyBean.getAssets().isFlag());
                checksText.setText(checks.toString());
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<PersonalCancelVerifyBean> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void appendCheck(StringBuilder checks, String describe, boolean passed) {
        // A null or empty description adds no line, so a check the server left out does not
        // appear.
        if (TextUtils.isEmpty(describe)) {
            return;
        }
        // Each line ends in a newline; for example, a failing check described as "Balance not
        // zero" adds "✗ Balance not zero\n".
        checks.append(passed ? "✓ " : "✗ ").append(describe).append('\n');
    }

    /**
     * The first check that did not pass, or null when all passed.
     */
    private String firstFailedCheck() {
        // Runs in the same order as the display; a check the server left out never blocks, and
        // only a present check with a false flag returns its description for the toast.
        if (verifyBean.getOrder() != null && !verifyBean.getOrder().isFlag()) return verifyBean.getOrder().getDescribe();
        if (verifyBean.getUnique() != null && !verifyBean.getUnique().isFlag()) return verifyBean.getUnique().getDescribe();
        if (verifyBean.getRights() != null && !verifyBean.getRights().isFlag()) return verifyBean.getRights().getDescribe();
        if (verifyBean.getBalance() != null && !verifyBean.getBalance().isFlag()) return verifyBean.getBalance().getDescribe();
        if (verifyBean.getAssets() != null && !verifyBean.getAssets().isFlag()) return verifyBean.getAssets().getDescribe();
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                sendCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void sendCode() {
        _uiObject.showLoading();
        ApiWrapper.getUserCancelVerifyCode(this).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(getString(R.string.personal1_code_sent));
                getCodeButton.setEnabled(false);
                // Counts 60000 ms in 1000 ms steps, and the button shows the whole seconds left:
                // with 59000 ms remaining it reads "59s". When the count ends, the button is
                // enabled again with its original label.
                timer = new CountDownTimer(60000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        getCodeButton.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        getCodeButton.setEnabled(true);
                        getCodeButton.setText(R.string.verify_get_verify_code);
                    }
                }.start();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void submit() {
        // Checks must have loaded before firstFailedCheck reads verifyBean, which it does without
        // a null check.
        if (verifyBean == null) {
            ToastUtils.showCenter(getString(R.string.personal1_cancel_not_checked));
            return;
        }
        String failed = firstFailedCheck();
        // A failing check blocks the request and its description is shown before the SMS code is
        // even read.
        if (failed != null) {
            ToastUtils.showCenter(failed);
            return;
        }
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(getString(R.string.modifyphone_needinputsmscode));
            return;
        }
        PersonalCancelCodeBean bean = new PersonalCancelCodeBean();
        // The typed code is sent as it is; only emptiness is checked here, so a wrong code comes
        // back through onFailure.
        bean.setFlag("true");
        bean.setSmsCode(code);
        _uiObject.showLoading();
        ApiWrapper.submitUserCancel(this, bean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(getString(R.string.personal1_cancel_done));
                UserManager.getInstance().logout();
                Navigator.startReactActivity(PersonalAccountCancelApplyActivity.this, "Login");
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null when no code was ever sent successfully.
        if (timer != null) {
            timer.cancel();
        }
    }
}
