/*
 * Shows a read-only summary of a submitted certificate-reissue application, fetches its price and
 * the cart count, and lets the user go to the cart or on to the order screen. The shown data comes
 * from the intent extras set by the apply screen: the bean with the entered fields, the breed,
 * colour and association display names, and the shopId returned by the submit request. The back
 * key is consumed and the left title button is hidden, so apart from the cart and order buttons,
 * the close button's dialog is the way off this screen.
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
import com.za.app.cab.business.breed.bean.CertificateReplaceApplyBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

/**
 * 血统证书补发确认信息页
 */
public class CertificateReplaceConfimInfoActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private TextView dogNameText;
    private TextView dogBreedText;
    private TextView overseasPedigreeText;
    private TextView genderText;
    private TextView birthdayText;
    private TextView furColorText;
    private TextView associationText;
    private TextView feeLabel;
    private TextView priceText;
    private Button submitButton;

    private String dogBreedName;
    private String hairColor;
    private String association;

    private CertificateReplaceApplyBean applyBean;
    private String shopId;
    /**
     * Passed as the source type both to the order screen and to MainActivity.
     */
    private String orderSourceType = "certificateReplace";

    private RelativeLayout cartLayout;
    private TextView cartBadge;

    private TwoButtonDialog cartWarningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_replace_confimation);

        // initData reads the bean's fields directly, so this screen must be started with the bean
        // extra.
        applyBean = (CertificateReplaceApplyBean) getIntent().getSerializableExtra("certificateReplaceApplyBean");
        dogBreedName = getIntent().getStringExtra("dogBreedName");
        hairColor = getIntent().getStringExtra("hairColor");
        association = getIntent().getStringExtra("dogAssociation");
        shopId = getIntent().getStringExtra("shopId");
        getIntent().getStringExtra("unitName");

        // bindViews has to come first because the other three setup steps use the views it finds.
        bindViews();
        initView();
        initData();
        initListener();
    }

    private void bindViews() {
        titleBar = findViewById(R.id.tb_certificate_replace_title);
        dogNameText = findViewById(R.id.tv_dogName);
        dogBreedText = findViewById(R.id.tv_confirm_dogBreed);
        overseasPedigreeText = findViewById(R.id.tv_overseasPedigree);
        genderText = findViewById(R.id.tv_gender);
        birthdayText = findViewById(R.id.tv_confirm_birthday);
        furColorText = findViewById(R.id.tv_furColor);
        associationText = findViewById(R.id.tv_confirm_association);
        priceText = findViewById(R.id.tv_price);
        feeLabel = findViewById(R.id.tv_fee);
        cartLayout = findViewById(R.id.rl_toShoppingCar);
        cartBadge = findViewById(R.id.tv_cart_count);
        submitButton = findViewById(R.id.tv_confim);
    }

    private void initData() {
        // Each row fills a formatted string resource with one value; gender is stored as a numeric
        // code and turned into text by CommonUtils.getGenderText.
        dogNameText.setText(getResources().getString(R.string.dog_name, applyBean.getDogName()));
        dogBreedText.setText(getResources().getString(R.string.dog_type, dogBreedName));
        overseasPedigreeText.setText(getResources().getString(R.string.overseas_pedigree, applyBean.getOverseasPedigreeCertified()));
        genderText.setText(getResources().getString(R.string.dog_gender, CommonUtils.getGenderText(applyBean.getDogGender())));
        birthdayText.setText(getResources().getString(R.string.birthday, applyBean.getDogBirthday()));
        furColorText.setText(getResources().getString(R.string.hair_color, hairColor));
        associationText.setText(getResources().getString(R.string.dog_association, association));
        feeLabel.setText(getResources().getString(R.string.fee_standard_specifal_apply));

        // The price is looked up by breed code and shown to two decimals with 元 appended. A failed
        // request leaves the price text as the layout set it.
        ApiWrapper.getCertificateReplaceApplyPrice(this, applyBean.getDogBreed()).subscribe(new BaseSubscriber<ApplyConfimInfoPriceBean>() {
            @Override
            public void onSuccess(BaseModel<ApplyConfimInfoPriceBean> model) {
                priceText.setText(getResources().getString(R.string.dog_price, CommonUtils.formatToTwoDecimals(model.getData().getPrice()) + "元"));
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<ApplyConfimInfoPriceBean> model) {

            }
        });

        ApiWrapper.getShopCartList(this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> model) {
                // The badge counts list entries, not quantities. An empty or null list hides it
                // with INVISIBLE, so its space in the layout is kept.
                if (model.getData() != null && model.getData().size() > 0) {
                    cartBadge.setVisibility(View.VISIBLE);
                    String total = "" + model.getData().size();
                    cartBadge.setText(total);
                } else {
                    cartBadge.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<PersonalShopCartModel>> model) {

            }
        });

    }

    private void initListener() {
        submitButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            // The left button is hidden in initView, so this handler is left empty.
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // The dialog is built once and reused; its title, message and labels are set after
                // displayDialog each time it is shown.
                if (cartWarningDialog == null) {
                    cartWarningDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The confirm callback only dismisses the dialog.
                            cartWarningDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            // The cancel callback is the one that leaves the screen: it opens
                            // MainActivity with the order source type, and this activity does not
                            // call finish here.
                            Intent intent = new Intent(CertificateReplaceConfimInfoActivity.this, MainActivity.class);
                            intent.putExtra("type", orderSourceType);
                            startActivity(intent);
                        }
                    });
                }
                cartWarningDialog.displayDialog();
                cartWarningDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                cartWarningDialog.setLabelsSwapped("取消", "确认");
            }
        });
    }

    private void initView() {
        // Hiding the left button, together with onKeyDown, takes away the usual ways back to the
        // apply screen.
        titleBar.hideLeftButton();
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setRightTextBackground(R.drawable.ic_button);
        titleBar.setRightText("关闭");
        titleBar.setCenterText(getString(R.string.query_info));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_toShoppingCar://进入购物车
                Intent intent = new Intent(mContext, PersonalShopCartActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.tv_confim://下单申请
                // Goes straight to the order screen with the shopId from the apply response; the
                // true flag is passed through unchanged.
                OrderInformationActivity.start(mContext, true, shopId, orderSourceType);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, so back presses are swallowed and do nothing; other keys
        // get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
