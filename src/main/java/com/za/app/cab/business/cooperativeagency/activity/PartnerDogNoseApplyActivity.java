/*
 * Lets a user look up a companion dog by passport number and chip number, show its details and,
 * when its nose-print state is "0", collect a nose print and register it. The query button runs
 * searchPartnerDog, whose result fills the info panel and sets the shared petId and state fields
 * through showPetInfo and updateState. A tap on the status icon then runs startNoseCollect, which
 * gets a nose id from the server, starts the inherited collection flow with it, and passes each
 * outcome to notifyCollectResult. After a success or repeat outcome, addDogNose registers the nose
 * id against petId and sets state to "1". Collection depends on an earlier successful lookup,
 * because the icon only responds while state is "0".
 */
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
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.business.cooperativeagency.bean.PartnerDogNoseBean;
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
 * 【功能描述】填写申请
 */

public class PartnerDogNoseApplyActivity extends NoseCollectBaseActivity implements View.OnClickListener {
    private SubTitleBar2ButtonsView titleBar;
    private EditText petCardInput;//宠爱护照号输入
    private EditText chipNoInput;//芯片号输入
    private TextView submitButton;//提交按钮
    private TextView passportText;//显示护照号
    private TextView petNameText;//显示宠物名
    private TextView petBreedText;//显示宠物品种
    private TextView birthdayText;//显示宠物生日
    private ImageView statusIcon;//显示状态
    private RelativeLayout infoLayout;//信息面板
    /**
     * Null until a lookup returns; updateState is the only writer, and only "0" lets a tap on the
     * status icon start collection.
     */
    private String state;//当前鼻纹采集的状态
    /**
     * Set from the looked-up record; used as the bizId of the check-in request and as the record
     * id in addDogNose.
     */
    private String petId;//宠物Id

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.query_btn:
                //提交申请
                String petCard = petCardInput.getText().toString();
                String chip_no = chipNoInput.getText().toString();
                // The passport number is checked before the chip number, so when both are blank
                // only the passport prompt is shown.
                if (TextUtils.isEmpty(petCard)) {
                    ToastUtils.showCenter("请输入宠爱护照号");
                } else if (TextUtils.isEmpty(chip_no)) {
                    ToastUtils.showCenter("请输入芯片号");
                } else {
                    searchPartnerDog(chip_no, petCard);
                }
                break;
            // Runs only when a lookup has set state to "0" and canCollectNose returns true; any
            // other tap on the icon is ignored without feedback.
            case R.id.iv_camera:
                //显示采集鼻纹状态的图标点击
                if ("0".equals(state) && canCollectNose()) {
                    //进行鼻纹采集
                    startNoseCollect();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_pet_nose);
        initViews();
        initListener();
    }

    private void initViews() {
        titleBar = findViewById(R.id.bar_layout);
        petCardInput = findViewById(R.id.et_pet_card_no);
        chipNoInput = findViewById(R.id.et_chip_no);
        submitButton = findViewById(R.id.query_btn);
        passportText = findViewById(R.id.pet_card_no);
        petNameText = findViewById(R.id.pet_name);
        petBreedText = findViewById(R.id.pet_type);
        birthdayText = findViewById(R.id.pet_age);
        statusIcon = findViewById(R.id.iv_camera);
        infoLayout = findViewById(R.id.pet_layout);
        titleBar.setCenterText("伴侣犬鼻纹登记");
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                PartnerDogNoseApplyActivity.super.finish();
            }
        });
        submitButton.setOnClickListener(this);
        // The status icon's clicks go through DebouncedClickListener with a 1000 argument, while
        // the submit button uses this activity directly.
        statusIcon.setOnClickListener(new DebouncedClickListener(this, 1000));
    }

    /**
     * 查询犬只状态
     */
    private void searchPartnerDog(String chip_no, String petCard) {
        // The loading indicator is hidden in both callbacks, so a failed lookup does not leave it
        // on screen.
        _uiObject.showLoading();
        ApiWrapper.searchPartnerDogInfo(mContext, chip_no, petCard).subscribe(new BaseSubscriber<PartnerDogNoseBean>() {
            @Override
            public void onSuccess(BaseModel<PartnerDogNoseBean> data) {
                _uiObject.hideLoading();
                // The payload may be null; showPetInfo then returns early and leaves the panel,
                // petId and state unchanged.
                showPetInfo(data.getData());
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<PartnerDogNoseBean> data) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * 更新鼻纹状态显示
     */
    private void updateState(String newState) {
        state = newState;
        // Any value other than "0", null included, shows the record_nose icon.
        if ("0".equals(state)) {
            statusIcon.setImageResource(R.drawable.record_hole);
        } else {
            statusIcon.setImageResource(R.drawable.record_nose);
        }
    }

    /**
     * 显示犬只信息
     */
    private void showPetInfo(PartnerDogNoseBean dto) {
        // On null the method returns before touching any view or field, so values from an earlier
        // lookup stay in place.
        if (dto != null) {
            infoLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(infoLayout, View.VISIBLE);
        } else {
            return;
        }

        petId = dto.getId();
        passportText.setText("护照编号：" + dto.getCabPassport());
        // Gender "1" gets the male icon; any other value, null included, gets the female icon.
        if ("1".equals(dto.getPetGender())) {
            petNameText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_dog_male), null, null, null);
            petNameText.setCompoundDrawablePadding(10);
        } else {
            petNameText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_dog_female), null, null, null);
            petNameText.setCompoundDrawablePadding(10);
        }
        petNameText.setText(dto.getPetName());
        petBreedText.setText(dto.getPetBreed());
        birthdayText.setText(dto.getPetBirthday());
        // Goes through updateState so the icon and the tap rule always match the server's state.
        updateState(dto.getState());
    }

    /**
     * 开始采集鼻纹
     */
    private void startNoseCollect() {
        // The check-in request carries the pet id, biz type "40", the club flag and a description
        // of this device.
        DogNoseCheckinBean params = new DogNoseCheckinBean();
        params.setBizId(petId);
        params.setBizType("40");
        params.setClubFlag(true);//俱乐部申请
        DeviceBean device = new DeviceBean();
        // Builds a string like "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>" from
        // four DeviceInfoUtils values.
        device.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-" + "manufacturer:" + DeviceInfoUtils.getManufacturer()
                + "-" + "brand:" + DeviceInfoUtils.getBrand() + "-" + "cpu:" + DeviceInfoUtils.getCpu());
        device.setModel(DeviceInfoUtils.getModel());
        device.setNumber(DeviceInfoUtils.getDeviceNumber());
        device.setPlatform("Android");
        // Appending "" turns the app version into a String, whatever type getAppVersion returns.
        device.setVersion(DeviceInfoUtils.getAppVersion() + "");
        params.setDevice(device);
        ApiWrapper.getDogNoseCheckinUUID(mContext, params).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onSuccess(BaseModel<DogNoseBean> data) {
                // The server-issued nose id is captured once, so every collection callback reports
                // against the same id.
                final String noseId = data.getData().getNoseId();
                startNoseCollect(new CollectActivityDelegate.OnCollectResultListener() {
                    @Override
                    public void onCollectSuccess(String feature) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        notifyCollectResult("", "1", feature, noseId);
                    }

                    @Override
                    public void onCollectActive(boolean success) {
                        ToastUtils.showResString(R.string.nose_collect_active);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                    }

                    @Override
                    public void onCollectRepeat(boolean newNose, String oldUUID) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        // A repeat reports status "2" with oldUUID as the SDK nose id, so
                        // addDogNose links the pet to the earlier nose id.
                        notifyCollectResult("", "2", oldUUID, noseId);
                    }

                    @Override
                    public void onCollectFail(int errorCode, String errorInfo) {
                        ToastUtils.showResString(R.string.nose_collect_fail);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        // An empty SDK error text falls back to the nose_collect_fail string;
                        // status "0" never leads to addDogNose.
                        notifyCollectResult(TextUtils.isEmpty(errorInfo)
                                ? getResources().getString(R.string.nose_collect_fail)
                                : errorInfo, "0", noseId, noseId);
                    }
                }, noseId);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<DogNoseBean> data) {
                ToastUtils.showCenter(msg);
                // A failed check-in request also clears the preference, so the collection flag is
                // reset on every path.
                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
            }
        });
    }

    /**
     * 通知鼻纹云服务器采集结果
     */
    private void notifyCollectResult(String failReason, String status, String sdkNoseId, final String noseId) {
        DogNoseBean sendData = new DogNoseBean();
        // Reason and SDK id are joined with "@": a success gives "@<feature>", a failure gives
        // "<reason>@<noseId>".
        sendData.setCheckinFailReason(failReason + "@" + sdkNoseId);
        sendData.setCheckinStatus(status);
        sendData.setNoseId(noseId);
        ApiWrapper.getDogNoseSdkNotify(mContext, sendData).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onSuccess(BaseModel<DogNoseBean> data) {
                // Only statuses "1" and "2" continue to registration, using the SDK-side id
                // (feature or oldUUID) and the current petId.
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    addDogNose(petId, sdkNoseId);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<DogNoseBean> data) {
                // If the notify call fails, the user sees only a message and no registration is
                // attempted.
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * 添加鼻纹
     */
    private void addDogNose(String petId, String noseId) {
        _uiObject.showLoading();
        DogNoseBean apply = new DogNoseBean();
        apply.setId(petId);
        apply.setNoseId(noseId);
        ApiWrapper.partnerDogApplyAddDogNose(mContext, apply).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onSuccess(BaseModel<DogNoseBean> data) {
                _uiObject.hideLoading();
                // After registration succeeds, state becomes "1", the icon changes and further
                // taps no longer start collection.
                updateState("1");//鼻纹登记成功
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<DogNoseBean> data) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }
        });
    }
}
