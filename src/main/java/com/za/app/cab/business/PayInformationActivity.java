/*
 * Lets the user pay an existing order by Alipay, WeChat or account balance, then shows a gift-bag
 * screen or a success dialog. Order id, price, tag and type come either from a JSON params extra
 * or from separate extras; only the separate-extra path reads businessTable, which can limit the
 * screen to balance payment. Each pay method stores a PayHandler in paymentTask and the click
 * handler then calls pay() on it; every success callback runs the gift-bag check. A member-info
 * request enables and checks the balance option only when the balance covers the price, and the
 * back key is swallowed so the close button is the way out.
 */
package com.za.app.cab.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.PayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.member.activity.MemberRenewPaySuccessActivity;
import com.za.app.cab.listener.OnConfirmListener;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.CommonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.math.BigDecimal;

public class PayInformationActivity extends BaseActivity {

    private RadioButton alipayRadio;

    private RadioButton wechatRadio;

    private RadioButton balanceRadio;

    private TextView priceText;

    private TextView payButton;

    private TextView firstHintText;

    private TextView secondHintText;

    private TextView balanceText;

    private TitleBar2ButtonsView titleBar;

    /**
     * Set in initData before the balance request compares against it; 0 when the plain extra is
     * missing.
     */
    private double orderPrice;

    private String orderId;

    /**
     * Any non-empty value makes both close and dialog confirm return result 500 instead of opening
     * MainActivity.
     */
    private String tag;

    /**
     * Forwarded to MainActivity and the gift-bag screen; the value hybridizationInformationBlood
     * gives result 501 on close and 500 on dialog confirm.
     */
    private String payType;

    /**
     * Created on first success and reused afterwards, so later successes only re-show and re-label
     * it.
     */
    private CommonDialog successDialog;
    /**
     * Stays null on the JSON path; it picks balance-only mode and which preference tip is appended
     * to the success title.
     */
    private String businessTable;

    /**
     * Must run after bindViews, since the balance-only branch hides bound radio buttons and hint
     * texts.
     */
    private void initData() {
        Intent intent = getIntent();
        String params = intent.getStringExtra("params");
        JSONObject json = com.alibaba.fastjson.JSON.parseObject(params);
        // A non-empty params string wins over the separate extras; its keys mirror the extra
        // names.
        if (!TextUtils.isEmpty(params)) {
            orderId = json.getString("orderId");
            orderPrice = json.getDoubleValue("orderPrice");
            tag = json.getString("tag");
            payType = json.getString("type");
        } else {
            orderId = intent.getStringExtra("orderId");
            orderPrice = intent.getDoubleExtra("orderPrice", 0);
            tag = intent.getStringExtra("tag");
            payType = intent.getStringExtra("type");
            businessTable = intent.getStringExtra("businessTable");
            if ("show_apply".equals(businessTable)) { // 只有余额支付
                // INVISIBLE keeps the hidden views' space in the layout, unlike GONE.
                wechatRadio.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(wechatRadio, View.INVISIBLE);
                alipayRadio.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(alipayRadio, View.INVISIBLE);
                firstHintText.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(firstHintText, View.INVISIBLE);
                secondHintText.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(secondHintText, View.INVISIBLE);
            }
        }
        titleBar.setCenterText("支付方式");
        titleBar.refresh();
        // The price is shown as ￥ followed by its two-decimal form.
        priceText.setText("￥" + CommonUtils.formatToTwoDecimals(String.valueOf(orderPrice)));
    }

    /**
     * 显示支付成功弹窗
     */
    private void showPaySuccessDialog() {
        if (successDialog == null) {
            successDialog = new CommonDialog(this);
        }
        successDialog.show();
        VdsAgent.showDialog(successDialog);
        String name = "您的订单已支付成功!";
        // The extra tip comes from preferences keyed by business table; a missing key appends an
        // empty string.
        if (TextUtils.equals("dog_birth_certificate", businessTable)) {
            name += PrefsUtils.getString(mContext, "pay_success_tips_dog_birth_certificate", "");
        } else if (TextUtils.equals("dog_newborn", businessTable)) {
            name += PrefsUtils.getString(mContext, "pay_success_tips_dog_newborn", "");
        }
        successDialog.setTitleText(name);
        successDialog.setCloseIcon(R.drawable.img_dialog_pay_success);
        successDialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Same choice as the close button, except that payType
                // hybridizationInformationBlood gives 500 here rather than 501.
                if (!TextUtils.isEmpty(tag) || TextUtils.equals("hybridizationInformationBlood", payType)) {
                    setResult(500);
                    finish();
                } else {
                    Intent intent1 = new Intent(PayInformationActivity.this, MainActivity.class);
                    intent1.putExtra("type", payType);
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * bindViews, setupListeners, initData, then the balance load: the later steps need bound
     * views, and the balance comparison reads the orderPrice set by initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_information);
        bindViews();
        setupListeners();
        initData();
        loadAccountBalance();
    }

    /**
     * The back key is consumed entirely, so the title bar close button is the way to leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Replaced on each pay click by the chosen handler; the click handler calls pay() right after
     * it is assigned.
     */
    private PayHandler paymentTask;

    /**
     * Only builds the task; the empty failure callback leaves the user on this screen to try
     * again.
     */
    private void payByAlipay() {
        paymentTask = new AliPayTask(mContext, orderId, _uiObject, new AliPayTask.AliPayCallback() {
            @Override
            public void onSuccess() {
                checkGiftBagAndFinish();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * WeChat errors only hide loading; success runs the same gift-bag check as the other methods.
     */
    private void payByWechat() {
        paymentTask = new WechatPayHandler(mContext, orderId, new ShareCallback() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                checkGiftBagAndFinish();
            }

            @Override
            public void onError(int errorCode) {
                _uiObject.hideLoading();
            }
        });

    }

    /**
     * Balance payment passes only a success callback; it receives this activity rather than
     * mContext.
     */
    private void payByBalance() {
        paymentTask = new BalancePayHandler(this, orderId, new BalancePayHandler.BalancePaymentCallback() {
            @Override
            public void onSuccess() {
                checkGiftBagAndFinish();
            }
        });
    }

    private void bindViews() {
        balanceText = findViewById(R.id.tv_hint_balance);
        secondHintText = findViewById(R.id.tv_hint_two);
        firstHintText = findViewById(R.id.tv_hint_one);
        payButton = findViewById(R.id.tv_pay_at_once);
        alipayRadio = findViewById(R.id.rb_alipay);
        wechatRadio = findViewById(R.id.rb_wechat);
        balanceRadio = findViewById(R.id.rb_balance);
        priceText = findViewById(R.id.tv_price);
        titleBar = findViewById(R.id.top_bar);
    }

    /**
     * 查送礼包
     */
    private void checkGiftBagAndFinish() {
        _uiObject.showLoading();
        ApiWrapper.getGiftBagInfo(this, orderId).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseModel<Boolean> response) {
                _uiObject.hideLoading();
                // A true result opens the gift-bag screen and passes that flag on; false shows the
                // plain success dialog.
                if (response.getData()) {
                    Intent intent = new Intent(PayInformationActivity.this, MemberRenewPaySuccessActivity.class);
                    intent.putExtra("type", payType);
                    intent.putExtra("hasGiftBag", response.getData());//  {true 有礼包 false没有}
                    startActivity(intent);
                } else {
                    showPaySuccessDialog();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, BaseModel<Boolean> data) {
                _uiObject.hideLoading();
                // 失败时显示普通弹框
                showPaySuccessDialog();
            }

        });
    }

    private void setupListeners() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {
                // Close: a tag returns 500, else payType hybridizationInformationBlood returns
                // 501, else MainActivity opens with payType and this screen is not finished.
                if (!TextUtils.isEmpty(tag)) {
                    setResult(500);
                    finish();
                } else {
                    if(TextUtils.equals("hybridizationInformationBlood",payType)){
                        setResult(501);
                        finish();
                    }else {
                        Intent intent = new Intent(PayInformationActivity.this, MainActivity.class);
                        intent.putExtra("type", payType);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onLeftButtonClick() {

            }
        });
        titleBar.showRightButton();
        titleBar.setRightText("关闭");
        titleBar.setRightTextColor(getResources().getColor(R.color.grey_333333));
        titleBar.setRightTextBackground(R.drawable.shape_title_bar_right_text_bg);
        // The 1000 passed to DebouncedClickListener is the debounce window around the pay click.
        payButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Balance is checked first and takes no zero-price check; only WeChat and Alipay
                // refuse a zero total.
                if (balanceRadio.isChecked()) {
                    payByBalance();
                } else if (wechatRadio.isChecked()) {
                    // Example: orderPrice 0.0 becomes "0.0", whose BigDecimal compares equal to
                    // ZERO regardless of scale, so the toast shows and no handler is made.
                    String price = String.valueOf(orderPrice);
                    BigDecimal priceBigDecimal = new BigDecimal(price);
                    if (priceBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtils.showCenter("该订单建议您使用余额支付");
                        return;
                    }
                    payByWechat();
                } else if (alipayRadio.isChecked()) {
                    String price = String.valueOf(orderPrice);
                    BigDecimal priceBigDecimal = new BigDecimal(price);
                    if (priceBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtils.showCenter("该订单建议您使用余额支付");
                        return;
                    }
                    payByAlipay();
                } else {
                    ToastUtils.showCenter("请选择支付方式");
                    return;
                }
                // Reached only after one of the three branches assigned paymentTask; the other
                // path returns above.
                paymentTask.pay();
            }
        }, 1000));
    }

    /**
     * Calls the same member endpoint as the order screen, here used only for the account balance.
     */
    private void loadAccountBalance() {
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, BaseModel<MemberAndKennelInformation> data) {
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> data) {
                MemberAndKennelInformation kennelAndMemberInformationBean = data.getData();
                MemberAndKennelInformation.MemberBean member = kennelAndMemberInformationBean.getMember();
                if (member != null) {
                    // Example: balance 30 against price 45.5 compares as less, so the radio is
                    // disabled and unchecked; balance 50 enables and checks it.
                    BigDecimal accountBalance = new BigDecimal(member.getAccountBalance());
                    BigDecimal amount = new BigDecimal(String.valueOf(orderPrice));
                    if (accountBalance.compareTo(amount) == -1) { // 小于
                        String text = "余额支付（剩余￥" + CommonUtils.formatToTwoDecimals(String.valueOf(member.getAccountBalance())) + "）" + "\n余额不足，剩余" + CommonUtils.formatToTwoDecimals(member.getAccountBalance()) + "元";
                        // The spans run from the insufficient-balance sentence to the end of the
                        // text, which is the second line after the newline.
                        int startIndex = text.indexOf("余额不足");
                        int endIndex = text.length();

                        SpannableString ss = new SpannableString(text);
                        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        ss.setSpan(greySpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // With dip set to true the size 14 is in dp, applied to the same range as
                        // the #999999 color.
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
                        ss.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        balanceText.setText(ss);

                        balanceRadio.setEnabled(false);
                        balanceRadio.setChecked(false);
                    } else {
                        balanceText.setText("余额支付（剩余￥" + CommonUtils.formatToTwoDecimals(String.valueOf(member.getAccountBalance())) + "）");
                        balanceRadio.setEnabled(true);
                        balanceRadio.setChecked(true);
                    }
                }
            }
        });
    }

}
