/*
 * Lets a member look up a dog by its certificate code and file a champion login application for
 * it. The code is typed, with CKU prefixes offered by autocomplete, or picked on a list page;
 * queryDog then fetches the dog, fills the info panel and enables submit. submitApply only
 * proceeds while the field still equals queriedCode. The server's reply leads either through a
 * notice dialog to the blood collection page or to navigateAfterApply, which opens the confirm
 * page or goes home. loadMemberInfo caches the member in UserManager, and submitApply later reads
 * delivery details from that cache.
 */
package com.za.app.cab.business.champion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateCKUDogFilterListActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.BloodSpecimenCollectionActivity;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.business.champion.bean.ChampionLoginApplyRequestModel;
import com.za.app.cab.business.champion.bean.ChampionLoginSecondModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class ChampionLoginApplySecondActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;

    private Button submitButton;

    private AutoCompleteTextView cku;

    private Button queryButton;

    private Button selectDogButton;

    private Button clearButton;

    private LinearLayout dogInfoLayout;

    private TextView dogOwnerText;

    private TextView nameEnText;

    private TextView pedigreeCodeText;

    private TextView breedNameText;

    private TextView genderText;

    private TextView colorFlagText;

    private TextView birthdateText;

    private TextView identificationText;

    private CheckBox stickerCheckBox;

    /**
     * Business type passed in by the caller, 10 when the extra is missing; the request carries it
     * plus one, and the value 6 switches the post-submit check to need both blood and DNA flags.
     */
    private int loginType;

    /**
     * Suggestion list for the code field; initView wraps it in the autocomplete adapter.
     */
    private String[] ckuPrefixes = new String[]{"CKU-", "CKUTM-"};

    /**
     * Trimmed field text from the last query, recorded before the request returns; submitApply
     * refuses to send unless the field still holds exactly this string.
     */
    private String queriedCode;

    /**
     * First dog from the latest successful query; its pedigree code goes into the request and the
     * whole object is passed as JSON to the confirm page.
     */
    private DogInformationModel dogInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion_login_apply_second_layout);

        // Views must be bound before listeners and view setup touch the fields. loadMemberInfo
        // runs last and asynchronously, so a submit sent before it answers reads whatever member
        // UserManager already holds.
        bindViews();
        initListener();
        initView();
        initData();

        loadMemberInfo();
    }

    private void initData() {
        loginType = getIntent().getIntExtra("loginType", 10);
    }

    private void initListener() {
        submitButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        selectDogButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Closes the page through the SwipeBackActivity finish.
                ChampionLoginApplySecondActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
                // Opens the application notice in the in-app web view; mode 2 is handed to that
                // page unchanged.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.CHAMPION_APPLY_NOTICE_URL);
                intent.putExtra("mode", 2);
                mContext.startActivity(intent);
            }
        });
        cku.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field offers the dog picker and any text swaps it for the clear button;
                // this also fires when the picker result or the clear button sets the text.
                if (s.length() == 0) {
                    selectDogButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(selectDogButton, View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(clearButton, View.GONE);
                } else {
                    selectDogButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(selectDogButton, View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setCenterText(getString(R.string.champion_login_apply_title));
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
        // Each prefix becomes one suggestion row in the dialog item layout, so typing "CK" offers
        // both "CKU-" and "CKUTM-".
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>(mContext,
                R.layout.item_select_dialog, ckuPrefixes);
        cku.setAdapter(autoCompleteAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker request 10001 with result code 200 fills the field; queriedCode is not
        // touched here, so the picked code must still be queried before submit.
        if (requestCode == 10001 && resultCode == 200) {
            cku.setText(data.getStringExtra("cku"));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bt_submit:
                // Detaching the listener blocks repeated taps while a submission is pending; the
                // mismatch check, the request failure, navigateAfterApply and openBloodCollection
                // each reattach it.
                submitButton.setOnClickListener(null);
                submitApply();
                break;

            case R.id.bt_query:
                queryDog();
                break;
            case R.id.bt_select_dog:
                startActivityForResult(new Intent(mContext, CertificateCKUDogFilterListActivity.class),
                        10001);
                break;
            case R.id.bt_clear_content:
                // The watcher would toggle the buttons on its own; disabling submit here also
                // hides the dog panel.
                cku.setText("");
                clearButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(clearButton, View.GONE);
                selectDogButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(selectDogButton, View.VISIBLE);
                updateSubmitState(false);
                break;
        }
    }

    /**
     * Enabling only enables and recolours the button, since queryDog shows the dog panel itself;
     * disabling also hides the panel so a dog that no longer matches the field is not left on
     * screen.
     */
    private void updateSubmitState(boolean isEnable) {
        submitButton.setEnabled(isEnable);
        if (isEnable) {
            submitButton.setBackgroundResource(R.color.color_default_orange);
        } else {
            submitButton.setBackgroundResource(R.color.unselected_submit_btn_bg);
            dogInfoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dogInfoLayout, View.GONE);
        }
    }

    private void navigateAfterApply(String shopCartId) {
        // A non-empty cart id opens the confirm page with the type, the id and the dog as JSON; a
        // null or empty id ends with a success toast and the main page opened with type
        // "champion".
        if (!TextUtils.isEmpty(shopCartId)) {
            Intent intent = new Intent(this, ChampionLoginConfirmInfoActivity.class);
            intent.putExtra("loginType", loginType);
            intent.putExtra("shopCartId", shopCartId);
            intent.putExtra("dogInformationModel", JsonUtils.toJson(dogInfo));
            startActivity(intent);
        } else {
            ToastUtils.showCenter("提交申请成功");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", "champion");
            startActivity(intent);
        }
        // Reattached after starting the next page so submit works again if the user comes back
        // here.
        submitButton.setOnClickListener(this);
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        submitButton = (Button) findViewById(R.id.bt_submit);
        cku = (AutoCompleteTextView) findViewById(R.id.et_cku);
        queryButton = (Button) findViewById(R.id.bt_query);
        selectDogButton = (Button) findViewById(R.id.bt_select_dog);
        clearButton = (Button) findViewById(R.id.bt_clear_content);
        dogInfoLayout = (LinearLayout) findViewById(R.id.layout_dog_info);
        dogOwnerText = (TextView) findViewById(R.id.tv_dog_owner);
        nameEnText = (TextView) findViewById(R.id.tv_name_en);
        pedigreeCodeText = (TextView) findViewById(R.id.tv_pedigree_code);
        breedNameText = (TextView) findViewById(R.id.tv_breed_name);
        genderText = (TextView) findViewById(R.id.tv_gender);
        colorFlagText = (TextView) findViewById(R.id.tv_color_flag);
        birthdateText = (TextView) findViewById(R.id.tv_birthdate);
        identificationText = (TextView) findViewById(R.id.tv_identification);
        stickerCheckBox = (CheckBox) findViewById(R.id.checkbox_sticker);
    }

    private void loadMemberInfo() {
        ApiWrapper.getMemberKennelInformation(this)
                .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String errorMsg,
                                          BaseModel<MemberAndKennelInformation> model) {
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                        MemberAndKennelInformation memberInfo = model.getData();
                        // Only a non-null member is cached; submitApply reads it back through
                        // UserManager for the post type and address.
                        if (memberInfo.getMember() != null) {
                            UserManager.getInstance()
                                    .saveMember(memberInfo.getMember());
                        }
                    }
                });
    }

    private void submitApply() {
        String ckuText = cku.getText()
                .toString()
                .trim();
        // Stops a code edited after its query: querying "CKU-1" and then typing "CKU-12" fails
        // here until the new text is queried. The listener removed in onClick is put back before
        // returning.
        if (!ckuText.equals(queriedCode)) {
            ToastUtils.showCenter("请先查询之后，再进行提交");
            submitButton.setOnClickListener(this);
            return;
        }
        // The spinner is hidden again only in the request callbacks below.
        _uiObject.showLoading();

        ChampionLoginApplyRequestModel requestModel = new ChampionLoginApplyRequestModel();

        // The request carries loginType plus one, so type 6 is sent as 7.
        requestModel.setLoginType(loginType + 1);
        // Uses the queried text as the pedigree code when no dog object is held.
        requestModel.setPedigreeCertified(
                dogInfo != null ? dogInfo.getPedigreeCertifiedCode() : queriedCode);
        // 邮寄类型：邮局平信/挂号信为 2，协会自取为 0，其余为 1
        UserManager userManager = UserManager.getInstance();
        MemberAndKennelInformation.MemberBean memberBean = userManager.getMember();
        // Post type and address are set only when a cached member has a non-empty delivery choice,
        // otherwise both stay unset; any non-empty choice outside the listed ones keeps the
        // default 1.
        if (memberBean != null) {
            if (!TextUtils.isEmpty(memberBean.getDeliveryCertified())) {
                int deliveryType = 1;
                if (memberBean.getDeliveryCertified()
                        .equals("邮局平信") || memberBean.getDeliveryCertified()
                        .equals("邮局挂号信")) {
                    deliveryType = 2;
                } else if (memberBean.getDeliveryCertified()
                        .equals("协会自取")) {
                    deliveryType = 0;
                }
                requestModel.setPostType(deliveryType);
                // Province, city and street are joined with no separator between them.
                requestModel.setPostAddress(
                        memberBean.getProvince() + memberBean.getCity() + memberBean
                                .getStreet());
            }
        }
        requestModel.setToken(userManager.getUser()
                .getToken());

        // The sticker choice is sent as the string "1" or "0".
        if (stickerCheckBox.isChecked()) {
            requestModel.setStickerFlag("1");
        } else {
            requestModel.setStickerFlag("0");
        }

        ApiWrapper.requestChampionLoginApply(mContext, requestModel)
                .subscribe(new BaseSubscriber<ChampionLoginSecondModel>() {
                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String errorMsg,
                                          BaseModel<ChampionLoginSecondModel> model) {
                        // Failure reattaches submit and drops the spinner so the user can try
                        // again.
                        submitButton.setOnClickListener(ChampionLoginApplySecondActivity.this);
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<ChampionLoginSecondModel> model) {
                        _uiObject.hideLoading();

                        // For type 6 the dialog appears only when both blood and DNA flags are
                        // set; for any other type the DNA flag alone decides. Either dialog path
                        // skips navigateAfterApply, so returned cart ids are not used there, and
                        // hands on the trimmed field text with collection type 0 or 1.
                        if (loginType == 6) {
                            if (model.getData()
                                    .isSubmitBlood() && model.getData()
                                    .isSubmitDna()) {
                                showConfirmDialog("血样留存", R.string.blood_retention_tip, 0, ckuText);
                            } else {
                                navigateAfterApply(model.getData()
                                        .getCartIds());
                            }
                        } else {
                            if (model.getData()
                                    .isSubmitDna()) {
                                showConfirmDialog("位点分析", R.string.locus_analysis_tip, 1, ckuText);
                            } else {
                                navigateAfterApply(model.getData()
                                        .getCartIds());
                            }
                        }
                    }
                });
    }

    private void queryDog() {
        // queriedCode is recorded before the request, so a failed or empty lookup still updates
        // it; submit is disabled in those cases.
        _uiObject.showLoading();
        queriedCode = cku.getText()
                .toString()
                .trim();
        if (!TextUtils.isEmpty(queriedCode)) {
            ApiWrapper.getCertificateDogInfo(this, queriedCode)
                    .subscribe(new BaseSubscriber<List<DogInformationModel>>() {
                        @Override
                        public void onFailure(Throwable throwable, int errorCode, String errorMsg,
                                              BaseModel<List<DogInformationModel>> model) {
                            _uiObject.hideLoading();
                            updateSubmitState(false);
                            ToastUtils.showCenter(errorMsg);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<DogInformationModel>> model) {
                            _uiObject.hideLoading();
                            List<DogInformationModel> dogInfoList = model.getData();
                            // A null or empty list counts as no result; when several dogs come
                            // back only the first is shown and kept.
                            if (dogInfoList != null && dogInfoList.size() != 0) {
                                dogInfoLayout.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(dogInfoLayout, View.VISIBLE);
                                clearButton.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
                                selectDogButton.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(selectDogButton, View.GONE);
                                dogInfo = dogInfoList.get(0);
                                dogOwnerText.setText(dogInfo.getDogOwner());
                                nameEnText.setText(dogInfo.getNameEn());
                                pedigreeCodeText.setText(dogInfo.getPedigreeCertifiedCode());
                                breedNameText.setText(dogInfo.getDogBreedName());
                                genderText.setText(CommonUtils.getGenderText(dogInfo.getGender()));
                                colorFlagText.setText(dogInfo.getColorFlag());
                                birthdateText.setText(dogInfo.getBirthdate());
                                identificationText.setText(dogInfo.getIdentificationFlag());
                                // Only a found dog enables submit.
                                updateSubmitState(true);
                            } else {
                                ToastUtils.showCenter(
                                        getResources().getString(R.string.search_no_result));
                                updateSubmitState(false);
                            }
                        }
                    });
        } else {
            // An empty field skips the request and disables submit.
            _uiObject.hideLoading();
            updateSubmitState(false);
            ToastUtils.showCenter(getResources().getString(R.string.input_dog_code_hint));
        }

    }

    private void openBloodCollection(int collectionType, String pedigreeCode) {
        // Reattached here because the dialog path never reaches navigateAfterApply.
        submitButton.setOnClickListener(this);
        Intent intent = new Intent(this, BloodSpecimenCollectionActivity.class);
        intent.putExtra("type", collectionType);
        intent.putExtra("id", pedigreeCode);
        startActivity(intent);
    }

    /**
     * The collectionType parameter carries the dialog's own code, 0 or 1, which
     * becomes the "type" extra of the blood collection page.
     */
    private void showConfirmDialog(String title, int messageId, final int collectionType, final String pedigreeCode) {
        MessageDialog messageDialog = new MessageDialog(mContext, R.style.MessageDialog, title, messageId, true);
        messageDialog.show();
        VdsAgent.showDialog(messageDialog);
        // Confirm and cancel both open the collection page, so the dialog only informs and cannot
        // stop the flow.
        messageDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                openBloodCollection(collectionType, pedigreeCode);
            }

            @Override
            public void onCancel() {
                openBloodCollection(collectionType, pedigreeCode);
            }
        });
    }
}
