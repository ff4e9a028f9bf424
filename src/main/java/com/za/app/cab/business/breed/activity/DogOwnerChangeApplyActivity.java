/*
 * Looks up a dog by a typed ID and then submits an ownership-change application for it.
 * queryDogInfo sends the trimmed input to the server. A non-null result fills the info rows,
 * stores the returned id in dogId and enables submit; a failure, an empty result or empty input
 * disables submit and hides the rows. Submit posts the session token and dogId, and on success
 * opens DogOwnerChangeApplyConfimInfoActivity with the returned model and the same dogId. A text
 * watcher and the clear button keep the clear control in step with the input.
 */
package com.za.app.cab.business.breed.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.business.breed.bean.DogOwnerChangeApplyBean;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.app.cab.utils.CommonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 申请过户
 */

public class DogOwnerChangeApplyActivity extends SwipeBackActivity implements View.OnClickListener{
    private TitleBar2ButtonsView titleBar;
    private AutoCompleteTextView dogIdInput;
    private Button queryButton,scanButton,clearButton;
    private LinearLayout infoLayout;
    private TextView ownerText,nameEnText,breedText,pedigreeText;
    private TextView birthdateText,colorText,genderText,submitText;
    /**
     * This single entry is the only suggestion the AutoCompleteTextView can offer, through the
     * adapter built in initView.
     */
    String[] dogIdPrefixes = new String[]{"ACME-"};


    /**
     * queryDogId holds the last trimmed text sent for lookup. dogId holds the id the server
     * returned, and submit sends that id, not the typed text.
     */
    private String queryDogId="",dogId="";

    private void initListener() {
        clearButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener(){
            @Override
            public void onLeftButtonClick() {
                DogOwnerChangeApplyActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                // The right title button opens WebViewActivity with a URL looked up by key through
                // UrlMapper and a mode extra of 2.
                Intent intent=new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlMapper.getUrl("DOG_OWNER_CHANGE_URL"));
                intent.putExtra("mode",2);
                mContext.startActivity(intent);
            }
        });


        dogIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The scan button is hidden in both branches. Only the clear button's visibility
                // depends on whether the input is empty.
                if (s.length()==0){
                    scanButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(scanButton, View.GONE);
                    clearButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(clearButton, View.GONE);
                }else {
                    scanButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(scanButton, View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initViews() {
        titleBar= (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        dogIdInput= (AutoCompleteTextView) findViewById(R.id.dog_id_input);
        queryButton= (Button) findViewById(R.id.query_button);
        scanButton= (Button) findViewById(R.id.scan_button);
        clearButton= (Button) findViewById(R.id.clear_button);
        infoLayout= (LinearLayout) findViewById(R.id.info_layout);
        ownerText= (TextView) findViewById(R.id.owner_text);
        nameEnText= (TextView) findViewById(R.id.name_en_text);
        breedText= (TextView) findViewById(R.id.breed_text);
        pedigreeText= (TextView) findViewById(R.id.pedigree_text);
        birthdateText= (TextView) findViewById(R.id.birthdate_text);
        colorText= (TextView) findViewById(R.id.color_text);
        genderText= (TextView) findViewById(R.id.gender_text);
        submitText= (TextView) findViewById(R.id.submit_text);
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_black_left));
        titleBar.setCenterText(getString(R.string.dog_owner_change_apply_title));
        // The right text is parsed as HTML: underlined and split over two lines by the br tag.
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
        //传递自动补全数据
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,R.layout.autotext_item, dogIdPrefixes);
        dogIdInput.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dog_owner_change_apply_activity);
        // initViews must run first, since initView and initListener dereference the views it
        // finds.
        initViews();
        initView();
        initListener();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        int id = v.getId();
        if (id == R.id.query_button) {//查询按钮
            queryDogInfo();
        } else if (id == R.id.clear_button) {
            // setText("") fires the text watcher synchronously, which hides the clear button with
            // GONE. The INVISIBLE set on the next line then becomes its final state.
            dogIdInput.setText("");
            clearButton.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(clearButton, View.INVISIBLE);
            // Clearing returns the screen to its pre-query state: submit disabled and no dog
            // details shown.
            setSubmitEnabled(false);
            infoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(infoLayout, View.GONE);

        } else if (id == R.id.submit_text) {//提交按钮
            //申请过户前置校验
            _uiObject.showLoading();
            DogOwnerChangeApplyBean dogOwnerChangeApplyBean=new DogOwnerChangeApplyBean();
            // getUser() must be non-null here, because the token is read from the current session
            // user.
            dogOwnerChangeApplyBean.setToken(UserManager.getInstance().getUser().getToken());
            dogOwnerChangeApplyBean.setDogId(dogId);
            ApiWrapper.postDogOwnerChangeApply(this,dogOwnerChangeApplyBean)
                    .subscribe(new BaseSubscriber<DogOwnerChangeListModel>() {
                        @Override
                        public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<DogOwnerChangeListModel> model) {
                            ToastUtils.showCenter(errMsg);
                            _uiObject.hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseModel<DogOwnerChangeListModel> dogOwnerChangeListModelBaseModel) {
                            _uiObject.hideLoading();
                            Intent intent=new Intent(mContext, DogOwnerChangeApplyConfimInfoActivity.class);
                            // The model goes into the intent as an extra, so its class must be
                            // Parcelable or Serializable. The confirm screen also receives dogId
                            // separately.
                            intent.putExtra("DogOwnerChangeListModel",dogOwnerChangeListModelBaseModel.getData());
                            intent.putExtra("dogId",dogId);
                            startActivity(intent);
                        }
                    });



        }
    }

    /**
     * Enabling only changes the enabled state and background. Disabling also hides infoLayout, so
     * dog details are not left showing beside a disabled submit.
     */
    private void setSubmitEnabled(boolean enabled){
        submitText.setEnabled(enabled);
        if (enabled){
            submitText.setBackgroundResource(R.drawable.button_round_bg);
        }else {
            submitText.setBackgroundResource(R.color.mall_tab_enabled_color);
            infoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(infoLayout, View.GONE);
        }
    }

    private void queryDogInfo(){
        // Loading is shown before the empty check, so the else branch has to hide it again.
        _uiObject.showLoading();
        // Trimming makes an input of only spaces count as empty: "  " becomes "" and leads to the
        // prompt toast.
        queryDogId=dogIdInput.getText().toString().trim();
        if (!TextUtils.isEmpty(queryDogId)){
            ApiWrapper.getOwnerChangeDogInfo(this,queryDogId)
                    .subscribe(new BaseSubscriber<DogInformationModel>() {
                        @Override
                        public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<DogInformationModel> model) {
                            _uiObject.hideLoading();
                            setSubmitEnabled(false);
                            ToastUtils.showCenter(errMsg);

                        }

                        @Override
                        public void onSuccess(BaseModel<DogInformationModel> dogInformationModel) {
                            _uiObject.hideLoading();
                            DogInformationModel dogInformationBean=dogInformationModel.getData();
                            // getData() can be null even on success, and that case is handled like
                            // a failed lookup.
                            if (dogInformationBean!=null){
                                infoLayout.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(infoLayout, View.VISIBLE);
                                ownerText.setText(dogInformationBean.getDogOwner());
                                nameEnText.setText(dogInformationBean.getNameEn());
                                breedText.setText(dogInformationBean.getDogBreedName());
                                pedigreeText.setText(dogInformationBean.getPedigreeCertifiedCode());
                                birthdateText.setText(dogInformationBean.getBirthdate());
                                colorText.setText(dogInformationBean.getColorFlag());
                                // Gender is shown through CommonUtils.getGenderText rather than as
                                // the raw value.
                                genderText.setText(CommonUtils.getGenderText(dogInformationBean.getGender()));
                                // This is the only place dogId is assigned; it comes from the
                                // server record, not from the typed text.
                                dogId=dogInformationBean.getId();//拿到ID，发起申请操作
                                setSubmitEnabled(true);
                            }else {
                                setSubmitEnabled(false);
                                infoLayout.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(infoLayout, View.GONE);
                            }
                        }

                    });
        }else {
            _uiObject.hideLoading();
            setSubmitEnabled(false);
            ToastUtils.showCenter(getResources().getString(R.string.dog_owner_change_apply_input_dogID));
        }
    }
}
