/*
 * Displays the details of one dog ownership change record, fetched by the "id" intent extra.
 * onCreate binds the views, sets up a back-arrow title bar that closes the screen, then requests
 * the record. A loading indicator covers the request and is dismissed on either outcome.
 * Afterwards, either every field is filled from the returned model or the server message is shown
 * as a toast.
 */
package com.za.app.cab.business.breed.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class DogOwnerChangeItemDetailActivity extends SwipeBackActivity {

    private TitleBar2ButtonsView titleBar;

    private TextView originOwnerNameText;
    private TextView nameEnText;
    private TextView dogBreedNameText;
    private TextView colorFlagText;
    private TextView pedigreeCodeText;
    private TextView identificationFlagText;
    private TextView birthdateText;
    private TextView newOwnerNameText;
    private TextView provinceCityText;
    private TextView newOwnerMobileText;

    /**
     * Id of the record to load; passed unchanged to getDogOwnerChangeDetail.
     */
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog_owner_change_detail);
        recordId = getIntent().getStringExtra("id");
        // Views must be bound before initView and initData use the fields.
        bindViews();
        initView();
        initData();
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        originOwnerNameText = findViewById(R.id.tv_origin_owner_name);
        nameEnText = findViewById(R.id.tv_name_en);
        dogBreedNameText = findViewById(R.id.dog_name);
        colorFlagText = findViewById(R.id.dog_color);
        pedigreeCodeText = findViewById(R.id.pedigree_code);
        identificationFlagText = findViewById(R.id.dog_chip);
        birthdateText = findViewById(R.id.birthdate_text);
        newOwnerNameText = findViewById(R.id.old_dog_name);
        provinceCityText = findViewById(R.id.province_city_text);
        newOwnerMobileText = findViewById(R.id.phone_text);
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.img_left_back));
        titleBar.setCenterText(getString(R.string.art_net_dog_owner_change));
        titleBar.showLeftButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // The left button closes the screen; the right button's callback does nothing.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initData() {
        // Shown before the request starts; each callback dismisses it first, so it does not stay
        // up after a response.
        _uiObject.showLoading();
        ApiWrapper.getDogOwnerChangeDetail(this, recordId).subscribe(new BaseSubscriber<DogOwnerChangeListModel>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<DogOwnerChangeListModel> model) {
                _uiObject.dismissLoading();
                // Shows the message from the failed response; the fields keep their layout
                // defaults.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<DogOwnerChangeListModel> model) {
                _uiObject.dismissLoading();
                // The success path reads the data object directly and fills each view from one
                // getter.
                DogOwnerChangeListModel data = model.getData();
                originOwnerNameText.setText(data.getOriginOwnerName());
                newOwnerNameText.setText(data.getNewOwnerName());
                nameEnText.setText(data.getNameEn());
                dogBreedNameText.setText(data.getDogBreedName());
                colorFlagText.setText(data.getColorFlag());
                pedigreeCodeText.setText(data.getPedigreeCertifiedCode());
                identificationFlagText.setText(data.getIdentificationFlag());
                birthdateText.setText(data.getBirthdate());
                // Province and city are joined with two spaces, so "P" and "C" display as "P  C".
                provinceCityText.setText(data.getProvince() + "  " + data.getCity());
                newOwnerMobileText.setText(data.getNewOwneSafeMobile());
            }
        });
    }
}
