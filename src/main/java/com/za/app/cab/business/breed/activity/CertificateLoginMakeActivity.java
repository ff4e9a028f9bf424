/*
 * Lets the user look up a dog by its registration code, apply for a certificate replacement for it
 * and then move on to a confirmation screen. The code is either typed, with a "CKU-" suggestion,
 * or filled in from a dog-choice screen through onActivityResult. queryDog fetches the dog's data,
 * shows the first match and enables submit. Submit is accepted only while the field still equals
 * the last queried code, and it posts an application of change type "3" with the queried dog id.
 * On success the whole result list, the change type, the dog id and the returned shop id are
 * passed to the confirmation activity.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.za.app.cab.business.breed.bean.CertificateMakeUpApplyBean;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.business.game.activity.GameMyHoneyDogChoiceActivity;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.Serializable;
import java.util.List;

public class CertificateLoginMakeActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private AutoCompleteTextView dogIdInput;
    private Button chooseDogButton, clearButton, queryButton;
    private LinearLayout dogInfoLayout;
    private TextView levelText, breedText, birthdateText, nameEnText, ownerText, colorText,
            genderText, notFoundText, hintText, submitButton;

    /**
     * Autocomplete entries for the dog-id field; only this one prefix is offered.
     */
    String[] suggestions = new String[]{"CKU-"};
    /**
     * The whole result of the last successful query, forwarded to the confirmation screen by
     * casting it to Serializable.
     */
    private List<DogInformationModel> dogInfos;
    /**
     * dogId is the id of the first dog in the last non-empty result. queriedCode is the trimmed
     * text of the last query attempt, and submit compares it with the field so that the dog shown
     * matches what is typed.
     */
    private String dogId, queriedCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_login_make);
        // initViews must run first, because initView and initListener use the bound views.
        initViews();
        initView();
        initListener();
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_title_back));
        titleBar.setCenterText(getString(R.string.title_certificate_login));
        titleBar.hideRightButton();
        hintText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(hintText, View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.dropdown_list_item_layout, suggestions);
        dogIdInput.setAdapter(adapter);
    }

    private void initListener() {
        chooseDogButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Finishes through the parent class's finish.
                CertificateLoginMakeActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        dogIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only an empty field brings back the choose button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText calls made by the clear button and by
                // the dog-choice result.
                if (s.length() == 0) {
                    chooseDogButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(chooseDogButton, View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(clearButton, View.GONE);
                } else {
                    chooseDogButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(chooseDogButton, View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the dog-choice screen started in onClick. That screen signals a pick
        // with result code 200 and puts the code in the "cku" extra. The code is only filled in
        // here and still has to be queried.
        if (requestCode == 1 && resultCode == 200) {
            String cku = data.getStringExtra("cku");
            dogIdInput.setText(cku);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.choose_dog:
                startActivityForResult(new Intent(mContext, GameMyHoneyDogChoiceActivity.class), 1);
                break;
            case R.id.clear_text:
                dogIdInput.setText("");
                // setText("") has already made the watcher hide this button; setting it INVISIBLE
                // instead of GONE keeps its space in the layout. The dog info panel is hidden too.
                clearButton.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(clearButton, View.INVISIBLE);
                chooseDogButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chooseDogButton, View.VISIBLE);
                dogInfoLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dogInfoLayout, View.GONE);
                break;
            case R.id.query_dog:
                queryDog();
                break;
            case R.id.submit:
                // Rejects the submission when the field was edited after the last query, comparing
                // the trimmed text with queriedCode.
                if (!dogIdInput.getText().toString().trim().equals(queriedCode)) {
                    ToastUtils.showCenter("请先查询之后，再进行提交");
                } else {
                    // The loading indicator shown here is hidden in both callbacks.
                    _uiObject.showLoading();
                    final CertificateMakeUpApplyBean applyBean = new CertificateMakeUpApplyBean();
                    // Requires a logged-in user, because the token is read from the session user.
                    applyBean.setToken(UserManager.getInstance().getUser().getToken());
                    applyBean.setDogId(dogId);
                    // The change type is fixed at "3", and the same value is forwarded to the
                    // confirmation screen.
                    applyBean.setChangeType("3");
                    ApiWrapper.postCertificateMakeUpApply(this, applyBean)
                            .subscribe(new BaseSubscriber<String>() {

                                @Override
                                public void onFailure(Throwable t, int errorCode, String msg, BaseModel<String> data) {
                                    _uiObject.hideLoading();
                                    ToastUtils.showCenter(msg);
                                }

                                @Override
                                public void onSuccess(BaseModel<String> data) {
                                    _uiObject.hideLoading();
                                    // The response data is the shop id that is handed to the next
                                    // screen.
                                    String shopId = data.getData();
                                    Intent intent = new Intent(mContext, CertificateMakeConfimInfoActivity.class);
                                    intent.putExtra("dogInformationModel", (Serializable) dogInfos);
                                    intent.putExtra("changeType", applyBean.getChangeType());
                                    intent.putExtra("dogId", dogId);
                                    intent.putExtra("shopId", shopId);
                                    startActivity(intent);


                                }
                            });

                }


                break;
        }

    }

    /**
     * Disabling also hides the dog info panel, so no old dog data stays visible after a failed or
     * empty query; enabling changes only the button.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        if (enabled) {
            submitButton.setBackgroundResource(R.drawable.btn_red_big_bg);
        } else {
            submitButton.setBackgroundResource(R.color.CKU_DEDEDE);
            dogInfoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dogInfoLayout, View.GONE);
        }
    }

    private void initViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(2131297387);
        dogIdInput = (AutoCompleteTextView) findViewById(R.id.dog_id);
        chooseDogButton = (Button) findViewById(R.id.choose_dog);
        clearButton = (Button) findViewById(R.id.clear_text);
        queryButton = (Button) findViewById(R.id.query_dog);
        dogInfoLayout = (LinearLayout) findViewById(R.id.ll_dog_info);
        levelText = (TextView) findViewById(R.id.level);
        breedText = (TextView) findViewById(R.id.breed);
        birthdateText = (TextView) findViewById(R.id.birthday);
        nameEnText = (TextView) findViewById(2131299060);
        ownerText = (TextView) findViewById(R.id.owner);
        colorText = (TextView) findViewById(R.id.color);
        genderText = (TextView) findViewById(2131299088);
        notFoundText = (TextView) findViewById(R.id.dog_not_found);
        hintText = (TextView) findViewById(R.id.disclaimer_notice);
        submitButton = (TextView) findViewById(R.id.submit);
    }


    private void queryDog() {
        // Loading is shown before the empty check, so the empty branch below has to hide it again.
        _uiObject.showLoading();
        // queriedCode is updated even when the code is empty or the request fails, so submit's
        // match check always compares against the latest attempt.
        queriedCode = dogIdInput.getText().toString().trim();
        if (!TextUtils.isEmpty(queriedCode)) {
            ApiWrapper.getCertificateDogInfo(this, queriedCode).subscribe(new BaseSubscriber<List<DogInformationModel>>() {
                @Override
                public void onFailure(Throwable t, int errorCode, String msg, BaseModel<List<DogInformationModel>> data) {
                    _uiObject.hideLoading();
                    setSubmitEnabled(false);
                    ToastUtils.showCenter(msg);
                }

                @Override
                public void onSuccess(BaseModel<List<DogInformationModel>> data) {
                    _uiObject.hideLoading();
                    List<DogInformationModel> list = data.getData();
                    // Only the first dog is displayed, but the full list is kept in dogInfos for
                    // the confirmation screen.
                    if (list.size() != 0) {
                        dogInfoLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dogInfoLayout, View.VISIBLE);
                        notFoundText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(notFoundText, View.GONE);
                        clearButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
                        chooseDogButton.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(chooseDogButton, View.INVISIBLE);
                        dogInfos = list;
                        levelText.setText(list.get(0).getBirthCertificateLevelCode());
                        breedText.setText(list.get(0).getDogBreedName());
                        birthdateText.setText(list.get(0).getBirthdate());
                        nameEnText.setText(list.get(0).getNameEn());
                        ownerText.setText(list.get(0).getDogOwner());
                        colorText.setText(list.get(0).getColorFlag());
                        genderText.setText(CommonUtils.getGenderText(list.get(0).getGender()));
                        // This id from the first result is what submit sends.
                        dogId = list.get(0).getId();
                        setSubmitEnabled(true);
                    } else {
                        setSubmitEnabled(false);
                        dogInfoLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dogInfoLayout, View.GONE);
                        notFoundText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(notFoundText, View.VISIBLE);
                    }
                }
            });
        } else {
            _uiObject.hideLoading();
            setSubmitEnabled(false);
            ToastUtils.showCenter(getResources().getString(R.string.error_cku_empty));
        }
    }
}
