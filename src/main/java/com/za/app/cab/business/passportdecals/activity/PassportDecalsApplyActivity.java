/*
 * Lets a user look up a dog by a typed key, show its passport details, and start a passport-decal
 * order for it. The query stores the returned record in passportInfo, fills the detail views and
 * enables the apply button. Applying sends the user's token and that record's identification flag
 * to the server, then opens the confirm screen with the new order id and the dog's details.
 * Clearing, a failed lookup or empty input disables the apply button and hides the detail and
 * old-passport views.
 */
package com.za.app.cab.business.passportdecals.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.HybridzationApplyBean;
import com.za.app.cab.business.passportdecals.bean.PassPortOrderInfo;
import com.za.app.cab.business.passportdecals.bean.PassportDecalsInfo;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 护照胸贴
 * 犬类护照名片申请第一步
 */
public class PassportDecalsApplyActivity extends SwipeBackActivity implements View.OnClickListener {


    private TitleBar2ButtonsView titleBar;
    private Button applyButton;
    private AutoCompleteTextView keywordInput;
    private Button searchButton;
    private Button clearButton;
    private LinearLayout infoLayout;

    private TextView nameEnText;
    private TextView breedCnText;
    private TextView genderText;
    private TextView colorText;
    private TextView birthdateText;
    private TextView applyClassText;
    TextView oldPassportText;

    /**
     * This holds the trimmed text of the last lookup.
     */
    private String queryKey;

    /**
     * Set only by a successful lookup. requestApplyOrder reads it, and the apply click ignores
     * taps while it is null.
     */
    private PassportDecalsInfo passportInfo;

    /**
     * These fixed prefixes feed the input's drop-down suggestions.
     */
    private String[] prefixes = new String[]{"CKU-", "CKUTM-"};

    private void initListener() {
        applyButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                // super.finish() is called on the outer activity, not on the listener.
                PassportDecalsApplyActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.breed_icon_lk_top));
        titleBar.setCenterText(getString(R.string.hololy_leaf_passport));

        // setApplyEnabled reads this view, so it must be found here before any clear or lookup
        // runs.
        oldPassportText = (TextView) findViewById(R.id.tv_old_passport_notice);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_drop_down, prefixes);
        keywordInput.setAdapter(adapter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_clear:
                keywordInput.setText("");
                // Disabling the button also hides the detail layout and the old-passport notice,
                // so stale results vanish along with the input.
                setApplyEnabled(false);
                break;
            case R.id.btn_query:
                queryPassport();
                break;
            case R.id.apply_btn:
                // Nothing is sent until a lookup has returned a record.
                if (passportInfo != null)
                    requestApplyOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_decals_apply_activity);
        // The views must be bound first, because initListener and initView use the fields set
        // here.
        bindViews();
        initListener();
        initView();
    }

    /**
     * Enabling only changes the button. Disabling also hides the detail layout and the
     * old-passport notice, and each visibility change is reported to VdsAgent as well.
     */
    private void setApplyEnabled(boolean isEnabled) {
        applyButton.setEnabled(isEnabled);
        if (isEnabled) {
            applyButton.setBackgroundResource(R.color.button_color_background);
        } else {
            applyButton.setBackgroundResource(2131100103);
            infoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(infoLayout, View.GONE);
            oldPassportText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(oldPassportText, View.GONE);
        }
    }

    private void requestApplyOrder() {
        HybridzationApplyBean applyBo = new HybridzationApplyBean();
        // The request carries only the user's token and the identification flag of the record
        // shown on screen.
        applyBo.setToken(UserManager.getInstance().getUser().getToken());
        applyBo.setIdentificationFlag(passportInfo.getIdentificationFlag());
        _uiObject.showLoading();
        ApiWrapper.getPassportDecalsApplyOrderId(mContext, applyBo).subscribe(new BaseSubscriber<PassPortOrderInfo>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<PassPortOrderInfo> mBaseModel) {
                // On failure the loading indicator is hidden and the server message is shown, and
                // the user stays on this screen.
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<PassPortOrderInfo> mBaseModel) {
                _uiObject.hideLoading();
                // The confirm screen gets the created order id together with the details of the
                // record looked up here, tagged with a type string.
                Intent intent = new Intent(PassportDecalsApplyActivity.this, PassportDecalsConfirmActivity.class);
                intent.putExtra("orderId", mBaseModel.getData().getId());
                intent.putExtra("dogGender", passportInfo.getGender());
                intent.putExtra("identifyFlagNumber", passportInfo.getIdentificationFlag());
                intent.putExtra("dogBreedName", passportInfo.getNameEn());
                intent.putExtra("breedCnName", passportInfo.getBreedCnName());
                intent.putExtra("price", passportInfo.getPrice());
                intent.putExtra("colorFlag", passportInfo.getColorFlag());
                intent.putExtra("price", passportInfo.getPrice());
                intent.putExtra("type", "passPortDecalsApply");
                mContext.startActivity(intent);
            }
        });
    }

    /*绑定ui*/
    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        applyButton = (Button) findViewById(R.id.apply_btn);
        keywordInput = (AutoCompleteTextView) findViewById(R.id.input_query_et);
        searchButton = (Button) findViewById(R.id.btn_query);
        clearButton = (Button) findViewById(R.id.btn_clear);
        infoLayout = (LinearLayout) findViewById(R.id.info_layout);

        nameEnText = (TextView) findViewById(2131299060);
        breedCnText = (TextView) findViewById(R.id.dog_breed_type_tv);
        genderText = (TextView) findViewById(R.id.dog_sex_tv);
        colorText = (TextView) findViewById(R.id.dog_color_tv);
        birthdateText = (TextView) findViewById(R.id.born_date_tv);
        applyClassText = (TextView) findViewById(R.id.apply_for_tv);
    }

    private void queryPassport() {
        _uiObject.showLoading();
        // Loading is shown before the empty-input check, so every path below hides it again,
        // including the empty one.
        queryKey = keywordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(queryKey)) {
            ApiWrapper.checkByKey(this, queryKey).subscribe(new BaseSubscriber<PassportDecalsInfo>() {
                @Override
                public void onFailure(Throwable e, int code, String msg, BaseModel<PassportDecalsInfo> mBaseModel) {
                    _uiObject.hideLoading();
                    setApplyEnabled(false);
                    ToastUtils.showCenter(msg);
                }

                @Override
                public void onSuccess(BaseModel<PassportDecalsInfo> mBaseModel) {
                    _uiObject.hideLoading();
                    passportInfo = mBaseModel.getData();
                    // A success with no data is handled like a failure: the server message is
                    // shown and applying stays disabled.
                    if (passportInfo != null) {
                        infoLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(infoLayout, View.VISIBLE);
                        // Only the exact value "0" hides the notice; any other value, including
                        // null, shows it.
                        if ("0".equals(passportInfo.getNeedReturnOldPassport())) {
                            oldPassportText.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(oldPassportText, View.GONE);
                        } else {
                            oldPassportText.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(oldPassportText, View.VISIBLE);
                            String content = getResources().getString(R.string.old_passport_notice);
                            SpannableString spannable = new SpannableString(content);
                            // Characters 44 (inclusive) to 57 (exclusive) of the resource string
                            // are colored red. setSpan throws IndexOutOfBoundsException if the
                            // string is shorter than 57 characters.
                            spannable.setSpan(new ForegroundColorSpan(Color.RED), 44, 57, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            oldPassportText.setText(spannable);
                        }
                        // After a successful lookup the clear button becomes visible so the user
                        // can reset the form.
                        clearButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
                        nameEnText.setText(passportInfo.getNameEn());
                        breedCnText.setText(passportInfo.getBreedCnName());
                        // The raw gender value is turned into display text by
                        // CommonUtils.getGenderText, while the other fields are shown as returned.
                        genderText.setText(CommonUtils.getGenderText(passportInfo.getGender()));
                        colorText.setText(passportInfo.getColorFlag());
                        birthdateText.setText(passportInfo.getBirthdate());
                        applyClassText.setText(passportInfo.getApplyClass());
                        setApplyEnabled(true);
                    } else {
                        ToastUtils.showCenter(mBaseModel.getMessage());
                        setApplyEnabled(false);
                    }
                }
            });
        } else {
            _uiObject.hideLoading();
            setApplyEnabled(false);
            ToastUtils.showCenter(getResources().getString(R.string.input_not_empty));
        }

    }
}
