package com.za.app.cab.business.cooperativeagency.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.bean.AppraisalNoseBean;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.DeviceInfoUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * 新生犬鼻纹扫描登记
 */

public class NewBirthDogNoseApplyActivity extends NoseCollectBaseActivity implements View.OnClickListener {

    private SubTitleBar2ButtonsView titleBar;
    private EditText birthCerRegEdit, authCodeEdit;
    private TextView submitButton, birthCerRegText, dogNameText, dogBreedText, dogBirthdayText;
    private RelativeLayout dogInfoLayout;
    private ImageView noseStateIcon;
    /**
     * Both stay null until a search succeeds, so "0".equals(noseState) is false and tapping the
     * icon starts nothing.
     */
    private String noseState, birthCerRegCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_birth_dog_nose_apply);
        initViews();
        initListener();
    }

    private void initViews() {
        titleBar = findViewById(R.id.titleBar);
        birthCerRegEdit = findViewById(R.id.birthCerRegEdit);
        authCodeEdit = findViewById(R.id.authCodeEdit);
        submitButton = findViewById(R.id.submitButton);
        birthCerRegText = findViewById(R.id.birthCerRegText);
        dogNameText = findViewById(R.id.dogNameText);
        dogBreedText = findViewById(R.id.dogBreedText);
        dogBirthdayText = findViewById(R.id.dogBirthdayText);
        noseStateIcon = findViewById(R.id.noseStateIcon);
        dogInfoLayout = findViewById(R.id.dogInfoLayout);
        titleBar.setCenterText("新生犬鼻纹登记");
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                NewBirthDogNoseApplyActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        submitButton.setOnClickListener(this);
        // Debounced wrapper that forwards clicks to onClick
        noseStateIcon.setOnClickListener(new DebouncedClickListener(NewBirthDogNoseApplyActivity.this, 1000));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.noseStateIcon:
                // Collection runs only while the shown dog's state is exactly "0". After
                // addDogNose succeeds the state becomes "1", so further taps do nothing.
                if ("0".equals(noseState) && canCollectNose()) {
                    startCheckin();
                }
                break;
            case R.id.submitButton:
                // The input is not trimmed, so text made only of spaces passes both empty checks
                // and is sent as typed.
                String birthCerRegNo = birthCerRegEdit.getText().toString();
                String authCode = authCodeEdit.getText().toString();
                if (TextUtils.isEmpty(birthCerRegNo)) {
                    ToastUtils.showCenter("请输入新生犬登记卡编号");
                } else if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showCenter("请输入授权码/芯片号");
                } else {
                    searchDog(birthCerRegNo, authCode);
                }
                break;
        }
    }

    private void searchDog(String birthCerRegNo, String authCode) {
        // The loading dialog is hidden in both callbacks, so a failed search still releases the
        // screen.
        _uiObject.showLoading();
        ApiWrapper.searchAppraisalDogInfo(mContext, birthCerRegNo, authCode).subscribe(new BaseSubscriber<AppraisalNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorType, String msg, BaseModel<AppraisalNoseBean> model) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<AppraisalNoseBean> model) {
                _uiObject.hideLoading();
                // If getData() is null, showDogInfo returns at once and the previous dog's panel
                // and nose state stay on screen.
                showDogInfo(model.getData());
            }
        });
    }

    private void updateNoseState(String dogNoseState) {
        // The raw value is stored, so only an exact "0" allows collection. Any other value,
        // including null, gets the green icon and blocks taps.
        noseState = dogNoseState;
        // 0:未录入，1:录入成功
        if ("0".equals(dogNoseState)) {
            noseStateIcon.setImageResource(R.mipmap.ic_add_blue_circle);
        } else {
            noseStateIcon.setImageResource(R.mipmap.ic_add_green_circle);
        }
    }

    private void showDogInfo(AppraisalNoseBean data) {
        if (data == null) {
            return;
        }
        dogInfoLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dogInfoLayout, View.VISIBLE);
        birthCerRegCode = data.getBirthCerRegCode();
        birthCerRegText.setText("新生犬登记卡编号：" + data.getBirthCerRegCode());
        // Gender "1" gets the male icon. Any other value, including null or empty, falls through
        // to the female icon.
        if ("1".equals(data.getDogGender())) {
            dogNameText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.ic_blue_male), null, null, null);
            dogNameText.setCompoundDrawablePadding(10);
        } else {
            dogNameText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.ic_pink_female), null, null, null);
            dogNameText.setCompoundDrawablePadding(10);
        }
        dogNameText.setText(data.getDogEnName());
        dogBreedText.setText(data.getDogBreed());
        dogBirthdayText.setText(data.getDogBirthday());
        updateNoseState(data.getDogNoseState());
    }

    /**
     * Binds the collected nose id to the registration card. On success the local state is set to
     * "1" without asking the server again.
     */
    private void addDogNose(String birthCerRegCode, String noseMarkNo) {
        _uiObject.showLoading();
        DogNoseBean dog = new DogNoseBean();
        dog.setBirthCerRegCode(birthCerRegCode);
        dog.setNoseId(noseMarkNo);
        ApiWrapper.agencyApplyAddDogNose(mContext, dog).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorType, String msg, BaseModel<String> model) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                updateNoseState("1");
            }
        });
    }

    /**
     * Builds the checkin request from the birthCerRegCode field that the last successful search
     * stored, plus a device description such as
     * "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>".
     */
    private void startCheckin() {
        DogNoseCheckinBean bean = new DogNoseCheckinBean();
        bean.setBizId(birthCerRegCode);
        bean.setBizType("20");
        bean.setClubFlag(true);
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setInformation(
                "Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer()
                        + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu());
        deviceBean.setModel(DeviceInfoUtils.getModel());
        deviceBean.setNumber(DeviceInfoUtils.getDeviceNumber());
        deviceBean.setPlatform("Android");
        // The empty-string prefix turns whatever getAppVersion returns into its String form.
        deviceBean.setVersion("" + DeviceInfoUtils.getAppVersion());
        bean.setDevice(deviceBean);
        ApiWrapper.getDogNoseCheckinUUID(mContext, bean).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorType, String msg, BaseModel<DogNoseBean> model) {
                ToastUtils.showCenter(msg);
                // The flag is cleared here and again in each collection callback, so a failed
                // request leaves it false just like a finished collection.
                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> model) {
                // The server's id is passed to the SDK as the id to collect under. It is also
                // captured for the reports below, where it becomes the nose mark number.
                String noseId = model.getData().getNoseId();
                startNoseCollect(new CollectActivityDelegate.OnCollectResultListener() {
                    @Override
                    public void onCollectActive(boolean success) {
                        ToastUtils.showResString(R.string.nose_sdk_register_toast_active_success);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                    }

                    @Override
                    public void onCollectFail(int errorCode, String msg) {
                        ToastUtils.showResString(R.string.nose_sdk_register_toast_collect_fail);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        String failReason = TextUtils.isEmpty(msg) ? getResources().getString(
                                R.string.nose_sdk_register_toast_collect_fail) : msg;
                        // On failure the requested nose id is sent both as sdkNoseId and as the mark
                        // number, so the reason reads "msg@noseId".
                        notifyCheckinResult(failReason, "0", noseId, noseId);
                    }

                    @Override
                    public void onCollectRepeat(boolean bActive, String sdkNoseId) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        // A repeat is reported as "2" with the SDK's sdkNoseId and is then registered
                        // like a success.
                        notifyCheckinResult("", "2", sdkNoseId, noseId);
                    }

                    @Override
                    public void onCollectSuccess(String sdkNoseId) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        notifyCheckinResult("", "1", sdkNoseId, noseId);
                    }
                }, noseId);
            }
        });
    }

    private void notifyCheckinResult(String failReason, String checkinStatus, String sdkNoseId, String noseMarkNo) {
        DogNoseBean dog = new DogNoseBean();
        dog.setCheckinFailReason(failReason + "@" + sdkNoseId);
        dog.setCheckinStatus(checkinStatus);
        dog.setNoseId(noseMarkNo);
        ApiWrapper.getDogNoseSdkNotify(mContext, dog).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorType, String msg, BaseModel<DogNoseBean> model) {
                // A failed report only shows a toast. addDogNose is skipped, so the icon keeps
                // state "0" and another collection can start.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> model) {
                // Only "1" and "2" go on to register, and they register the SDK's sdkNoseId rather
                // than the requested nose id. "0" stops after the report.
                if (TextUtils.equals("1", checkinStatus) || TextUtils.equals("2", checkinStatus)) {
                    // The birthCerRegCode field is read when the report returns, not when the
                    // checkin began.
                    addDogNose(birthCerRegCode, sdkNoseId);
                }
            }
        });
    }

}
