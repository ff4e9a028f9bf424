/*
 * Shows a password-settings screen with two rows: one to change the login password and one to set
 * up or change the pay password. onCreate finds the views, attaches the listeners and styles the
 * title bar, in that order, because the listener and title-bar code need the found views. The
 * pay-password row checks the cached user before it opens PersonalPasswordCheckPhoneActivity,
 * either straight away or after a confirm dialog. Every child screen is started with request code
 * 1. A child that answers with result code 1 makes this screen pass result 1 to its own caller and
 * close.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.sys.UserLoginType;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.ValidateUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class PersonalPasswordSetActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private RelativeLayout changePasswordRow;
    private RelativeLayout setPayPasswordRow;
    /**
     * Built lazily on the first dialog request and then reused, so its confirm listener is bound
     * only once for the life of the activity.
     */
    private TwoButtonDialog passwordDialog;

    private void findViews() {
        titleBar = findViewById(R.id.titleBar);
        changePasswordRow = findViewById(R.id.changePasswordRow);
        setPayPasswordRow = findViewById(R.id.setPayPasswordRow);
    }

    private void onSetPayPasswordClick(){
        // Checks run in order and the first one that fails shows its toast and stops. A null or
        // empty VIP number fails first, and then a phone number that ValidateUtils.isMobileNumber
        // rejects.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getVipNum())){
            ToastUtils.showCenter(getResources().getString(R.string.toast_login_vip_first));
        } else if(!ValidateUtils.isMobileNumber(UserManager.getInstance().getUser().getPhone())){
            ToastUtils.showCenter(getResources().getString(R.string.mobile_first));
        } else{
            // The cached hasPpsw flag picks the route: users who already have a pay password go
            // straight to the phone check with mode 3, and users without one see a confirm dialog
            // that leads there with mode 2.
            if (UserManager.getInstance().getUser().isHasPpsw()) {
                Intent intent = new Intent(mContext, PersonalPasswordCheckPhoneActivity.class);
                intent.putExtra("mode", 3);
                startActivityForResult(intent, 1);
            } else {
                showPaySetupDialog();
            }
        }

    }

    private void showPaySetupDialog() {
        if (passwordDialog == null) {
            passwordDialog = new TwoButtonDialog(mContext, R.style.Dialog_Fullscreen, new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mContext, PersonalPasswordCheckPhoneActivity.class);
                    intent.putExtra("mode", 2);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Title and message are set again on every call, after displayDialog, so the text holds
        // even though the dialog instance is reused.
        passwordDialog.displayDialog();
        passwordDialog.setTitleAndMessage(mContext.getString(R.string.pay_password_setup_desc), mContext.getString(R.string.pay_password_dialog_second));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1 and result 1 counts as a finished flow. It is forwarded as
        // result 1 and this screen closes, so the flow unwinds past it. Any other result, such as
        // a back press in the child, leaves this screen open.
        if (resultCode == 1 && requestCode == 1) {
            setResult(1);
            finish();
        }
    }

    private void initListener() {
        changePasswordRow.setOnClickListener(this);
        setPayPasswordRow.setOnClickListener(this);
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

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.ic_back));
        titleBar.setCenterText(getString(R.string.password_setting));
        titleBar.refresh();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.changePasswordRow:
                // Only users whose login type is UserLoginType.cab may change the password here;
                // any other login type gets a toast and no screen opens.
                if(UserManager.getInstance().getUser().getUserLoginType() == UserLoginType.cab) {
                    intent = new Intent(mContext, PersonalPasswordChangeActivity.class);
                    intent.putExtra("mode", 1);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showCenter(getResources().getString(R.string.toast_change_password));
                }
                break;
            case R.id.setPayPasswordRow:
                onSetPayPasswordClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_password_set);
        findViews();
        initListener();
        initView();
    }
}
