/*
 * Shows the order details of a champion login application, using the type, cart id and dog JSON
 * handed over by the apply screen. initData decodes the dog and starts two independent requests:
 * the price, whose success fills every label at once, and the cart list, which only drives the
 * count badge. The cart id is read from the intent on each tap to open the cart or the order page.
 * The back key and the left title button do nothing; the right title button opens a dialog whose
 * cancel action goes to the main page.
 */
package com.za.app.cab.business.champion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.ChampionLoginPriceModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class ChampionLoginConfirmInfoActivity extends BaseActivity implements
        View.OnClickListener {

    private TitleBar2ButtonsView titleBar;

    private RelativeLayout shopCartLayout;

    private TextView cartCountText;

    private TextView orderText;

    private TextView loginTypeText;

    private TextView dogOwnerText;

    private TextView pedigreeCodeText;

    private TextView breedNameText;

    private TextView genderText;

    private TextView birthdateText;

    private TextView nameEnText;

    private TextView identificationText;

    private TextView colorFlagText;

    private TextView priceNameText;

    private TextView priceText;

    /**
     * Type from the intent, 10 when missing; used as the index into loginTypeNames and, plus one,
     * as the price request parameter.
     */
    private int loginType;

    /**
     * Decoded from the JSON extra written by the apply screen; read only once the price has
     * loaded.
     */
    private DogInformationModel dogInfo;

    /**
     * Type names from resources, indexed directly by loginType.
     */
    private String[] loginTypeNames;

    /**
     * Created on the first tap of the right title button and reused on later taps.
     */
    private TwoButtonDialog confirmDialog;

    /**
     * Handed to the main page and the order page as their type extra.
     */
    private String mainType = "champion";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion_login_confirm_info_layout);

        bindViews();
        initListener();
        initView();
        // initData comes after bindViews because its requests write into the bound views when they
        // answer.
        initData();
    }

    private void initData() {
        loginType = getIntent().getIntExtra("loginType", 10);
        String dogInfoJsonString = getIntent().getStringExtra("dogInformationModel");
        dogInfo = JsonUtils.fromJson(dogInfoJsonString, DogInformationModel.class);

        loginTypeNames = getResources().getStringArray(R.array.champion_login_type_name);

        loadPrice();

        loadCartCount();
    }

    private void initListener() {

        shopCartLayout.setOnClickListener(this);
        orderText.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            // Left empty, and the button is hidden in initView, so with the back key also
            // swallowed the title bar's right button is the way out.
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                if (confirmDialog == null) {
                    // onConfirm only closes the dialog, while onCancel opens the main page with
                    // mainType.
                    confirmDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            Intent intent = new Intent(ChampionLoginConfirmInfoActivity.this, MainActivity.class);
                            intent.putExtra("type", mainType);
                            startActivity(intent);
                        }
                    });
                }
                // Title, message and button labels are applied after displayDialog, on every tap.
                confirmDialog.displayDialog();
                confirmDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                confirmDialog.setLabelsSwapped("取消", "确认");
            }
        });
    }

    private void initView() {
        titleBar.setCenterText(getResources().getString(R.string.order_information));
        titleBar.hideLeftButton();
        titleBar.setRightText(getString(R.string.jump_main_page));
        titleBar.setRightTextColor(getResources().getColor(R.color.color_default_orange));
        titleBar.setRightTextBackground(R.drawable.shape_champ_login_bg);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.layout_shop_cart:
                // The cart and order links both read the cart id from the intent at tap time
                // rather than from a field.
                Intent intent = new Intent(this, PersonalShopCartActivity.class);
                intent.putExtra("shopId", getIntent().getStringExtra("shopCartId"));
                startActivity(intent);
                break;
            case R.id.tv_order:
                OrderInformationActivity.start(mContext, true, getIntent().getStringExtra("shopCartId"), mainType);
                break;
        }
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        shopCartLayout = (RelativeLayout) findViewById(R.id.layout_shop_cart);
        cartCountText = (TextView) findViewById(R.id.tv_cart_count);
        orderText = (TextView) findViewById(R.id.tv_order);
        loginTypeText = (TextView) findViewById(R.id.tv_login_type);
        dogOwnerText = (TextView) findViewById(R.id.tv_confirm_dog_owner);
        pedigreeCodeText = (TextView) findViewById(R.id.tv_confirm_pedigree_code);
        breedNameText = (TextView) findViewById(R.id.tv_confirm_breed_name);
        genderText = (TextView) findViewById(R.id.tv_confirm_gender);
        birthdateText = (TextView) findViewById(R.id.tv_confirm_birthdate);
        nameEnText = (TextView) findViewById(R.id.tv_confirm_name_en);
        identificationText = (TextView) findViewById(R.id.tv_confirm_identification);
        colorFlagText = (TextView) findViewById(R.id.tv_confirm_color_flag);
        priceNameText = (TextView) findViewById(R.id.tv_price_name);
        priceText = (TextView) findViewById(R.id.tv_price);
    }

    private void loadPrice() {
        _uiObject.showLoading();

        // The price is requested for loginType plus one, so type 6 asks for 7; the spinner covers
        // only this request, not the cart count.
        ApiWrapper.getChampionLoginPrice(mContext, loginType + 1).subscribe(new BaseSubscriber<ChampionLoginPriceModel>() {
            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, BaseModel<ChampionLoginPriceModel> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<ChampionLoginPriceModel> model) {
                _uiObject.hideLoading();
                // Any exception while reading or formatting the price is printed and skipped, so
                // the labels below are still filled.
                try {
                    priceText.setText(getString(R.string.champion_login_confirm_price,
                            CommonUtils.formatToTwoDecimals(model.getData()
                                    .getPrice())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The type name is looked up by loginType itself, so 6 gives the seventh array
                // entry. Dog and type labels are filled only on price success; after a failure
                // they keep their layout contents.
                loginTypeText.setText(getString(R.string.champion_login_confirm_login_type, loginTypeNames[loginType]));
                dogOwnerText.setText(getString(R.string.champion_login_confirm_dog_owner, dogInfo.getDogOwner()));
                pedigreeCodeText.setText(getString(R.string.champion_login_confirm_pedigree_code, dogInfo.getPedigreeCertifiedCode()));
                breedNameText.setText(getString(R.string.champion_login_confirm_breed_name, dogInfo.getDogBreedName()));
                genderText.setText(getString(R.string.champion_login_confirm_gender, CommonUtils.getGenderText(dogInfo.getGender())));
                birthdateText.setText(getString(R.string.champion_login_confirm_birthdate, dogInfo.getBirthdate()));
                nameEnText.setText(getString(R.string.champion_login_confirm_name_en, dogInfo.getNameEn()));
                identificationText.setText(getString(R.string.champion_login_confirm_identification_flag, dogInfo.getIdentificationFlag()));
                colorFlagText.setText(getString(R.string.champion_login_confirm_color_flag, dogInfo.getColorFlag()));
                priceNameText.setText(getString(R.string.champion_login_confirm_price_name, model.getData()
                        .getName()));
            }
        });
    }

    // The back key is swallowed; the page is left through the title bar
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true without reaching the superclass; any other key is passed to
        // super.onKeyDown.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void loadCartCount() {
        ApiWrapper.getShopCartList(mContext).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            // Failure is ignored, leaving the badge as the layout defines it.
            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, BaseModel<List<PersonalShopCartModel>> model) {
            }

            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> model) {
                List<PersonalShopCartModel> cartList = model.getData();
                // A null or empty cart hides the badge; otherwise it shows the number of entries,
                // "3" for three items.
                if (cartList != null && cartList.size() != 0) {
                    cartCountText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(cartCountText, View.VISIBLE);
                    cartCountText.setText(String.valueOf(cartList.size()));
                } else {
                    cartCountText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(cartCountText, View.GONE);
                }
            }
        });
    }
}
