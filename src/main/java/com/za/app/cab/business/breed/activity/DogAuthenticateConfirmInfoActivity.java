/*
 * Confirms the details of a dog authentication order that has been added to the cart, then leads
 * to the cart or to order submission. It reads the dog, breed, colour, game and shop from the
 * launching Intent. It fills the labels from those extras and fills the price, product name and
 * cart count from two server calls. The back key is consumed, so the title bar's right button and
 * its dialog are the way off this screen apart from the two navigation actions.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.bean.ApplyConfimInfoPriceBean;
import com.za.app.cab.business.breed.bean.DogAuthenticateModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class DogAuthenticateConfirmInfoActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private TextView dogNameView, breedView, colorView, genderView, birthdayView, gameNameView, productNameView,
            priceView, cartCountView;
    private RelativeLayout cartLayout;
    private Button submitButton;
    private TwoButtonDialog confirmDialog;
    private DogAuthenticateModel authenticateModel;
    /**
     * Taken from Intent extras in initData; shopId is passed on to both the cart screen and the
     * order screen.
     */
    private String breedName, colorName, shopId;
    /**
     * Tag passed to MainActivity and to OrderInformationActivity to identify which business flow
     * they were opened from.
     */
    private String sourceType = "dogAuthenticate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dog_authenticate_confirm_info_layout);
        findViews();
        initView();
        initData();
        // initData must run after findViews, because it writes straight into the views.
        initListener();
    }

    private void findViews() {
        titleBar = findViewById(R.id.titlebar_bar_2buttons);
        dogNameView = findViewById(R.id.textview_dog_name);
        breedView = findViewById(R.id.textview_breed_name);
        colorView = findViewById(R.id.textview_color_name);
        genderView = findViewById(R.id.textview_dog_gender);
        birthdayView = findViewById(R.id.textview_dog_birth);
        gameNameView = findViewById(R.id.textview_auth_game_name);
        productNameView = findViewById(R.id.textview_product_name);
        priceView = findViewById(R.id.textview_product_price);
        cartLayout = findViewById(R.id.layout_shop_cart);
        cartCountView = findViewById(R.id.textview_cart_product_count);
        submitButton = findViewById(R.id.button_apply_submit);
    }

    private void initData() {
        String gameName;
        Intent intent = getIntent();
        gameName = intent.getStringExtra("gameNameFromDogAuthenticate");
        // The launching Intent must include this extra, because its getters are called with no
        // null check just below.
        authenticateModel = (DogAuthenticateModel) intent.getSerializableExtra("dogAuthenticateModel");
        breedName = intent.getStringExtra("dogbreedCNname");
        colorName = intent.getStringExtra("dogcolorCNname");
        shopId = intent.getStringExtra("shopId");
        dogNameView.setText(getResources().getString(R.string.dog_authenticate_dog_name, authenticateModel.getDogName()));
        breedView.setText(getResources().getString(R.string.dog_authenticate_breed, breedName));
        colorView.setText(getResources().getString(R.string.dog_authenticate_dog_color, colorName));
        genderView.setText(getResources().getString(R.string.dog_authenticate_dog_gender, CommonUtils.getGenderText(authenticateModel.getDogGender())));
        birthdayView.setText(getResources().getString(R.string.dog_authenticate_dob, authenticateModel.getBirthday()));
        gameNameView.setText(getResources().getString(R.string.dog_authenticate_game_name, gameName));
        // Fills the price and product-name labels when the price request succeeds. A failed
        // request is ignored, and the labels keep their layout defaults.
        ApiWrapper.getDogAuthenticatePrice(this).subscribe(new BaseSubscriber<ApplyConfimInfoPriceBean>() {
            @Override
            public void onSuccess(BaseModel<ApplyConfimInfoPriceBean> baseModel) {
                priceView.setText(getResources().getString(R.string.dog_authenticate_price,
                        CommonUtils.formatToTwoDecimals(baseModel.getData().getPrice()) + "元"));
                productNameView.setText(getResources().getString(R.string.dog_authenticate_product_name, baseModel.getData().getName()));
            }

            @Override
            public void onFailure(Throwable throwable, int code, String failureMsg, BaseModel<ApplyConfimInfoPriceBean> baseModel) {

            }
        });

        ApiWrapper.getShopCartList(this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> baseModel) {
                // The badge shows how many entries the cart list holds, for example 3 entries show
                // "3". A null or empty list hides the badge.
                if (null != baseModel.getData() && baseModel.getData().size() > 0) {
                    cartCountView.setVisibility(View.VISIBLE);
                    String cartNumberText = baseModel.getData().size() + "";
                    cartCountView.setText(cartNumberText);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout.
                    cartCountView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String failureMsg, BaseModel<List<PersonalShopCartModel>> baseModel) {

            }
        });
    }

    private void initView() {
        // The left button is hidden, and its click handler below does nothing.
        titleBar.hideLeftButton();
        titleBar.setRightTextColor(getResources().getColor(R.color.gray0));
        titleBar.setRightTextBackground(R.drawable.next_step_bg);
        titleBar.setRightText("关闭");
        titleBar.setCenterText(getString(R.string.confirm_information));
    }

    private void initListener() {
        submitButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // The dialog is built on the first tap and reused afterwards. Its title, message
                // and labels are set again after every display.
                if (confirmDialog == null) {
                    confirmDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The confirm callback only dismisses the dialog and stays on this
                            // screen.
                            confirmDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            // The cancel callback opens MainActivity with sourceType as the "type"
                            // extra, and this activity is not finished here.
                            Intent intent = new Intent(DogAuthenticateConfirmInfoActivity.this, MainActivity.class);
                            intent.putExtra("type", sourceType);
                            startActivity(intent);
                        }
                    });
                }
                confirmDialog.displayDialog();
                confirmDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                confirmDialog.setLabelsSwapped("取消", "确认");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_shop_cart:
                Intent intent = new Intent(mContext, PersonalShopCartActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.button_apply_submit:
                // Submission goes to OrderInformationActivity with the shop id and source tag.
                OrderInformationActivity.start(mContext, true, shopId, sourceType);
                break;
        }
    }

}
