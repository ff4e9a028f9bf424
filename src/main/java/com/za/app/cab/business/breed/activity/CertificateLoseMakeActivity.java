/*
 * Shows a form where the user enters or picks a CKU number, queries the dog registered under it
 * and then files a lost-certificate make-up application for that dog. The choice button opens a
 * dog chooser whose result fills the input through onActivityResult. queryDogInfo fills the detail
 * panel, stores the list and the dog id, and enables the submit button. onClick's submit branch
 * sends the application using that stored state. It continues to the confirmation screen only when
 * the input still equals the last queried number, which is kept in queriedCku.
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

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.CertificateMakeUpApplyBean;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.business.game.activity.GameMyHoneyDogChoiceActivity;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.Serializable;
import java.util.List;

/**
 * 证书丢失补办
 */

public class CertificateLoseMakeActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private AutoCompleteTextView ckuInput;
    private Button choiceButton;
    private Button clearButton;
    private Button queryButton;
    private LinearLayout infoLayout;
    private TextView levelCodeText;
    private TextView breedText;
    private TextView birthdateText;
    private TextView nameEnText;
    private TextView ownerText;
    private TextView colorText;
    private TextView genderText;
    private TextView noResultText;
    private TextView tipText;
    private TextView submitButton;
    /**
     * Full result of the last successful query; only its first entry is shown, but the whole list
     * is handed to the confirmation screen.
     */
    private List<DogInformationModel> dogInfoList;
    /**
     * Id of the first dog in the last non-empty query result; sent with the application and passed
     * to the next screen.
     */
    private String dogId;
    /**
     * Single suggestion offered by the auto-complete input, so the user can pick the prefix
     * instead of typing it.
     */
    String ckuPrefixes[] = {"CKU-"};

    // 记录最近一次查询的CKU编号
    private String queriedCku = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews, because findViewById searches it; initView and
        // initListener then rely on the fields bindViews filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_lose_make);
        bindViews();
        initView();
        initListener();
    }

    private void initListener() {
        choiceButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                CertificateLoseMakeActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        // Keeps exactly one of the choice and clear buttons visible, based only on whether the
        // input is empty, so typing or setting text programmatically both update them.
        ckuInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the choice button and hides the clear button.
                if (s.length() == 0) {
                    choiceButton.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    choiceButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {

        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.ic_back_black));
        titleBar.setCenterText(getString(R.string.certificate_lose_make));
        titleBar.hideRightButton();

        tipText.setVisibility(View.VISIBLE);

        // Suggests entries from ckuPrefixes as the user types into the CKU field.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item_layout, ckuPrefixes);
        ckuInput.setAdapter(adapter);
    }

    //接收result的回调方法 在activity里
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the chooser started from the choice button, and 200 is the result
        // code the chooser reports on a pick; setting the text also fires the text watcher, which
        // swaps the choice button for the clear button.
        if (requestCode == 1 && resultCode == 200) {
            ckuInput.setText(data.getStringExtra("cku"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击跳转到狗狗选择界面
            case R.id.choiceButton:
                Intent intent = new Intent(mContext, GameMyHoneyDogChoiceActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.clearButton:
                // Emptying the input also hides the detail panel, but it leaves queriedCku
                // unchanged.
                ckuInput.setText("");
                clearButton.setVisibility(View.INVISIBLE);
                choiceButton.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                break;
            case R.id.queryButton:
                queryDogInfo();
                break;
            case R.id.submitButton:
                // 仅当输入框内容与上次查询的CKU完全一致时，才允许提交
                String currentCku = ckuInput.getText().toString().trim();
                // For example, after querying "CKU-123" and then editing the field to "CKU-124",
                // the values differ, so no request is sent until the user queries again.
                if (!currentCku.equals(queriedCku)) {
                    ToastUtils.showCenter("请先查询之后，再进行提交");
                    return;
                }
                _uiObject.showLoading();

                CertificateMakeUpApplyBean makeUpApplyBean = new CertificateMakeUpApplyBean();
                // The application carries the current user's token plus the dogId stored by the
                // last successful query.
                makeUpApplyBean.setToken(UserManager.getInstance().getUser().getToken());
                makeUpApplyBean.setDogId(dogId);
                // Type "2" is forwarded to the confirmation screen, which maps it to the
                // breed-certificate label.
                makeUpApplyBean.setChangeType("2");

                ApiWrapper.postCertificateMakeUpApply(this, makeUpApplyBean).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();

                        // The response data is the id forwarded as shopId, which the next screen
                        // uses for ordering and for the cart.
                        String shopId = model.getData();
                        Intent intent = new Intent(mContext, CertificateMakeConfimInfoActivity.class);
                        // putExtra needs a Serializable, so the list is passed through a cast; the
                        // receiver reads it back under the same key.
                        intent.putExtra("dogInformationModel", (Serializable) dogInfoList);
                        intent.putExtra("changeType", makeUpApplyBean.getChangeType());
                        intent.putExtra("dogId", dogId);
                        intent.putExtra("shopId", shopId);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<String> baseModel) {
                        // On failure the loading indicator is cleared and the server message is
                        // shown; the form stays as it was.
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(msg);
                    }
                });
                break;
        }

    }



    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        ckuInput = findViewById(R.id.ckuInput);
        choiceButton = findViewById(R.id.choiceButton);
        clearButton = findViewById(R.id.clearButton);
        queryButton = findViewById(R.id.queryButton);
        infoLayout = findViewById(R.id.infoLayout);
        levelCodeText = findViewById(R.id.levelCodeText);
        breedText = findViewById(R.id.breedText);
        birthdateText = findViewById(R.id.birthdateText);
        nameEnText = findViewById(R.id.nameEnText);
        ownerText = findViewById(R.id.ownerText);
        colorText = findViewById(R.id.colorText);
        genderText = findViewById(R.id.genderText);
        noResultText = findViewById(R.id.noResultText);
        tipText = findViewById(R.id.tipText);
        submitButton = findViewById(R.id.submitButton);
    }

    private void queryDogInfo() {
        _uiObject.showLoading();
        // The trimmed text is recorded as queriedCku before validation, so the submit check
        // compares against the latest query attempt, including an empty one.
        String cku = ckuInput.getText().toString().trim();
        queriedCku = cku;
        // Empty input makes no network call; the submit button is disabled and the detail panel
        // hidden.
        if (TextUtils.isEmpty(cku)) {
            _uiObject.hideLoading();
            setSubmitEnabled(false);
            ToastUtils.showCenter(getResources().getString(R.string.empty_cku_tip));
            return;
        }
        ApiWrapper.getCertificateDogInfo(this, cku).subscribe(new BaseSubscriber<List<DogInformationModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DogInformationModel>> model) {
                _uiObject.hideLoading();
                List<DogInformationModel> results = model.getData();
                // A non-empty list shows the detail panel and fills it from the first entry only.
                if (results.size() !=0){
                    infoLayout.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    choiceButton.setVisibility(View.INVISIBLE);
                    dogInfoList = results;
                    levelCodeText.setText(results.get(0).getBirthCertificateLevelCode());
                    breedText.setText(results.get(0).getDogBreedName());
                    birthdateText.setText(results.get(0).getBirthdate());
                    nameEnText.setText(results.get(0).getNameEn());
                    ownerText.setText(results.get(0).getDogOwner());
                    colorText.setText(results.get(0).getColorFlag());
                    genderText.setText(CommonUtils.getGenderText(results.get(0).getGender()));
                    // The dog id is stored here and read by the submit branch of onClick.
                    dogId = results.get(0).getId();
                    setSubmitEnabled(true);
                } else {
                    // An empty list hides details and shows the no-result message; disabling
                    // submit prevents applying with a dogId from an earlier query.
                    setSubmitEnabled(false);
                    infoLayout.setVisibility(View.GONE);
                    noResultText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<DogInformationModel>> baseModel) {
                _uiObject.hideLoading();
                // A failed query disables submit, and setSubmitEnabled also hides any details from
                // an earlier success.
                setSubmitEnabled(false);
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * Enables or disables submit and swaps its background to match; disabling also hides the
     * detail panel, so every failure path clears the shown dog.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        if (enabled) {
            submitButton.setBackgroundResource(R.mipmap.active_btn_bg);
        } else {
            submitButton.setBackgroundResource(R.drawable.bg_circle5_2c2f34);
            infoLayout.setVisibility(View.GONE);
        }
    }
}
