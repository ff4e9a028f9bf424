/*
 * Shows a read-only summary of a kennel owner change application that arrives as the serializable
 * extra "kennelOwner", and fetches the shopping cart in the background to show how many entries it
 * holds. The screen has no back navigation: the left title button is hidden and the back key is
 * consumed, so the user moves on by confirming the close dialog (which opens MainActivity), by
 * submitting into OrderInformationActivity, or by opening the cart. onCreate must call bindViews
 * before initView, initData and initListener, because each of those writes to the bound fields.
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
import com.za.app.cab.business.kennel.bean.KennelOwnerBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.CommonUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class KennelChangeApplyConfimInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Must be present in the intent: initData and onClick dereference it with no null check.
     */
    private KennelOwnerBean kennelOwner;

    private TitleBar2ButtonsView titleBar;
    private TextView nameText;
    private TextView nameEnText;
    private TextView endTimeText;
    private TextView typeText;
    private TextView originOwnerText;
    private TextView newOwnerText;
    private TextView paymentText;
    private TextView dogInfoText;
    private TextView remarkText;
    private TextView ownerPhoneText;

    private Button submitButton;
    private RelativeLayout shopCartLayout;
    private TextView cartCountText;

    private TwoButtonDialog confirmDialog;

    /**
     * Fixed tag sent as the "type" extra to MainActivity and as the last argument to
     * OrderInformationActivity.start, so both receivers see the same kind of business.
     */
    private String applyType = "kennelOwnerChangeApply";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kennel_change_apply_confirm_info);
        // Read before initData runs, because every text row is filled from this bean.
        kennelOwner = (KennelOwnerBean) getIntent().getSerializableExtra("kennelOwner");
        bindViews();
        initView();
        initData();
        initListener();
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        nameText = (TextView) findViewById(R.id.nameText);
        nameEnText = (TextView) findViewById(R.id.nameEnText);
        endTimeText = (TextView) findViewById(R.id.endTimeText);
        typeText = (TextView) findViewById(R.id.typeText);
        originOwnerText = (TextView) findViewById(R.id.originOwnerText);
        newOwnerText = (TextView) findViewById(R.id.newOwnerText);
        paymentText = (TextView) findViewById(R.id.paymentText);
        // Forced visible here whatever the layout declares, since this screen always shows a
        // payment row.
        paymentText.setVisibility(View.VISIBLE);
        dogInfoText = (TextView) findViewById(R.id.dogInfoText);
        remarkText = (TextView) findViewById(R.id.remarkText);
        ownerPhoneText = (TextView) findViewById(R.id.ownerPhoneText);
        shopCartLayout = (RelativeLayout) findViewById(R.id.shopCartLayout);
        cartCountText = (TextView) findViewById(R.id.cartCountText);
        submitButton = (Button) findViewById(R.id.submitButton);
    }

    private void initView() {
        titleBar.hideLeftButton();
        titleBar.setRightTextColor(getResources().getColor(R.color.red_new));
        titleBar.setRightTextBackground(R.drawable.bg_item_red_circle_solid);
        titleBar.setRightText("关闭");
        titleBar.setCenterText(getString(R.string.kennel_guanfang));
    }

    private void initData() {
        // Each row is a string resource with a format argument; the bean value is substituted into
        // it, not shown alone.
        nameText.setText(getResources().getString(R.string.kennel_ch_name_en_s, kennelOwner.getName()));
        nameEnText.setText(getResources().getString(R.string.kennel_ch_name_en, kennelOwner.getNameEn()));
        endTimeText.setText(getResources().getString(R.string.end_time_s, kennelOwner.getEndTime()));
        typeText.setText(getResources().getString(R.string.kennel_type_change, kennelOwner.getType()));
        originOwnerText.setText(getResources().getString(R.string.kennel_origin_owner_, kennelOwner.getOriginOwnerMemberName()));
        newOwnerText.setText(getResources().getString(R.string.kennel_new_owner_, kennelOwner.getNewOwnerMemberName()));
        // The amount goes through CommonUtils.formatToTwoDecimals and gets the 元 suffix before
        // being placed into the resource string.
        paymentText.setText(getResources().getString(R.string.kennel_change_payment, CommonUtils.formatToTwoDecimals(kennelOwner.getPaymentMoney()) + "元"));

        // 显示购物车数量
        ApiWrapper.getShopCartList(this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            // Failures are ignored, so the badge keeps whatever visibility the layout gives it.
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<PersonalShopCartModel>> bean) {}

            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> bean) {
                // The badge shows the number of entries in the returned list, so a list of three
                // models shows "3". A null or empty list hides the badge with INVISIBLE, which
                // keeps its layout space.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    cartCountText.setVisibility(View.VISIBLE);
                    String count = bean.getData().size() + "";
                    cartCountText.setText(count);
                } else {
                    cartCountText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void initListener() {
        // Both the submit button and the cart layout hand this activity to DebouncedClickListener
        // with the value 1000, so onClick below tells them apart by view id.
        submitButton.setOnClickListener(new DebouncedClickListener(this, 1000));
        shopCartLayout.setOnClickListener(new DebouncedClickListener(this, 1000));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {}

            @Override
            public void onRightButtonClick() {
                // The dialog is built on the first tap and reused afterwards, so the listener is
                // created only once.
                if (confirmDialog == null) {
                    confirmDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onCancel() {
                            confirmDialog.cancel();
                        }

                        @Override
                        public void onConfirm() {
                            // Confirming opens MainActivity with the apply type. This activity
                            // does not call finish here.
                            Intent intent = new Intent(KennelChangeApplyConfimInfoActivity.this, MainActivity.class);
                            intent.putExtra("type", applyType);
                            startActivity(intent);
                        }
                    });
                }
                // Title and button labels are set again every time the dialog is shown.
                confirmDialog.displayDialog();
                confirmDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                confirmDialog.setLabels("取消", "确认");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The order screen gets the owner's shopId and the same applyType used by the close
            // path.
            case R.id.submitButton:
                // 订单信息
                OrderInformationActivity.start(mContext, false, kennelOwner.getShopId(), applyType);
                break;
            case R.id.shopCartLayout:
                // 购物车
                Intent toCart = new Intent(mContext, PersonalShopCartActivity.class);
                // Passes the same shopId as the order path, so both screens work on one shop.
                toCart.putExtra("shopId", kennelOwner.getShopId());
                startActivity(toCart);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the system never finishes the activity from
            // it. Every other key falls through to the default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
