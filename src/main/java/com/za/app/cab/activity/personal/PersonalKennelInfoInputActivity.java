/*
 * Lets the user view and edit kennel details and save them to the server. onCreate binds views,
 * wires listeners and calls loadKennelInfo; fillForm then uses the result to prefill the fields,
 * set the club-specific titles and lock the name fields unless the review state allows editing.
 * The province, city and area fields are shared state: fillForm or the address picker writes them,
 * showAreaPicker reads them for preselection, and submitInfo copies them into the address it
 * sends. Saving runs submitInfo to validate and build kennelInfo, then saveKennelInfo sends it,
 * and on success the main screen is restarted. Both back routes only show a toast instead of
 * leaving.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.kennel.bean.KennelInfo;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.app.cab.pojo.sys.User;
import com.za.app.cab.ui.dialog.AddressPickerDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 犬舍信息
 */
public class PersonalKennelInfoInputActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private AddressPickerDialog areaPicker;
    private TextView cnTitleView;
    private TextView enTitleView;
    private EditText nameCnEdit;
    private EditText nameEnEdit;
    private EditText fciNameEdit;
    private EditText addressEdit;
    private EditText bankCardEdit;
    private RelativeLayout areaLayout;
    private TextView areaTextView;
    private Button saveButton;
    /**
     * Set from the loaded address or from the picker; if neither has run it stays null and is sent
     * as null.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Assigned in submitInfo just before saveKennelInfo reads it; saveKennelInfo is called only
     * from there.
     */
    KennelInfo kennelInfo;

    private void submitInfo() {
        String nameCn = nameCnEdit.getText().toString();
        String nameEn = nameEnEdit.getText().toString();
        String fciName = fciNameEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String bankCard = bankCardEdit.getText().toString();

        // The Chinese and English names are checked after trimming, so spaces alone fail; the FCI
        // name is checked as typed, so spaces alone pass.
        if (TextUtils.isEmpty(nameCn.trim())) {
            ToastUtils.showCenter("中文名不能为空");
            return;
        }

        if (TextUtils.isEmpty(nameEn.trim())) {
            ToastUtils.showCenter("英文名不能为空");
            return;
        }

        if (TextUtils.isEmpty(fciName)) {
            ToastUtils.showCenter("FCI名不能为空");
            return;
        }

        // Only the Chinese name is stored trimmed; the English and FCI names, bank card and street
        // address go as typed, and the last two may be empty.
        kennelInfo = new KennelInfo();
        kennelInfo.setKennelNameCn(nameCn.trim());
        kennelInfo.setKennelNameEn(nameEn);
        kennelInfo.setKennelFciName(fciName);
        kennelInfo.setBankCard(bankCard);

        // The address combines the picked or loaded province, city and area with the typed street
        // address.
        User.AddressBean kennelAddrress = new User.AddressBean();
        kennelAddrress.setProvince(province);
        kennelAddrress.setCity(city);
        kennelAddrress.setArea(area);
        kennelAddrress.setAddress(address);

        kennelInfo.setAddress(kennelAddrress);

        saveKennelInfo();
    }

    /**
     * 显示城市选择器，传入当前的省和市
     */
    private void showAreaPicker() {
        // The dialog is built once and reused, so its single listener keeps writing into this
        // activity's fields on every later selection.
        if (null == areaPicker) {
            areaPicker = new AddressPickerDialog(mContext, new AddressPickerDialog.AddressSelectListener() {
                @Override
                public void onAddressSelected(PersonalProvinceModel province, PersonalCityModel city, PersonalAreaModel area) {
                    areaTextView.setText(province.getProvince() + " " + city.getCity() + " " + area.getArea());

                    // The qualified this is needed because the callback's parameters have the same
                    // names as the province, city and area fields they update.
                    PersonalKennelInfoInputActivity.this.province = province.getProvince();
                    PersonalKennelInfoInputActivity.this.city = city.getCity();
                    PersonalKennelInfoInputActivity.this.area = area.getArea();
                }
            });
        }
        // Passing the current province and city lets the picker open at the last choice or at the
        // loaded address.
        areaPicker.showWithSelection(areaLayout, province, city);
    }

    private void loadKennelInfo() {
        _uiObject.showLoading();
        ApiWrapper.getKennelInfo(this).subscribe(new BaseSubscriber<KennelInfo>() {
           @Override
           public void onFailure(Throwable throwable, int code, String msg, BaseModel<KennelInfo> baseModel) {
               _uiObject.dismissLoading();
               ToastUtils.showCenter(msg);
           }

           @Override
           public void onSuccess(BaseModel<KennelInfo> baseModel) {
               _uiObject.dismissLoading();

               // With no stored info the form stays empty and the two title labels keep their
               // layout text, since only fillForm sets them.
               if (baseModel.getData() != null) {
                   fillForm(baseModel.getData());
               }
           }
       });
    }

    private void initListener() {
        areaLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        titleBar.setCenterText("犬舍资料");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                // The title bar's back button does not close this screen; it shows the same tip as
                // the back key.
                showIncompleteTip();
            }
        });
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title);
        cnTitleView = (TextView) findViewById(R.id.tx_kennel_ch);
        enTitleView = (TextView) findViewById(R.id.tx_kennel_en);
        nameCnEdit = (EditText) findViewById(R.id.ed_ch_name);
        nameEnEdit = (EditText) findViewById(R.id.ed_en_name);
        fciNameEdit = (EditText) findViewById(R.id.ed_fci_name);
        addressEdit = (EditText) findViewById(R.id.ed_address);
        bankCardEdit = (EditText) findViewById(R.id.ed_bank_card);
        areaLayout = (RelativeLayout) findViewById(R.id.ll_kennel_code);
        areaTextView = (TextView) findViewById(R.id.tx_address);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    private void showIncompleteTip() {
        ToastUtils.showCenter("请完善犬舍信息");
    }

    private void saveKennelInfo() {
        _uiObject.showLoading();

        ApiWrapper.changKennelInfo(this, kennelInfo).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<String> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                _uiObject.dismissLoading();

                ToastUtils.showCenter("信息保存成功");

                // 重新启动主页
                Intent intent = new Intent(PersonalKennelInfoInputActivity.this, MainActivity.class);
                intent.putExtra("type", "member");
                startActivity(intent);

                // finish removes this form from the back stack, so returning from the restarted
                // main screen does not show it again.
                finish();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        // Dispatch by view id: the save button validates and submits, and the area row opens the
        // picker.
        if (viewId == R.id.btn_save) {
            submitInfo();
        } else if (viewId == R.id.ll_kennel_code) {
            showAreaPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kennel_info_input);
        initView();
        initListener();
        loadKennelInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open and only the tip is
        // shown; other keys get the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showIncompleteTip();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void fillForm(KennelInfo kennelInfo) {
        String clubType = UserManager.getInstance().getUser().getClubType();
        // The club type is upper-cased into both title formats, so for a club type "abc" both
        // formats receive "ABC".
        cnTitleView.setText(String.format(getResources().getString(R.string.kennell_ch_name), clubType.toUpperCase()));
        enTitleView.setText(String.format(getResources().getString(R.string.kennell_en_name), clubType.toUpperCase()));
        // The names are editable only when the review state is "0" or "2"; any other value, null
        // included, locks both fields, so "1" disables them.
        if ("2".equals(kennelInfo.getReviewState()) || "0".equals(kennelInfo.getReviewState())) {
            nameCnEdit.setEnabled(true);
            nameEnEdit.setEnabled(true);
        } else {
            nameCnEdit.setEnabled(false);
            nameEnEdit.setEnabled(false);
        }
        // The Chinese name is set only when present, and the cursor is moved to its end.
        if (!TextUtils.isEmpty(kennelInfo.getKennelNameCn())) {
            nameCnEdit.setText(kennelInfo.getKennelNameCn());
            nameCnEdit.setSelection(kennelInfo.getKennelNameCn().length());
        }
        nameEnEdit.setText(kennelInfo.getKennelNameEn());
        // The FCI name follows its own review state with the same "0" or "2" rule.
        if ("2".equals(kennelInfo.getFciReviewState()) || "0".equals(kennelInfo.getFciReviewState())) {
            fciNameEdit.setEnabled(true);
        } else {
            fciNameEdit.setEnabled(false);
        }
        fciNameEdit.setText(kennelInfo.getKennelFciName());
        bankCardEdit.setText(kennelInfo.getBankCard());
        User.AddressBean address = kennelInfo.getAddress();
        // Copying the loaded parts into the fields means a save without opening the picker resends
        // the stored address; a null part appears as the text "null" through the string
        // concatenation.
        if (null != address) {
            province = address.getProvince();
            city = address.getCity();
            area = address.getArea();
            areaTextView.setText(province + " " + city + " " + area);
            addressEdit.setText(address.getAddress());
        }
    }
}
