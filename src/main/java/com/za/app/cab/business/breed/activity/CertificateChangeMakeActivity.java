/*
 * Lets the signed-in user look up a dog by certificate code and then submit a certificate change
 * request for it. The code is typed into an auto-complete field seeded with a prefix, or filled in
 * from a dog picked on another screen. Query fetches the dog's details, shows the first record and
 * enables Submit. Submit goes ahead only when the field still matches the last queried code; it
 * then posts the user's token, the dog id and change type "1", and opens a confirmation screen
 * with the returned shop id. The fields dogInfoList, dogId and queriedCode carry the query result
 * over to the submit step.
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

public class CertificateChangeMakeActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private AutoCompleteTextView certificateInput;
    private Button chooseDogButton, clearButton, queryButton;
    /**
     * The only suggestion the auto-complete adapter from initView can offer.
     */
    String[] prefixes = {"CKU-"};
    private LinearLayout dogInfoLayout;
    private TextView levelText, breedText, birthdateText, nameEnText, ownerText, colorText, genderText, noResultText, tipText;
    private TextView submitButton;
    /**
     * dogInfoList and dogId are set only by a query that returned at least one record, and Submit
     * forwards them.
     */
    private List<DogInformationModel> dogInfoList;
    private String dogId;
    /**
     * Overwritten at the start of every query attempt; the Submit branch compares the trimmed
     * field text against it.
     */
    private String queriedCode = "";

    private void initListener() {
        chooseDogButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The right button is hidden in initView, so only the left handler does anything.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        certificateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The buttons follow the field's length, not count (the characters inserted by
                // this edit, 0 for a deletion), so deleting part of the text keeps the clear button.
                if (0 == s.length()) {
                    chooseDogButton.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    chooseDogButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.more));
        titleBar.setCenterText(getString(R.string.certificate_change_make));
        titleBar.hideRightButton();
        tipText.setVisibility(View.VISIBLE);
        // ArrayAdapter filters by the start of each entry, ignoring case, so typing "ck" offers
        // "CKU-" as a completion.
        ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(mContext, R.layout.item_auto_complete, prefixes);
        certificateInput.setAdapter(autoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started from the choose-dog button, and 200 is the
        // result code this screen accepts from it. Setting the text also runs the text watcher,
        // which swaps the choose and clear buttons.
        if (requestCode == 1 && resultCode == 200) {
            certificateInput.setText(data.getStringExtra("cku"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Emptying the field also runs the text watcher, which sets these same two buttons;
            // the details panel is then hidden.
            case R.id.btn_clear:
                certificateInput.setText("");
                clearButton.setVisibility(View.INVISIBLE);
                chooseDogButton.setVisibility(View.VISIBLE);
                dogInfoLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_choose_dog:
                startActivityForResult(new Intent(mContext, GameMyHoneyDogChoiceActivity.class), 1);
                break;
            case R.id.btn_query:
                queryDogInfo();
                break;
            case R.id.tv_submit:
                // Both sides are trimmed, so trailing spaces don't matter. For example, after
                // querying "CKU-123", editing the field to "CKU-124" blocks the submit with a
                // toast until Query is run again.
                if (!certificateInput.getText().toString().trim().equals(queriedCode)) {
                    ToastUtils.showCenter("请先查询之后，再进行提交");
                    return;
                }
                _uiObject.showLoading();
                // Declared final so the anonymous subscriber can read its change type when the
                // response arrives.
                final CertificateMakeUpApplyBean bean = new CertificateMakeUpApplyBean();
                bean.setToken(UserManager.getInstance().getUser().getToken());
                bean.setDogId(dogId);
                bean.setChangeType("1");

                ApiWrapper.postCertificateMakeUpApply(this, bean).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable throwable, int code, String message, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(message);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        // The returned data is used as a shop id and passed, with the queried
                        // records, the dog id and the change type, to the confirmation screen.
                        String shopID = model.getData();
                        Intent intent = new Intent(mContext, CertificateMakeConfimInfoActivity.class);
                        // The cast picks the Serializable overload of putExtra for the list.
                        intent.putExtra("dogInformationModel", (Serializable) dogInfoList);
                        intent.putExtra("changeType", bean.getChangeType());
                        intent.putExtra("dogId", dogId);
                        intent.putExtra("shopId", shopID);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_change_make);

        // bindViews must run first, because initView and initListener both use the view fields it
        // fills.
        bindViews();
        initView();
        initListener();
    }

    /**
     * Disabling also hides the details panel, so a failed or empty query leaves no earlier dog's
     * details on screen. Enabling only changes the button.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        if (enabled) {
            submitButton.setBackgroundResource(R.drawable.shape_mine_orange_button);
        } else {
            submitButton.setBackgroundResource(R.drawable.button_day_mode);
            dogInfoLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        titleBar = findViewById(R.id.titlebar);
        certificateInput = findViewById(R.id.actv_certificate_input);
        chooseDogButton = findViewById(R.id.btn_choose_dog);
        clearButton = findViewById(R.id.btn_clear);
        queryButton = findViewById(R.id.btn_query);
        dogInfoLayout = findViewById(R.id.ll_dog_info);
        levelText = findViewById(R.id.tv_level);
        breedText = findViewById(R.id.tv_breed);
        birthdateText = findViewById(R.id.tv_birthdate);
        nameEnText = findViewById(R.id.tv_name_en);
        ownerText = findViewById(R.id.tv_owner);
        colorText = findViewById(R.id.tv_color);
        genderText = findViewById(R.id.tv_gender);
        noResultText = findViewById(R.id.tv_query_no_result);
        tipText = findViewById(R.id.tv_tip);
        submitButton = findViewById(R.id.tv_submit);
    }

    private void queryDogInfo() {
        _uiObject.showLoading();
        queriedCode = certificateInput.getText().toString().trim();
        // An empty or blank field sends no request: loading is hidden, Submit is disabled and a
        // prompt is shown.
        if (TextUtils.isEmpty(queriedCode)) {
            _uiObject.hideLoading();
            setSubmitEnabled(false);
            ToastUtils.showCenter(getResources().getString(R.string.query_certificate_input));
            return;
        }
        ApiWrapper.getCertificateDogInfo(this, queriedCode).subscribe(new BaseSubscriber<List<DogInformationModel>>() {
            @Override
            public void onFailure(Throwable throwable, int code, String message, BaseModel<List<DogInformationModel>> model) {
                // A failed request disables Submit, which also hides the details panel.
                _uiObject.hideLoading();
                setSubmitEnabled(false);
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<List<DogInformationModel>> model) {
                _uiObject.hideLoading();
                List<DogInformationModel> data = model.getData();
                // Only the first record fills the detail fields and supplies dogId, while the
                // whole list is kept for the confirmation screen. If two records come back, the
                // second is not shown here but is still forwarded.
                if (data.size() != 0) {
                    dogInfoLayout.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    chooseDogButton.setVisibility(View.INVISIBLE);
                    dogInfoList = data;
                    levelText.setText(data.get(0).getBirthCertificateLevelCode());
                    breedText.setText(data.get(0).getDogBreedName());
                    birthdateText.setText(data.get(0).getBirthdate());
                    nameEnText.setText(data.get(0).getNameEn());
                    ownerText.setText(data.get(0).getDogOwner());
                    colorText.setText(data.get(0).getColorFlag());
                    // The raw gender value is turned into display text by CommonUtils before it is
                    // shown.
                    genderText.setText(CommonUtils.getGenderText(data.get(0).getGender()));
                    dogId = data.get(0).getId();
                    setSubmitEnabled(true);
                } else {
                    // An empty result disables Submit and shows the no-result message instead of
                    // the details.
                    setSubmitEnabled(false);
                    dogInfoLayout.setVisibility(View.GONE);
                    noResultText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
