/*
 * Handles a pay-password change form with three fields: the original pay password, the new one and
 * its confirmation. A custom PasswordKeyboard is bound to all three fields in initView, and
 * onTouch switches between it and the system keyboard depending on which field is touched. Tapping
 * the cover view hides the custom keyboard. Submitting checks the input locally, then sends the
 * original password, the "uuid" extra and the new password through ApiWrapper.getSetPsw. On
 * success it marks the cached user as having a pay password, returns result 1 and closes.
 */
package com.za.app.cab.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.weight.PasswordKeyboard;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.ValidateUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class PersonalPasswordSetPayActivity extends SwipeBackActivity implements View.OnClickListener, View.OnTouchListener {
    private EditText payPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button submitButton;
    private TitleBar2ButtonsView titleBar;
    /**
     * Created once in initView, after findViews. The click and touch handlers check it for null
     * because they may run before it exists.
     */
    private PasswordKeyboard keyboard;
    private RelativeLayout keyboardCover;

    private void findViews() {
        titleBar = findViewById(R.id.titleBar);
        payPasswordEdit = findViewById(R.id.payPasswordEdit);
        newPasswordEdit = findViewById(R.id.newPasswordEdit);
        confirmPasswordEdit = findViewById(R.id.confirmPasswordEdit);
        submitButton = findViewById(R.id.submitButton);
        keyboardCover = findViewById(R.id.keyboardCover);
    }

    private void submitPassword(){
        final String payPassword = payPasswordEdit.getText().toString();
        final String newPassword = newPasswordEdit.getText().toString();
        final String confirmPassword = confirmPasswordEdit.getText().toString();
        // The uuid argument of the request comes from the "uuid" extra and is null if the caller
        // did not set it.
        String uuid = getIntent().getStringExtra("uuid");

        // The original password is only checked for being non-empty, with no format check. The new
        // one must pass isSixDigitCode, and the confirmation must equal it exactly. For example,
        // new "123456" with confirm "12345" shows the mismatch toast and sends no request.
        if(TextUtils.isEmpty(payPassword)){
            ToastUtils.showCenter(mContext.getString(R.string.original_pay_password_tips));
            return;
        }
        if (!ValidateUtils.isSixDigitCode(newPassword)) {
            ToastUtils.showCenter(mContext.getString(R.string.new_pay_password_tips));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showCenter(mContext.getString(R.string.password_not_match));
            return;
        }
        // The loading indicator goes up before the request, and both onFailure and onSuccess take
        // it down, so every outcome clears it.
        _uiObject.showLoading();
        ApiWrapper.getSetPsw(this, payPassword, uuid, newPassword).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<String> model) {
                _uiObject.hideLoading();
                String errMsg = errorMessage;
                // Only these two error codes are replaced with local strings. Any other failure
                // shows the server's errorMessage unchanged.
                if (errorCode == -41001) {
                    errMsg = mContext.getString(R.string.original_pay_password_wrong_tips);
                } else if (errorCode == -41002) {
                    errMsg = mContext.getString(R.string.code_overdue_tip);
                }

                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(getResources().getString(R.string.toast_pay_psw_change));
                // Updating the cached user lets other screens that read isHasPpsw, such as the
                // settings screen's pay-password row, see the new state without fetching the user
                // again.
                UserManager.getInstance().getUser().setHasPpsw(true);
                setResult(1);
                finish();
            }
        });
    }

    private void initListener() {
        payPasswordEdit.setOnTouchListener(this);
        newPasswordEdit.setOnTouchListener(this);
        confirmPasswordEdit.setOnTouchListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        submitButton.setOnClickListener(this);
        keyboardCover.setOnClickListener(this);
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.ic_back));
        titleBar.setCenterText(getString(R.string.password_set));
        titleBar.refresh();
        if (keyboard == null) {
            // The keyboard starts bound to payPasswordEdit, and the other two fields are
            // registered with it. showKeyboardFor rebinds it to whichever field is touched.
            keyboard = new PasswordKeyboard(this, this, payPasswordEdit, R.id.payPasswordKeyboard);
            keyboard.addEditText(newPasswordEdit);
            keyboard.addEditText(confirmPasswordEdit);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.submitButton:
                submitPassword();
                break;
            case R.id.keyboardCover:
                if (keyboard != null) {
                    keyboard.hideKeyboard();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_password_set_pay);
        findViews();
        initListener();
        initView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally,
        // for example by taking focus. Touching the original-password field only hides the custom
        // keyboard, while the other two fields bring it up.
        switch (v.getId()) {
            case R.id.payPasswordEdit:
                if (keyboard != null) {
                    keyboard.hideKeyboard();
                }
                break;
            case R.id.newPasswordEdit:
                showKeyboardFor(((EditText) v));
                break;
            case R.id.confirmPasswordEdit:
                showKeyboardFor(((EditText) v));
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Any open system soft keyboard is hidden first, so it does not stay over the custom one. The
     * keyboard is then bound to the touched field before being shown, so keystrokes go to that
     * field.
     */
    private void showKeyboardFor(EditText editText) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        keyboard.bindEditText(editText);
        keyboard.showKeyboard();
    }
}
