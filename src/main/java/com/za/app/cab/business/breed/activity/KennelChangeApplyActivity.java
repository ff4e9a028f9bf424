/*
 * Looks up the current owner of a kennel by member code, verifies the ownership change with an SMS
 * code sent to that owner's phone, and submits it. The screen switches between three stub-based
 * panels. An empty panel shows at start, an input panel after a failed lookup, and an owner info
 * panel after a successful one. The submit button is visible only alongside the info panel. The
 * owner field, filled by a successful lookup, is shared by the send-code and submit handlers, so
 * both rely on a lookup having succeeded first. Submission needs a non-empty code and a member
 * code field that still matches the looked-up owner; the server's result is then handed to the
 * confirm screen.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.kennel.bean.KennelOwnerBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * 犬舍所有人变更 申请页面
 */
public class KennelChangeApplyActivity extends NoseCollectBaseActivity implements View.OnClickListener {

    private SubTitleBar2ButtonsView titleBar;
    /**
     * All three stubs are inflated once in initView and are afterwards only toggled through
     * setVisibility.
     */
    private ViewStub inputStub, infoStub, emptyStub;
    /**
     * Root of the inflated info stub; the owner detail views are looked up inside it.
     */
    private View ownerInfoView;

    // 原会员号查询视图
    private EditText memberCodeInput;
    private TextView queryButton;
    private ImageView clearButton;

    // 原犬舍所有人信息视图
    private TextView nameText, nameEnText, endTimeText, typeText, memberCodeText, memberNameText, mobileText;
    private EditText verifyCodeInput;
    private TextView sendCodeButton;
    private TextView submitButton;

    /**
     * Replaced on every successful lookup and read by the send-code and submit branches of
     * onClick.
     */
    private KennelOwnerBean owner;
    /**
     * Set while a resend countdown runs; cancelled and cleared in showOwnerInfo and onDestroy.
     */
    private CountDownTimer codeCountdown = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kennel_change_list);

        // initListener can run before initView because it only needs views from bindViews, while
        // initView inflates the stubs holding the send-code and verify code views.
        bindViews();
        initListener();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating the send-code button after the activity is
        // destroyed.
        if (codeCountdown != null) {
            codeCountdown.cancel();
            codeCountdown = null;
        }
    }


    private void bindViews() {
        titleBar = (SubTitleBar2ButtonsView) findViewById(R.id.sub_title_bar);
        memberCodeInput = (EditText) findViewById(R.id.member_code_input);
        queryButton = (TextView) findViewById(R.id.btn_query);
        clearButton = (ImageView) findViewById(R.id.btn_clear);
        inputStub = (ViewStub) findViewById(R.id.stub_input_view);
        infoStub = (ViewStub) findViewById(R.id.stub_info_view);
        emptyStub = (ViewStub) findViewById(R.id.stub_empty_view);
        // The submit button lives in the activity layout, not in a stub, so it is bound here and
        // its visibility is managed by the show* methods.
        submitButton = (TextView) findViewById(R.id.btn_submit);
        titleBar.setCenterText("犬舍所有人变更");
    }

    private void initView() {
        // After inflation a ViewStub forwards setVisibility to the view it inflated, which is how
        // the show* methods switch panels.
        inputStub.inflate();
        inputStub.setVisibility(View.GONE);
        emptyStub.inflate();
        emptyStub.setVisibility(View.GONE);
        ownerInfoView = infoStub.inflate();
        infoStub.setVisibility(View.GONE);
        nameText = ownerInfoView.findViewById(R.id.tv_dog_name);
        nameEnText = ownerInfoView.findViewById(R.id.tv_dog_name_en);
        endTimeText = ownerInfoView.findViewById(R.id.tv_end_time);
        typeText = ownerInfoView.findViewById(R.id.tv_type);
        memberCodeText = ownerInfoView.findViewById(R.id.tv_member_code);
        memberNameText = ownerInfoView.findViewById(R.id.tv_member_name);
        mobileText = ownerInfoView.findViewById(R.id.tv_mobile);
        verifyCodeInput = ownerInfoView.findViewById(R.id.verify_code_input);
        sendCodeButton = ownerInfoView.findViewById(R.id.btn_send_code);

        // Bound here rather than in initListener because the button only exists once the info stub
        // is inflated.
        sendCodeButton.setOnClickListener(this);

        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled exactly when the code field holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }
        });
        // The screen opens on the empty panel with submit hidden.
        showEmptyState();
    }

    private void setSubmitEnabled(boolean hasCode) {
        submitButton.setEnabled(hasCode);
        // The background color follows the enabled state, so a disabled button also looks
        // disabled.
        submitButton.setBackgroundColor(getColor(hasCode ? R.color.enable : R.color.disable));
    }

    private void initListener() {
        queryButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Submit clicks pass through DebouncedClickListener, built with a 1000 argument, before
        // reaching onClick here.
        submitButton.setOnClickListener(new DebouncedClickListener(this, 1000));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Closes the screen through the superclass finish.
                KennelChangeApplyActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        memberCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is hidden whenever the member code field is empty and shown
                // otherwise.
                if (TextUtils.isEmpty(editable.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        memberCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled: an empty trimmed code shows a toast and a
                // filled one starts a lookup, both returning true to consume the action; other
                // actions return false for default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String memberCode = memberCodeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(memberCode)) {
                        ToastUtils.showCenter("请输入变更犬舍原所有人会员号");
                        return true;
                    } else {
                        queryOwner(memberCode);
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_query:
                String memberCode = memberCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(memberCode)) {
                    ToastUtils.showCenter("请输入变更犬舍原所有人会员号");
                    return;
                }
                queryOwner(memberCode);
                break;
            case R.id.btn_clear:
                // setText("") fires the text watcher, which sets the icon GONE; the next line then
                // leaves it INVISIBLE.
                memberCodeInput.setText("");
                clearButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_send_code:
                // Both the member code and the mobile number of the looked-up owner are required
                // before an SMS code is requested.
                if (TextUtils.isEmpty(owner.getMemberCode())) {
                    ToastUtils.showCenter("原犬舍所有人无会员号");
                    return;
                }
                if (TextUtils.isEmpty(owner.getMobile())) {
                    ToastUtils.showCenter("原犬舍所有人无联系方式");
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.btn_submit:
                String verifyCode = verifyCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showCenter("请先输入验证码");
                    return;
                }
                // The field is read again because it may have been edited after the lookup.
                String memberCodeInputText = memberCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(memberCodeInputText)) {
                    ToastUtils.showCenter("请输入变更犬舍原所有人会员号");
                    return;
                }
                // The comparison ignores case, so "ab12" in the field matches a looked-up "AB12";
                // any other difference means a fresh lookup is needed before submitting.
                if (!TextUtils.equals(memberCodeInputText.toUpperCase(), owner.getMemberCode().toUpperCase())) {
                    ToastUtils.showCenter("当前会员号与查询结果不一致，请查询后再提交");
                    return;
                }
                // The looked-up owner's member code is sent, not the typed text.
                submitChangeApply(owner.getMemberCode(), verifyCode);
                break;
        }
    }


    /**
     * 查询成功后展示原所有人信息
     */
    private void showOwnerInfo() {
        submitButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(submitButton, View.VISIBLE);
        infoStub.setVisibility(View.VISIBLE);
        emptyStub.setVisibility(View.GONE);
        inputStub.setVisibility(View.GONE);
        nameText.setText(owner.getName());
        nameEnText.setText(owner.getNameEn());
        endTimeText.setText(owner.getEndTime());
        typeText.setText(owner.getType());
        memberCodeText.setText(owner.getMemberCode());
        memberNameText.setText(owner.getMemberName());
        mobileText.setText(CommonUtils.maskPhoneNumber(owner.getMobile()));
        // Resetting the code field and the send-code button, and cancelling any countdown, makes
        // each new lookup start the SMS step from scratch.
        verifyCodeInput.setText("");
        sendCodeButton.setText("  获取验证码  ");
        sendCodeButton.setEnabled(true);
        sendCodeButton.setBackgroundResource(R.drawable.bg_purple_radius);
        // Disabled explicitly so submit starts off after a lookup regardless of the watcher.
        setSubmitEnabled(false);
        if (codeCountdown != null) {
            codeCountdown.cancel();
            codeCountdown = null;
        }

    }

    /**
     * 查询失败后展示输入界面
     */
    private void showInputState() {
        // Shown after a failed lookup; the info panel and submit are hidden, while the owner field
        // keeps its previous value.
        inputStub.setVisibility(View.VISIBLE);
        infoStub.setVisibility(View.GONE);
        emptyStub.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(submitButton, View.GONE);
    }

    /**
     * 初始显示状态
     */
    private void showEmptyState() {
        inputStub.setVisibility(View.GONE);
        infoStub.setVisibility(View.GONE);
        emptyStub.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(submitButton, View.GONE);
    }

    /**
     * Loading is dismissed on both outcomes. Success stores the owner and shows its info; failure
     * toasts the server message and falls back to the input panel.
     */
    private void queryOwner(String memberCode) {
        _uiObject.showLoading();
        ApiWrapper.getOwnerChangeKennelDetail(mContext, memberCode).subscribe(new BaseSubscriber<KennelOwnerBean>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<KennelOwnerBean> model) {
                ToastUtils.showCenter(s);
                _uiObject.dismissLoading();
                showInputState();
            }

            @Override
            public void onSuccess(BaseModel<KennelOwnerBean> model) {
                _uiObject.dismissLoading();
                owner = model.getData();
                showOwnerInfo();
            }
        });
    }

    private void sendVerifyCode() {
        _uiObject.showLoading();
        // The SMS request uses the looked-up owner's member code and mobile; the countdown starts
        // only after the server reports success.
        ApiWrapper.getSmsOwnerChangeKennel(mContext, owner.getMemberCode(), owner.getMobile()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<String> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(s);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter("已发送验证码");
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        // Runs for 2 * 60 * 1000 = 120000 ms with a tick every 1000 ms; the label shows whole
        // seconds by integer division, so 119400 ms left reads 119.
        codeCountdown = new CountDownTimer((2 * 60) * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The button stays disabled for the whole countdown and is re-enabled in onFinish.
                sendCodeButton.setEnabled(false);
                sendCodeButton.setBackgroundResource(R.drawable.btn_no_text_state);
                sendCodeButton.setText("已发送 ( " + millisUntilFinished / 1000 + " s)");
            }

            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setBackgroundResource(R.drawable.bg_purple_radius);
                // The finished label comes from the send_verify_code string resource, unlike the
                // literal label set in showOwnerInfo.
                sendCodeButton.setText(mContext.getString(R.string.send_verify_code));
            }
        };
        codeCountdown.start();
    }

    private void submitChangeApply(String memberCode, String verifyCode) {
        _uiObject.showLoading();
        // Submits the member code and verify code; on failure the user stays on this screen and
        // can retry.
        ApiWrapper.ownerChangeKennelApplyInfo(this, memberCode, verifyCode).subscribe(new BaseSubscriber<KennelOwnerBean>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<KennelOwnerBean> model) {
                ToastUtils.showCenter(s);
                _uiObject.dismissLoading();
            }

            @Override
            public void onSuccess(BaseModel<KennelOwnerBean> model) {
                _uiObject.dismissLoading();
                Intent intent = new Intent(mContext, KennelChangeApplyConfimInfoActivity.class);
                // The returned bean travels under the "kennelOwner" key, so it must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("kennelOwner", model.getData());
                startActivity(intent);
            }
        });
    }
}
