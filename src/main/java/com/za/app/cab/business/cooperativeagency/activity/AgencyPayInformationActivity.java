/*
 * Shows the payable amount for an order and pays it by balance, by WeChat, or by the union-pay
 * radio, which builds an AliPayTask. Success is reported in a dialog. onCreate binds the views,
 * sets the listeners, then initData reads the order id, price, tag and type sent by the order
 * screen. The pay button builds a PayHandler for the checked radio and calls pay(), and each
 * handler's success callback opens the shared success dialog. Closing the screen and confirming
 * the dialog both go to AgencyMainActivity when there is no tag, or otherwise return result 500 to
 * the caller; the back key is consumed.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.PayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.app.cab.listener.OnConfirmListener;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.ui.dialog.CommonDialog;
import com.app.cab.utils.CommonUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 支付信息Activity
 */
public class AgencyPayInformationActivity extends BaseActivity {

    /**
     * 标题栏
     */
    private TitleBar2ButtonsView titleBar;

    /**
     * 余额支付单选按钮
     */
    private RadioButton balancePayRadio;

    /**
     * 微信支付单选按钮
     */
    private RadioButton wechatPayRadio;

    /**
     * 银联支付单选按钮
     */
    private RadioButton unionPayRadio;

    /**
     * 支付按钮
     */
    private TextView payButton;

    /**
     * 支付单id
     */
    private String orderId;

    /**
     * 支付金额展示控件
     */
    private TextView totalPriceText;

    /**
     * 订单金额
     */
    private double orderPrice;

    /**
     * 开单入口
     */
    private String tag;

    /**
     * 开单类型
     */
    private String type;

    /**
     * 隐藏文本1
     */
    private TextView hiddenText1;

    /**
     * 隐藏文本2
     */
    private TextView hiddenText2;

    /**
     * 支付助手
     */
    private PayHandler payHelper;

    /**
     * 支付成功对话框
     */
    private CommonDialog successDialog;

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // A missing price reads as 0 and is shown as 0.
        orderPrice = intent.getDoubleExtra("orderPrice", 0);
        tag = intent.getStringExtra("tag");
        type = intent.getStringExtra("type");
        // With "businessTable" equal to "show_apply", the WeChat and union-pay radios and the two
        // extra texts become INVISIBLE. They keep their space in the layout but can no longer be
        // tapped, which leaves only balance pay to choose.
        if ("show_apply".equals(intent.getStringExtra("businessTable"))) {
            wechatPayRadio.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(wechatPayRadio, View.INVISIBLE);
            unionPayRadio.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(unionPayRadio, View.INVISIBLE);
            hiddenText1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(hiddenText1, View.INVISIBLE);
            hiddenText2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(hiddenText2, View.INVISIBLE);
        }
        // 设置标题
        titleBar.setCenterText("支付方式");
        titleBar.refresh();
        // 设置实际支付金额
        totalPriceText.setText(CommonUtils
                .formatToTwoDecimals(
                        String.valueOf(orderPrice)) + getString(R.string.format_price));
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // 设置标题监听
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {
                // An empty or null tag, which is what AgencyOrderInformationActivity.start leaves,
                // opens AgencyMainActivity with the type and does not finish this screen. Any
                // other tag returns result 500 to the caller and closes this screen.
                if (TextUtils.isEmpty(tag)) {
                    // 非购物下单，返回首页
                    Intent intent = new Intent(AgencyPayInformationActivity.this,
                            AgencyMainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    // 来自订单界面，返回订单界面
                    setResult(500);
                    finish();
                }
            }

            // The left button does nothing. Since onKeyDown also swallows back, the close button
            // and the success dialog are the only ways out.
            @Override
            public void onLeftButtonClick() {
            }
        });
        // 显示右边按钮，且名称为'关闭'
        titleBar.showRightButton();
        titleBar.setRightText("关闭");
        // 右边按钮样式
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setRightTextBackground(R.mipmap.icon_close);

        // 支付按钮点击
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The first checked radio wins, in the order balance, WeChat, union pay. That
                // branch replaces payHelper with a new handler for the current orderId before
                // pay() is called.
                if (balancePayRadio.isChecked()) {
                    // 余额支付
                    payByBalance();
                } else if (wechatPayRadio.isChecked()) {
                    // 微信支付
                    payByWechat();
                } else if (unionPayRadio.isChecked()) {
                    // 银联支付
                    payByUnionPay();
                }
                payHelper.pay();
            }
        });
    }

    /**
     * 显示支付成功对话框
     */
    private void showPaySuccessDialog() {
        // The dialog is created once and reused. Its title, icon and listener are set again after
        // every show().
        if (successDialog == null) {
            successDialog = new CommonDialog(this);
        }
        successDialog.show();
        VdsAgent.showDialog(successDialog);
        successDialog.setTitleText("您的订单已支付成功!");
        successDialog.setCloseIcon(R.mipmap.alert_info);
        successDialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming follows the same routing as the close button, so a paid order leaves
                // this screen the same way a closed one does.
                if (TextUtils.isEmpty(tag)) {
                    // 非购物车订单，返回首页
                    Intent intent = new Intent(AgencyPayInformationActivity.this,
                            AgencyMainActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    // 来自订单界面，返回订单界面
                    setResult(500);
                    finish();
                }
            }
        });
    }

    /**
     * 本页面不允许手机返回
     *
     * @param keyCode 按键code
     * @param event   按键事件
     * @return 返回结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns true and is consumed. All other keys fall through to the default
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agency_activity_pay_information);
        // 绑定控件
        bindViews();
        // 绑定监听器
        bindListeners();
        // 初始化数据
        initData();
    }

    /**
     * 使用银联支付
     */
    private void payByUnionPay() {
        // The union-pay option is handled by AliPayTask with the shared loading object. Its
        // failure callback is empty, so a failed payment shows nothing from this screen.
        payHelper = new AliPayTask(mContext, orderId, _uiObject, new AliPayTask.AliPayCallback() {
            @Override
            public void onSuccess() {
                showPaySuccessDialog();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 微信支付
     */
    private void payByWechat() {
        payHelper = new WechatPayHandler(mContext, orderId, new ShareCallback() {
            @Override
            public void onSuccess(BaseResp resp) {
                showPaySuccessDialog();
            }

            @Override
            public void onError(int state) {
                // A WeChat error only hides the loading indicator, and the user stays on this
                // screen to try again.
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * 余额支付
     */
    private void payByBalance() {
        // The balance handler takes this activity and reports only success, which opens the
        // dialog.
        payHelper = new BalancePayHandler(this, orderId,
                new BalancePayHandler.BalancePaymentCallback() {
                    @Override
                    public void onSuccess() {
                        showPaySuccessDialog();
                    }
                });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Each cast expects the layout to hold a view of this id and type, or it throws
        // ClassCastException during onCreate.
        hiddenText2 = (TextView) findViewById(R.id.tv_hidden_text_2);
        hiddenText1 = (TextView) findViewById(R.id.tv_hidden_text_1);
        payButton = (TextView) findViewById(R.id.tv_pay_submit_btn);
        unionPayRadio = (RadioButton) findViewById(R.id.rb_union_pay_radio);
        wechatPayRadio = (RadioButton) findViewById(R.id.rb_wechat_pay_radio);
        balancePayRadio = (RadioButton) findViewById(R.id.rb_balance_pay_radio);
        totalPriceText = (TextView) findViewById(R.id.tv_pay_total_price);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.tvtv_pay_title_bar);
    }
}
