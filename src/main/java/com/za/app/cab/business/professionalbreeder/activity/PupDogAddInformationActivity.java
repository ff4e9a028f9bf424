/*
 * Shows a pup passed in the "data" extra, with its breed and birth registration code. The user
 * types a nickname and recommendation and picks a city from HotCityListActivity. These are then
 * submitted with the pup's birth code and the user's token. Success shows a toast and closes the
 * screen. Failure shows the server message and leaves the inputs in place for another try.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.ChooseApplyDogBean;
import com.za.app.cab.business.professionalbreeder.bean.UpdatePupDogBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Publishes a pup chosen in ChoosePupDogActivity ("data") for sale: its name, city and
 * recommendation are sent with its birth registration code.
 */
public class PupDogAddInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the city picker's result back to the city field.
     */
    private static final int CITY_REQUEST = 200;

    private ChooseApplyDogBean dog;
    private EditText nicknameInput;
    private TextView cityView;
    private EditText recommendInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pup_dog_add_information);
        // The pup is read once here and reused by submit for the birth code it sends.
        dog = getIntent().getParcelableExtra("data");
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.breeder_pup_add_title));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_breed)).setText(dog.getDogBreed());
        ((TextView) findViewById(R.id.tv_birth_code)).setText(dog.getBirthCerRegCode());
        nicknameInput = (EditText) findViewById(R.id.et_nickname);
        cityView = (TextView) findViewById(R.id.tv_city);
        recommendInput = (EditText) findViewById(R.id.et_recommend);
        cityView.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the city field and the submit button route here, told apart by view id.
        if (v.getId() == R.id.tv_city) {
            startActivityForResult(new Intent(this, HotCityListActivity.class), CITY_REQUEST);
        } else if (v.getId() == R.id.submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 that comes with data is taken; any other result leaves the city
        // text unchanged.
        if (requestCode == CITY_REQUEST && resultCode == 1 && data != null) {
            cityView.setText(data.getStringExtra("typeName"));
        }
    }

    private void submit() {
        // The nickname is trimmed but the recommendation is sent as typed. The city is whatever
        // text the city field shows at that moment.
        String nickname = nicknameInput.getText().toString().trim();
        String city = cityView.getText().toString();
        UpdatePupDogBean bean = new UpdatePupDogBean();
        bean.setBirthCode(dog.getBirthCerRegCode());
        bean.setNickname(nickname);
        bean.setCity(city);
        bean.setRecommendInfo(recommendInput.getText().toString());
        bean.setToken(UserManager.getInstance().getUser().getToken());
        // Shown before the request starts and dismissed in both the failure and the success
        // callback.
        _uiObject.showLoading();
        ApiWrapper.getUpdatePupDogInformation(this, bean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<String> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(getString(R.string.breeder_submit_success));
                finish();
            }
        });
    }
}
