/*
 * Shows a read-only summary of a pending dog ownership change and lets the user pay for it or
 * leave. The change arrives as a serialized DogOwnerChangeListModel, and a dog id arrives with it.
 * onCreate reads both extras, binds the views, configures the title bar and fills the text. It
 * then starts two independent network requests, one for the change fee and one for the shopping
 * cart count, and finally wires the click handlers. The user leaves through the title bar's close
 * button (which opens a notice dialog), through the cart badge, or through submit, which hands the
 * model's cart ids to the order screen; the hardware back key is swallowed.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.za.app.cab.business.breed.bean.ApplyConfimInfoPriceBean;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class DogOwnerChangeApplyConfimInfoActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private TextView newOwnerNameText;//新所有人名称
    private TextView originOwnerNameText;//原所有人名称
    private TextView nameEnText;
    private TextView dogBreedNameText;
    private TextView pedigreeCodeText;
    private TextView identificationFlagText;
    private TextView genderText;
    private TextView colorFlagText;
    private TextView tipText;// 提示信息
    private TextView priceText;// 支付金额
    private RelativeLayout cartLayout;
    private TextView cartCountText;
    private Button submitButton;
    /**
     * Deserialized from the launching intent; its cart ids feed both the cart click and the submit
     * click.
     */
    private DogOwnerChangeListModel changeModel;
    /**
     * Used only to request the change fee.
     */
    private String dogId;

    /**
     * Created lazily on the first close click and reused afterwards.
     */
    private TwoButtonDialog noticeDialog;

    /**
     * Sent as the "type" extra to MainActivity and as the last argument to
     * OrderInformationActivity.start, so both screens receive the dogChange marker.
     */
    private String intentType = "dogChange";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog_owner_change_apply_confirm_info);
        // initData dereferences changeModel directly, so the launching intent must carry this
        // extra.
        changeModel = (DogOwnerChangeListModel) getIntent().getSerializableExtra("DogOwnerChangeListModel");
        dogId = getIntent().getStringExtra("dogId");
        // bindViews must run first because initView, initData and initListener all use the fields
        // it fills.
        bindViews();
        initView();
        initData();
        initListener();
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        newOwnerNameText = (TextView) findViewById(R.id.new_owner_name_text);
        originOwnerNameText = (TextView) findViewById(R.id.origin_owner_name_text);
        nameEnText = (TextView) findViewById(R.id.name_en_text);
        dogBreedNameText = (TextView) findViewById(R.id.dog_breed_name_text);
        pedigreeCodeText = (TextView) findViewById(R.id.pedigree_code_text);
        identificationFlagText = (TextView) findViewById(R.id.identification_flag_text);
        genderText = (TextView) findViewById(R.id.gender_text);
        colorFlagText = (TextView) findViewById(R.id.color_flag_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        priceText = (TextView) findViewById(R.id.price_text);
        cartLayout = findViewById(R.id.cart_layout);
        cartCountText = findViewById(R.id.cart_count_text);
        submitButton = findViewById(R.id.submit_btn);
    }

    private void initData() {
        // Each label is built from a string resource format with one model value substituted into
        // it.
        newOwnerNameText.setText(getResources().getString(R.string.dog_owner_change_new_owner_name, changeModel.getNewOwnerName()));
        originOwnerNameText.setText(getResources().getString(R.string.dog_owner_change_origin_owner_name, changeModel.getOriginOwnerName()));
        nameEnText.setText(getResources().getString(R.string.dog_owner_change_nameen, changeModel.getNameEn()));
        dogBreedNameText.setText(getResources().getString(R.string.dog_owner_change_breed, changeModel.getDogBreedName()));
        pedigreeCodeText.setText(getResources().getString(R.string.dog_owner_change_pedigree_code, changeModel.getPedigreeCertifiedCode()));
        identificationFlagText.setText(getResources().getString(R.string.dog_owner_change_identification_flag, changeModel.getIdentificationFlag()));
        genderText.setText(getResources().getString(R.string.dog_owner_change_gender, changeModel.getGender()));
        colorFlagText.setText(getResources().getString(R.string.dog_owner_change_color_flag, changeModel.getColorFlag()));
        tipText.setText(getResources().getString(R.string.dog_owner_change_apply_confirm_info_tip));
        // The fee request runs asynchronously; onFailure does nothing, so on failure the price
        // label keeps whatever the layout provided.
        ApiWrapper.getDogOwnerChangePrice(this, dogId).subscribe(new BaseSubscriber<ApplyConfimInfoPriceBean>() {
            @Override
            public void onSuccess(BaseModel<ApplyConfimInfoPriceBean> model) {
                // The server price is passed through CommonUtils.formatToTwoDecimals, suffixed
                // with 元 and substituted into the pay amount format.
                priceText.setText(getResources().getString(R.string.pay_amount_text, CommonUtils.formatToTwoDecimals(model.getData().getPrice()) + "元"));
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<ApplyConfimInfoPriceBean> model) {
            }
        });

        // Runs alongside the fee request; the two callbacks touch different views, so their
        // completion order does not matter.
        ApiWrapper.getShopCartList(this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> model) {
                // A null or empty list hides the badge; otherwise the badge shows the entry count,
                // so three entries display "3".
                if (model.getData() != null && model.getData().size() > 0) {
                    cartCountText.setVisibility(View.VISIBLE);
                    // Mirrors the visibility change to VdsAgent right after it is applied; every
                    // visibility change here is paired this way.
                    VdsAgent.onSetViewVisibility(cartCountText, View.VISIBLE);
                    String cartCountString = "" + model.getData().size();
                    cartCountText.setText(cartCountString);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout.
                    cartCountText.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(cartCountText, View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<PersonalShopCartModel>> model) {
            }
        });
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
                // The null check keeps a single dialog instance however often the close button is
                // pressed.
                if (noticeDialog == null) {
                    noticeDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // This callback only dismisses the dialog, leaving the user on this
                            // screen.
                            noticeDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            // This callback starts MainActivity with the dogChange type; this
                            // activity is not finished here.
                            Intent restIntent = new Intent(DogOwnerChangeApplyConfimInfoActivity.this, MainActivity.class);
                            restIntent.putExtra("type", intentType);
                            startActivity(restIntent);
                        }
                    });
                }
                // Title, message and labels are set after displayDialog on every press, so each
                // showing gets the same text.
                noticeDialog.displayDialog();
                noticeDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                noticeDialog.setLabelsSwapped("取消", "确认");
            }
        });
    }

    private void initView() {
        // The right button is shown and styled as a close button; its click is handled in
        // initListener.
        titleBar.showRightButton();
        titleBar.setRightTextColor(getResources().getColor(R.color.black));
        titleBar.setRightTextBackground(R.drawable.bg_right);
        titleBar.setRightText("关闭");
        titleBar.setCenterText(getString(R.string.art_dog_owner_change));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK makes the back key do nothing on this screen; other keys fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cart_layout:
                Intent carIntent = new Intent(mContext, PersonalShopCartActivity.class);
                // The model's cart ids travel under the "shopId" key.
                carIntent.putExtra("shopId", changeModel.getCartIds());
                startActivity(carIntent);
                break;
            case R.id.submit_btn:
                // The false flag and the cart ids are passed straight to
                // OrderInformationActivity.start, together with the dogChange type.
                OrderInformationActivity.start(mContext, false, changeModel.getCartIds(), intentType);
                break;
        }
    }
}
