/*
 * Shows a preview of a certificate make-up application and the current cart size, and lets the
 * user go on to ordering or to the cart. The dog list, change type, dog id and shop id arrive as
 * Intent extras from the previous screen. Two async requests then fill in the price and the cart
 * badge. The back key is consumed, so the screen is left through the close dialog, the apply
 * button or the cart.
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
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

/**
 * 补办界面预览
 */

public class CertificateMakeConfimInfoActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private TextView ownerText;
    private TextView memberCodeText;
    private TextView nameEnText;
    private TextView breedText;
    private TextView levelCodeText;
    private TextView birthdateText;
    private TextView genderText;
    private TextView colorText;
    private TextView changeTypeText;
    private TextView priceText;
    private TextView pedigreeCodeText;
    private RelativeLayout cartLayout;
    private TextView cartCountText;
    private Button applyButton;
    /**
     * Read from the extras in onCreate; initData reads only its first element, so it must be
     * non-empty.
     */
    private List<DogInformationModel> dogInfoList;
    private String changeType;
    private String dogId;
    private TwoButtonDialog confirmDialog;
    /**
     * Order id returned by the make-up application, passed on to ordering and to the cart.
     */
    private String shopId;

    /**
     * Tells the order screen and MainActivity which flow the user came from.
     */
    private String returnType = "certificateMake";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_confire_preview);
        // Extras are read before initData, which calls get(0) on the list and equals on
        // changeType, so both must be present.
        dogInfoList = (List<DogInformationModel>) getIntent().getSerializableExtra("dogInformationModel");
        changeType = getIntent().getStringExtra("changeType");
        dogId = getIntent().getStringExtra("dogId");
        shopId = getIntent().getStringExtra("shopId");

        bindViews();
        initView();
        initData();
        initListener();
    }

    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        ownerText = findViewById(R.id.ownerText);
        memberCodeText = findViewById(R.id.memberCodeText);
        nameEnText = findViewById(R.id.nameEnText);
        breedText = findViewById(R.id.breedText);
        levelCodeText = findViewById(R.id.levelCodeText);
        birthdateText = findViewById(R.id.birthdateText);
        genderText = findViewById(R.id.genderText);
        colorText = findViewById(R.id.colorText);
        changeTypeText = findViewById(R.id.changeTypeText);
        priceText = findViewById(R.id.priceText);
        pedigreeCodeText = findViewById(R.id.pedigreeCodeText);
        pedigreeCodeText.setVisibility(View.VISIBLE);
        cartLayout = findViewById(R.id.cartLayout);
        cartCountText = findViewById(R.id.cartCountText);
        applyButton = findViewById(R.id.applyButton);
    }


    private void initData() {
        ownerText.setText(getResources().getString(R.string.dog_owner, dogInfoList.get(0).getDogOwner()));
        memberCodeText.setText(getResources().getString(R.string.commerce_birth_id, dogInfoList.get(0).getMemberCode()));
        nameEnText.setText(getResources().getString(R.string.dog_id, dogInfoList.get(0).getNameEn()));
        breedText.setText(getResources().getString(R.string.dog_breed, dogInfoList.get(0).getDogBreedName()));
        levelCodeText.setText(getResources().getString(R.string.dog_level_code, dogInfoList.get(0).getBirthCertificateLevelCode()));
        pedigreeCodeText.setText(getResources().getString(R.string.pedigree_code, dogInfoList.get(0).getPedigreeCertifiedCode()));
        birthdateText.setText(getResources().getString(R.string.birthday, dogInfoList.get(0).getBirthdate()));
        genderText.setText(getResources().getString(R.string.dog_gender, CommonUtils.getGenderText(dogInfoList.get(0).getGender())));
        colorText.setText(getResources().getString(R.string.dog_color, dogInfoList.get(0).getColorFlag()));
        // Picks the change-type label from the code; for example "2", which the lost-certificate
        // screen sends, shows the breed-certificate text, and any other value leaves the label
        // unchanged.
        if (changeType.equals("1")) {
            changeTypeText.setText(getResources().getString(R.string.breed_name_change));
        } else if (changeType.equals("2")) {
            changeTypeText.setText(getResources().getString(R.string.dog_breed_certificate));
        } else if (changeType.equals("3")) {
            changeTypeText.setText(getResources().getString(R.string.change_birth_no));
        } else if (changeType.equals("4")) {
            changeTypeText.setText(getResources().getString(R.string.dog_pedigree));
        }
        //获取价格
        ApiWrapper.getCertificateMakeupPrice(this, dogId).subscribe(new BaseSubscriber<ApplyConfimInfoPriceBean>() {
            @Override
            public void onSuccess(BaseModel<ApplyConfimInfoPriceBean> model) {
                // The price is formatted to two decimals and the currency unit is appended, so 80
                // would become "80.00" followed by the unit.
                priceText.setText(getResources().getString(R.string.price_text_order, CommonUtils.formatToTwoDecimals(model.getData().getPrice()) + "元"));
            }

            // A failed price request leaves the price text unchanged.
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<ApplyConfimInfoPriceBean> baseModel) {

            }
        });

        ApiWrapper.getShopCartList(this).subscribe(
                new BaseSubscriber<List<PersonalShopCartModel>>() {

                    @Override
                    public void onSuccess(BaseModel<List<PersonalShopCartModel>> model) {
                        // The badge shows the number of cart entries, for example "3" for three;
                        // null or empty data hides it, but INVISIBLE keeps its layout space.
                        if (model.getData() != null && model.getData().size() > 0) {
                            cartCountText.setVisibility(View.VISIBLE);
                            String count = "" + model.getData().size();
                            cartCountText.setText(count);
                        } else {
                            cartCountText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg,
                                          BaseModel<List<PersonalShopCartModel>> baseModel) {
                    }

                });
    }

    private void initListener() {
        applyButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        // The left button is hidden in initView and its handler does nothing; the right "close"
        // button asks for confirmation before leaving.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {

                // The dialog is built once on first use and reused on later clicks; title, message
                // and labels are reapplied each time it is shown.
                if (confirmDialog == null) {
                    confirmDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The onConfirm callback only dismisses the dialog and stays on this
                            // screen.
                            confirmDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            // The onCancel callback goes to the main screen, tagging the start
                            // with returnType under the key "type".
                            Intent intent = new Intent(CertificateMakeConfimInfoActivity.this, MainActivity.class);
                            intent.putExtra("type", returnType);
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

    private void initView() {
        titleBar.hideLeftButton();
        titleBar.setRightTextColor(getResources().getColor(R.color.text_white));
        titleBar.setRightTextBackground(R.mipmap.btn_bg_578d3e);
        titleBar.setRightText("关闭");
        titleBar.setCenterText(getString(R.string.dog_choice_confire_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyButton:
                // Starts ordering with the shop id and returnType, so the order screen knows this
                // came from the certificate make-up flow.
                OrderInformationActivity.start(mContext, true, shopId, returnType);
                break;
            case R.id.cartLayout:
                // Opens the cart with the same shop id that came from the application.
                Intent intent = new Intent(mContext, PersonalShopCartActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
            default:
                break;
        }
    }

        @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user cannot back out of the preview and
        // must use close, apply or the cart.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
