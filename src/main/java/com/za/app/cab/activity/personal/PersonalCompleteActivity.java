/*
 * Lets the user fill in a profile form (avatar, nickname, sex, age and address) and send it in one
 * request. The avatar and the nickname are edited in activities started for result. Age and
 * address are chosen in dialogs that are created on first use and write straight into their text
 * views. saveChanges compares each text with the UserModel taken from UserManager and sends null
 * for any field that is empty or unchanged, then finishes on success. Result code 1 is set on any
 * key press, on cancel, on a successful save and whenever a child activity returns 1.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.ui.dialog.OptionPickerDialog;
import com.za.app.cab.ui.dialog.AddressPickerDialog;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.CircleImageView;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

public class PersonalCompleteActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private CircleImageView avatarView;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private TextView nicknameView;
    private TextView ageView;
    private TextView addressView;
    private Button saveButton;

    private OptionPickerDialog optionPickerDialog;
    private AddressPickerDialog addressPickerDialog;

    /**
     * Logged-in user taken once in initData. saveChanges compares edits against it, and loadAvatar
     * reads the avatar URL from it.
     */
    private UserModel user;
    /**
     * Set together by the address dialog. saveChanges sends their ids, or nulls all three when the
     * address text is empty or unchanged.
     */
    private PersonalProvinceModel province;
    private PersonalCityModel city;
    private PersonalAreaModel area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_complete);
        // Order matters: findViews fills the view fields that initListener and initView
        // dereference.
        findViews();
        initListener();
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not only back, and before the default key handling.
        setResult(1);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * find layout views
     */
    private void findViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        maleRadio = (RadioButton) findViewById(R.id.rb_male);
        femaleRadio = (RadioButton) findViewById(R.id.rb_female);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        ageView = (TextView) findViewById(R.id.tv_age);
        addressView = (TextView) findViewById(R.id.tv_address);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    private void initData() {
        user = UserManager.getInstance().getUser();
    }

    private void initView() {
        // The title bar shows only a right-hand cancel button; the left button is hidden and its
        // callback is empty.
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.cancel));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.green_light));
        titleBar.setCenterText(getString(R.string.personal_complete));
        titleBar.hideLeftButton();
    }

    private void initListener() {
        avatarView.setOnClickListener(this);
        maleRadio.setOnClickListener(this);
        femaleRadio.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        ageView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override public void onRightButtonClick() {
                // Cancel returns result 1, the same code a save returns, then finishes without
                // saving.
                setResult(1);
                PersonalCompleteActivity.super.finish();
            }

            @Override public void onLeftButtonClick() {}
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before dispatching.
        VdsAgent.onClick(this, v);
        // The radio buttons have listeners but no case here; their checked state is read only in
        // saveChanges.
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Request code 1 makes onActivityResult call loadAvatar when the avatar screen
                // returns result 1.
                startActivityForResult(new Intent(mContext, PersonalBasicInfoReAvatarActivity.class), 1);
                break;
            case R.id.tv_nickname:
                Intent intent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                // Mode 3 and request code 3 pair with the case 3 branch in onActivityResult, which
                // reads the edited text back from the "text" extra.
                intent.putExtra("mode", 3);
                intent.putExtra("text", nicknameView.getText().toString());
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_age:
                showAgeDialog();
                break;
            case R.id.tv_address:
                showAddressDialog();
                break;
            case R.id.btn_save:
                saveChanges();
                break;
        }
    }

    /**
     * show address select dialog
     */
    private void showAddressDialog() {
        initAddressDialog();
        // The address text is split on spaces into province, city and area. Example: "A B" gives
        // ["A","B",null], more than three parts keep only the first three, and empty text passes
        // three nulls.
        String data = addressView.getText().toString();
        String[] strs = new String[3];
        if (!TextUtils.isEmpty(data)) {
            String[] parts = data.split(" ");
            System.arraycopy(parts, 0, strs, 0, Math.min(parts.length, strs.length));
        }
        addressPickerDialog.showWithAreaSelection(addressView, strs[0], strs[1], strs[2]);
    }

    private void initAddressDialog() {
        // Built once and reused; its listener keeps the picked models for saveChanges and writes
        // the joined names into addressView.
        if (addressPickerDialog == null) {
            addressPickerDialog = new AddressPickerDialog(mContext,
                    new AddressPickerDialog.AddressSelectListener() {
                        @Override public void onAddressSelected(PersonalProvinceModel province,
                                                                PersonalCityModel city,
                                                                PersonalAreaModel area) {
                            PersonalCompleteActivity.this.province = province;
                            PersonalCompleteActivity.this.city = city;
                            PersonalCompleteActivity.this.area = area;
                            // Joins the non-null names with spaces. Example: province P, city C
                            // and a null area give "P C", the form that showAddressDialog later
                            // splits apart again.
                            String str = "";
                            str = province != null ? province.getProvince() : str;
                            str = city != null ? str + " " + city.getCity() : str;
                            str = area != null ? str + " " + area.getArea() : str;

                            addressView.setText(str);
                        }
                    });
        }
    }

    /**
     * set modify nickname  result
     */
    private void setNickname(String result) {
        nicknameView.setText(result);
    }

    /**
     * show age select dialog
     */
    private void showAgeDialog() {
        // Built once; its listener puts the chosen option into ageView.
        if (optionPickerDialog == null) {
            optionPickerDialog = new OptionPickerDialog(mContext,
                    new OptionPickerDialog.OnOptionSelectedListener() {
                        @Override public void onOptionSelected(String result) {
                            ageView.setText(result);
                        }
                    });
        }
        String age = ageView.getText().toString();
        // With no age yet, the dialog preselects the first entry of the R.array.age resource.
        if (TextUtils.isEmpty(age)) {
            age = mContext.getResources().getStringArray(R.array.age)[0];
        }
        optionPickerDialog.showWithSelection(ageView, age);
    }

    private void saveChanges() {
        String nickname = nicknameView.getText().toString();
        // Sex is 2 when the female radio is checked and 1 otherwise, even when neither is checked.
        // Unlike the other fields it is sent on every save.
        int sex = femaleRadio.isChecked() ? 2 : 1;
        String age = ageView.getText().toString();
        String address = addressView.getText().toString();
        // Nickname and age become null when they are empty or equal the stored user value, so the
        // request carries only changed values.
        nickname =
                !TextUtils.isEmpty(nickname) && !TextUtils.equals(nickname, user.getName()) ? nickname :
                        null;
        age = !TextUtils.isEmpty(age) && !TextUtils.equals(age, user.getAge()) ? age : null;
        // An empty or unchanged address also clears the picked models, so no area ids are sent.
        // Otherwise the ids come from the last pick in the dialog.
        if (TextUtils.isEmpty(address) || TextUtils.equals(address, user.getAddAess())) {
            province = null;
            city = null;
            area = null;
            address = null;
        }
        _uiObject.showLoading();
        ApiWrapper.getChangeBasicInfo(PersonalCompleteActivity.this, null, nickname, age, sex,
                address, province != null ? province.getProvinceId() : null,
                city != null ? city.getCityId() : null,
                area != null ? area.getAreaId() : null)
                .subscribe(new BaseSubscriber<String>() {
                    @Override public void onSuccess(BaseModel<String> result) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(getResources().getString(R.string.success_to_save));

                        setResult(1);
                        PersonalCompleteActivity.super.finish();
                    }

                    @Override public void onFailure(java.lang.Throwable e, int code, String msg,
                                                    BaseModel<String> baseModel) {
                        _uiObject.dismissLoading();
                        // Code -30 shows the server's own message, and any other failure shows a
                        // generic save-failed text. The screen stays open.
                        if (code == -30) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter(getResources()
                                    .getString(R.string.fali_to_save_user_information));
                        }
                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 is acted on. It is passed up to this screen's caller before the request
        // code picks which field to refresh.
        if (resultCode == 1) {
            setResult(1);
            switch (requestCode) {
                case 1:
                    loadAvatar();
                    break;
                case 3:
                    setNickname(data.getStringExtra("text"));
                    break;
            }
        }
    }

    /**
     * load modified user avatar
     */
    private void loadAvatar() {
        // Reads the avatar URL from the user object taken in initData; an empty URL or a failed
        // load leaves the current image.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageLoadUtils.preload(mContext, user.getAvatar(), new ImageLoadCallback() {
                @Override public void onLoadSuccess(Bitmap bitmap) {
                    avatarView.setImageBitmap(bitmap);
                }

                @Override public void onLoadFailed() {
                }
            });
        }
    }
}
