/*
 * Runs a checkout screen for coupon purchases. It reads the purchase type and coupon details from
 * the launching intent, shows the price and the user's balance, and lets the user pay by balance,
 * Alipay or WeChat. For a "buy_coupon" purchase it loads the member profile, builds an order
 * request from it and the coupon's cart ids, and submits it. The returned order id fills
 * orderCartIds, which the pay button needs before it does anything. A pay click builds one
 * PayHandler for the chosen method and calls pay() on it, and the handler callbacks open the
 * success or failed screen.
 */
package com.za.app.cab.business.newpay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.PayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.coupon.OrderCouponBean;
import com.za.app.cab.pojo.personal.PersonalBalanceHomeBean;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.pojo.sys.PayType;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 新的支付界面
 */

public class NewPayProActivity extends BaseActivity implements View.OnClickListener {
    private TextView payButton;
    private TextView composeTypeText;
    private TextView composeDescText;
    private TextView amountText;
    private TextView originalPriceText;
    private TextView balanceText;
    private ImageView balanceCheckIcon;
    private ImageView wechatCheckIcon;
    private ImageView alipayCheckIcon;
    private RelativeLayout balanceLayout;
    private RelativeLayout wechatLayout;
    private RelativeLayout alipayLayout;
    private SubTitleBar2ButtonsView titleBar;

    /**
     * Starts as balance payment. initData resets it to balance, and the three method rows switch
     * it while keeping the check icons in step.
     */
    private PayType selectedPayType = PayType.yu;
    /**
     * Built only after the member profile loads, then sent by submitOrder.
     */
    private ShopCartToOrderRequestModel orderRequest = null;
    /**
     * Holds the trimmed order id from submitOrder. While it is null or empty, a pay click returns
     * without paying.
     */
    private String orderCartIds;
    private ConfirmDialog confirmDialog;
    /**
     * Forwarded to the result screens. It is the coupon's compose type, or null when no coupon
     * extra was given.
     */
    private String payInfo;
    /**
     * Fixed notice about where the bought coupons went, shown on the success screen.
     */
    private String payInfoDesc;
    /**
     * Price formatted by formatToInteger. It is parsed as a BigDecimal only when paying by WeChat
     * or Alipay.
     */
    private String priceText;
    /**
     * Value of the "type" extra. "buy_coupon" turns on coupon data, the title and the abandon
     * dialog, and the value is forwarded to both result screens.
     */
    private String payType;
    private OrderCouponBean couponInfo;
    /**
     * Replaced on every pay click by the handler for the chosen method; onClick then calls its
     * pay().
     */
    private PayHandler payHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_pro);
        // Order matters: initData needs the intent values, and views must be bound before
        // listeners and data are set on them.
        parseIntent();
        bindViews();
        initListener();
        initData();
        // The balance is requested separately from the member and order requests that initData may
        // start.
        loadBalance();
    }

    public void parseIntent() {

        payType = getIntent().getStringExtra("type");
        couponInfo = (OrderCouponBean) this.getIntent().getSerializableExtra("OrderCouponInfo");

    }

    @Override
    public void onBackPressed() {
        // System back takes the same exit path as the title bar's left button.
        handleExit();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            //余额支付
            case R.id.layout_balance:
                // Each method row checks its own icon and clears the other two, so one method
                // shows as selected at a time.
                balanceCheckIcon.setImageResource(R.drawable.checked_btn_blue);
                alipayCheckIcon.setImageResource(R.drawable.normal_btn_blue);
                wechatCheckIcon.setImageResource(R.drawable.normal_btn_blue);
                selectedPayType = PayType.yu;
                break;
            //支付宝
            case R.id.layout_alipay:
                balanceCheckIcon.setImageResource(R.drawable.normal_btn_blue);
                alipayCheckIcon.setImageResource(R.drawable.checked_btn_blue);
                wechatCheckIcon.setImageResource(R.drawable.normal_btn_blue);
                selectedPayType = PayType.zfb;
                break;
            //微信支付
            case R.id.layout_wechat:
                balanceCheckIcon.setImageResource(R.drawable.normal_btn_blue);
                alipayCheckIcon.setImageResource(R.drawable.normal_btn_blue);
                wechatCheckIcon.setImageResource(R.drawable.checked_btn_blue);
                selectedPayType = PayType.wx;
                break;
            //支付
            case R.id.text_pay:
                // orderCartIds is set only when order submission succeeds, so until then the click
                // is ignored.
                if (TextUtils.isEmpty(orderCartIds)) {
                    return;
                }
                if (selectedPayType == PayType.yu) {
                    payByBalance();
                } else if (selectedPayType == PayType.wx) {
                    // compareTo ignores scale, so "0" and "0.00" both count as zero. A zero price
                    // is then pointed to balance payment and no handler is built.
                    if (new BigDecimal(priceText).compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtils.showCenter("该订单建议您使用余额支付");
                        return;
                    }
                    payByWechat();
                } else if (selectedPayType == PayType.zfb) {
                    // Same zero-price guard as for WeChat.
                    if (new BigDecimal(priceText).compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtils.showCenter("该订单建议您使用余额支付");
                        return;
                    }
                    payByAlipay();
                }
                // The pay*() methods only show loading and build the handler; the payment itself
                // starts here.
                payHandler.pay();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Coupon fields fill the summary only when the coupon extra was present.
        if (TextUtils.equals(payType, "buy_coupon")) {
            titleBar.setCenterText("优惠券购买");
            if (couponInfo != null) {
                composeTypeText.setText(couponInfo.getComposeType());
                composeDescText.setText(couponInfo.getComposeDesc() + " x " + couponInfo.getNum() + "张");
                amountText.setText(CommonUtils.formatToInteger(couponInfo.getPrice()));
                originalPriceText.setText("¥" + CommonUtils.formatToTwoDecimals(couponInfo.getOriginalPrice()));
                // setFlags replaces all paint flags, so anti-aliasing is set again together with
                // the strike-through.
                originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Starts the member lookup, which leads to order submission and, on success, to
                // orderCartIds.
                loadMemberAndCarts(couponInfo.getCartId());
                // Uses the same integer formatting as the amount label, so the zero check in
                // onClick sees the price as shown.
                priceText = CommonUtils.formatToInteger(couponInfo.getPrice());
            }
            payInfo = couponInfo != null ? couponInfo.getComposeType() : null;
            payInfoDesc = "优惠券已发送至您的账户，可以到我的优惠券中查看!";
        }
        // Resets the selection to balance whatever the purchase type.
        balanceCheckIcon.setImageResource(R.drawable.checked_btn_blue);
        alipayCheckIcon.setImageResource(R.drawable.normal_btn_blue);
        wechatCheckIcon.setImageResource(R.drawable.normal_btn_blue);
        selectedPayType = PayType.yu;
    }

    private void initListener() {
        // The pay button is wrapped in DebouncedClickListener with 1000, while the method rows
        // call onClick directly.
        payButton.setOnClickListener(new DebouncedClickListener(this, 1000));
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                handleExit();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        composeTypeText = findViewById(R.id.text_compose_type);
        composeDescText = findViewById(R.id.text_amount);
        amountText = findViewById(R.id.text_pay_amount);
        originalPriceText = findViewById(R.id.text_original_price);
        balanceText = findViewById(R.id.text_balance);
        balanceCheckIcon = findViewById(R.id.image_balance_checked);
        wechatCheckIcon = findViewById(R.id.image_wechat_checked);
        alipayCheckIcon = findViewById(R.id.image_alipay_checked);
        balanceLayout = findViewById(R.id.layout_balance);
        wechatLayout = findViewById(R.id.layout_wechat);
        alipayLayout = findViewById(R.id.layout_alipay);
        payButton = findViewById(R.id.text_pay);
    }

    private void loadBalance() {
        // The balance is shown in brackets. An empty amount is replaced by "0.00" before
        // formatting, and a failure shows "(0.0)" and the server message.
        ApiWrapper.getBalanceHome(this).subscribe(new BaseSubscriber<PersonalBalanceHomeBean>() {
            @Override
            public void onSuccess(BaseModel<PersonalBalanceHomeBean> model) {
                if (TextUtils.isEmpty(model.getData().getMoneyAmount())) {
                    model.getData().setMoneyAmount("0.00");
                }
                balanceText.setText("(" + CommonUtils.formatToTwoDecimals(model.getData().getMoneyAmount()) + ")");
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<PersonalBalanceHomeBean> model) {
                balanceText.setText("(0.0)");
                ToastUtils.showCenter(message);
            }
        });
    }

    private void handleExit() {
        // A coupon purchase asks before leaving; any other type closes at once.
        if (TextUtils.equals(payType, "buy_coupon")) {
            showAbandonDialog();
        } else {
            finish();
        }
    }

    private void payByBalance() {
        _uiObject.showLoading();
        // The balance handler reports only success, which hides loading and opens the success
        // screen.
        payHandler = new BalancePayHandler(this, orderCartIds, new BalancePayHandler.BalancePaymentCallback() {
            @Override
            public void onSuccess() {
                _uiObject.hideLoading();
                startSuccessActivity();
            }
        });

    }

    private void payByAlipay() {
        _uiObject.showLoading();
        // The Alipay handler reports both outcomes: success opens the success screen, failure
        // opens the failed screen.
        payHandler = new AliPayTask(mContext, orderCartIds, _uiObject, new AliPayTask.AliPayCallback() {
            @Override
            public void onSuccess() {
                _uiObject.hideLoading();
                startSuccessActivity();
            }

            @Override
            public void onFailure() {
                _uiObject.hideLoading();
                startFailedActivity();
            }
        });
    }

    private void payByWechat() {
        _uiObject.showLoading();
        // A WeChat error code leads to the failed screen, and a response to the success screen;
        // loading is hidden in both cases.
        payHandler = new WechatPayHandler(mContext, orderCartIds, new ShareCallback() {

            @Override
            public void onError(int errcode) {
                _uiObject.hideLoading();
                startFailedActivity();
            }

            @Override
            public void onSuccess(BaseResp resp) {
                _uiObject.hideLoading();
                startSuccessActivity();
            }
        });
    }

    private void loadMemberAndCarts(final String cartId) {
        // cartId is a comma-separated list: "12,34" becomes carts ["12", "34"]. Receiver and
        // address fields come from the member profile, and the token comes from the current user.
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                MemberAndKennelInformation.MemberBean member = model.getData().getMember();
                // Without a member nothing is submitted, so orderCartIds stays unset and paying
                // stays blocked.
                if (member != null) {

                    orderRequest = new ShopCartToOrderRequestModel();
                    List<String> ids = Arrays.asList(cartId.split(","));
                    orderRequest.setCarts(ids);
                    orderRequest.setDel(member.getMobile());
                    orderRequest.setPostcode(member.getPostcode());
                    orderRequest.setReceiver(member.getName());
                    orderRequest.setReceiverAddress(member.getStreet());
                    orderRequest.setReceiverArea(member.getArea());
                    orderRequest.setReceiverCity(member.getCity());
                    orderRequest.setReceiverProvince(member.getProvince());
                    orderRequest.setToken(UserManager.getInstance().getUser().getToken());

                    // Submission runs only after the request is fully filled in.
                    submitOrder();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<MemberAndKennelInformation> model) {
                ToastUtils.showCenter(message);
            }
        });
    }

    private void submitOrder() {
        _uiObject.showLoading();
        ApiWrapper.shopCartToOrder(mContext, orderRequest).subscribe(new BaseSubscriber<SingleStringModel>() {
            @Override
            public void onSuccess(BaseModel<SingleStringModel> model) {
                _uiObject.hideLoading();
                // This id is what all three pay handlers receive.
                orderCartIds = model.getData().getString().trim();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<SingleStringModel> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }
        });
    }

    private void showAbandonDialog() {
        // The dialog is created once and reused; its listener is replaced on each call.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                // Cancel tells the user the purchase went to unpaid orders and closes the screen.
                // onConfirm is empty, so the screen stays open.
                ToastUtils.showCenter("当前业务已添加至未支付订单");
                finish();
            }
        });
        // The isShowing check keeps a repeated back press from showing the dialog again.
        // VdsAgent.showDialog receives the same dialog after show.
        if (!confirmDialog.isShowing()) {
            Dialog dialog = confirmDialog;
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
        // Content and button labels are set after show, on every call.
        confirmDialog.setContent("提示", "是否确认放弃购买优惠券？");
        confirmDialog.setButtonText("放弃", "继续支付");
    }

    private void startFailedActivity() {
        // This screen is not finished here, so leaving the failed screen returns to this one with
        // the same order id.
        Intent intent = new Intent(this, NewPayProFailedActivity.class);
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("type", payType);
        startActivity(intent);
    }

    private void startSuccessActivity() {
        Intent intent = new Intent(this, NewPayProSuccessActivity.class);
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("payInfoDesc", payInfoDesc);
        intent.putExtra("type", payType);
        startActivity(intent);
        // Finishing removes the payment screen, so it cannot be returned to after success.
        finish();
    }
}
