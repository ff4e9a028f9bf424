/*
 * Shows an order's id and amount, loads the user's balance, and lets the user pay by balance,
 * WeChat or Alipay. The order id, type, price, display id and an entry tag are read from the
 * launching Intent. The three check boxes behave as a single choice through their click listeners.
 * The pay button builds a PayHandler for the chosen method into payTask and then calls pay on it.
 * Each handler's success callback shows a shared result dialog, whose close action depends on the
 * order type and on whether a tag was passed.
 */
package com.za.app.cab.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.advertising.LaunchWXMiniProgramActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.listener.OnConfirmListener;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.PayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalBalanceHomeBean;
import com.za.app.cab.ui.dialog.CommonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.math.BigDecimal;

public class NewPayInformationActivity extends SwipeBackActivity {
    private TitleBar2ButtonsView titleBar;
    private TextView balanceText,orderIdText,priceText;
    private TextView payButton;//立即支付

    /**
     * Replaced on every pay click by the handler for the selected method; pay() is always called
     * on the handler assigned last.
     */
    private PayHandler payTask;
    private String orderId;//订单ID
    /**
     * Order type from the Intent; it chooses the extra success tip and where the success dialog
     * leads.
     */
    private String type;
    private String price;
    /**
     * When empty or absent, closing the success dialog opens MainActivity; otherwise the activity
     * returns result code 500 to its caller and finishes.
     */
    private String tag;
    /**
     * Created lazily by the first successful payment and reused for later ones; dismissed and
     * cleared in onDestroy.
     */
    private CommonDialog resultDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493391);


        // price must be a numeric string, because the WeChat and Alipay paths parse it with new
        // BigDecimal, which throws on anything else.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        // showOrderId is only displayed; orderId is the value passed to every pay handler.
        String showOrderId = getIntent().getStringExtra("showOrderId");

        /**
         * activity入口页面类型
         */
        tag = getIntent().getStringExtra("tag");

        titleBar = findViewById(R.id.titlebar);
        orderIdText = findViewById(R.id.order_text);
        priceText = findViewById(R.id.amount_text);
        balanceText = findViewById(R.id.balance_text);
        payButton = findViewById(R.id.pay_btn);

        CheckBox direct = findViewById(R.id.chk_direct);
        CheckBox alipay = findViewById(R.id.chk_alipay);
        CheckBox wechat = findViewById(R.id.chk_wechat);

        // The order views are filled and listeners bound first; the balance label is filled later,
        // when the asynchronous request returns.
        showOrderInfo(showOrderId, price);

        bindPayOptions(direct, wechat, alipay);

        loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissed here so the dialog does not outlive the activity's window.
        if (resultDialog != null) {
            resultDialog.dismiss();
            resultDialog = null;
        }
    }

    private void payByAlipay() {
        // The loading indicator shown here is hidden in onSuccess.
        _uiObject.showLoading();
        // Only builds the handler; bindPayOptions calls payTask.pay() right after this method
        // returns.
        payTask = new AliPayTask(mContext, orderId, _uiObject, new AliPayTask.AliPayCallback() {
            @Override
            public void onSuccess() {
                _uiObject.hideLoading();
                if (resultDialog == null) {
                    resultDialog = new CommonDialog(mContext);
                }
                resultDialog.show();
                String msg = "您的订单已支付成功!";
                // For example, type "newBorn" appends the stored
                // "pay_success_tips_dog_birth_certificate" text on a new line, and
                // "hybridizationInformation" appends "pay_success_tips_dog_newborn"; any other
                // type shows only the base message.
                if (TextUtils.equals("newBorn", type)) {
                    msg = msg + " \n" + PrefsUtils.getString(mContext, "pay_success_tips_dog_birth_certificate", "");
                } else  if (TextUtils.equals("hybridizationInformation", type)) {
                    msg = msg + " \n" + PrefsUtils.getString(mContext, "pay_success_tips_dog_newborn", "");
                }
                resultDialog.setTitleText(msg);
                resultDialog.setCloseIcon(2131231807);
                // Close action: "QuestionnaireGoods" opens LaunchWXMiniProgramActivity; otherwise
                // an empty tag opens MainActivity with the type extra; otherwise result 500 is set
                // and this page finishes. In the first two cases this page stays in the back
                // stack.
                resultDialog.setListener(() -> {
                    if ("QuestionnaireGoods".equals(type)) {
                        Intent intent = new Intent(mContext, LaunchWXMiniProgramActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.isEmpty(tag)) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        setResult(500);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void payByWeChat() {
        // Builds the same success dialog and close routing as the Alipay path, triggered by the
        // WeChat response callback.
        payTask = new WechatPayHandler(mContext, orderId, new ShareCallback() {
            @Override
            public void onSuccess(BaseResp baseResp) {

                if (resultDialog == null) {
                    resultDialog = new CommonDialog(mContext);
                }
                resultDialog.show();
                String msg = "您的订单已支付成功!";
                if (TextUtils.equals("newBorn", type)) {
                    msg = msg + " \n" + PrefsUtils.getString(mContext, "pay_success_tips_dog_birth_certificate", "");
                } else  if (TextUtils.equals("hybridizationInformation", type)) {
                    msg = msg + " \n" + PrefsUtils.getString(mContext, "pay_success_tips_dog_newborn", "");
                }
                resultDialog.setTitleText(msg);
                resultDialog.setCloseIcon(2131231807);
                resultDialog.setListener(() -> {
                    if ("QuestionnaireGoods".equals(type)) {
                        Intent intent = new Intent(mContext, LaunchWXMiniProgramActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.isEmpty(tag)) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        setResult(500);
                        finish();
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                // On a WeChat error code the only action is hiding the loading indicator; no
                // dialog or message is shown.
                _uiObject.hideLoading();
            }
        });
    }

    private void payDirect() {
        _uiObject.showLoading();
        // Balance payment: the callback defines only onSuccess, which repeats the dialog and
        // routing used by the other two methods.
        payTask = new BalancePayHandler(mContext, orderId, new BalancePayHandler.BalancePaymentCallback() {
            @Override
            public void onSuccess() {
                _uiObject.hideLoading();
                if (resultDialog == null) {
                    resultDialog = new CommonDialog(mContext);
                }
                resultDialog.show();
                String msg = "您的订单已支付成功!";
                if (TextUtils.equals("newBorn", type)) {
                    msg = msg + " \n" + PrefsUtils.getString(mContext, "pay_success_tips_dog_birth_certificate", "");
                } else  if (TextUtils.equals("hybridizationInformation", type)) {
                    msg = msg + " \n" + PrefsUtils.getString(mContext, "pay_success_tips_dog_newborn", "");
                }
                resultDialog.setTitleText(msg);
                resultDialog.setCloseIcon(2131231807);
                resultDialog.setListener(() -> {
                    if ("QuestionnaireGoods".equals(type)) {
                        Intent intent = new Intent(mContext, LaunchWXMiniProgramActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.isEmpty(tag)) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        setResult(500);
                        finish();
                    }
                });
            }
        });
    }

    private void loadBalance() {
        _uiObject.showLoading();
        // On failure the server's error message is shown as a centred toast; on success the
        // balance label is rebuilt.
        ApiWrapper.getBalanceHome(mContext).subscribe(new BaseSubscriber<PersonalBalanceHomeBean>() {
            @Override
            public void onFailure(Throwable e, int errorType, String errorMsg, BaseModel<PersonalBalanceHomeBean> baseBeanModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<PersonalBalanceHomeBean> baseBeanModel) {
                _uiObject.hideLoading();
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(2131099715));
                SpannableString ss = new SpannableString( "余额支付  (余额￥" + CommonUtils.formatToTwoDecimals(baseBeanModel.getData().getMoneyAmount()) + ")");
                // Indices 0 to 4 hold the four label characters and the first space, so the colour
                // runs from the second space through the closing parenthesis, covering the
                // bracketed balance.
                ss.setSpan(span, 5, ss.length(), ss.SPAN_INCLUSIVE_INCLUSIVE);//要改变字体的下标
                balanceText.setText(ss);
            }
        });
    }

    private void bindPayOptions(final CheckBox direct, final CheckBox wechat, final CheckBox alipay) {
        payButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boxes are checked in the order balance, WeChat, Alipay, and the first
                // checked one decides the method.
                if (direct.isChecked()) {
                    payDirect();
                } else if (wechat.isChecked()) {
                    // 检查金额
                    BigDecimal tmPrice = new BigDecimal(price);
                    // compareTo is used because BigDecimal.equals also compares scale: "0" and
                    // "0.00" both count as zero here. The return skips payTask.pay(), so a
                    // zero-priced order cannot go through WeChat or Alipay.
                    if (tmPrice.compareTo(BigDecimal.ZERO) == 0) {
                        // 表示该订单金额为0，建议使用余额支付
                        ToastUtils.showCenter("该订单建议您使用余额支付");
                        return;
                    }
                    payByWeChat();
                } else if (alipay.isChecked()) {
                    // 检查金额
                    BigDecimal tmPrice = new BigDecimal(price);
                    if (tmPrice.compareTo(BigDecimal.ZERO) == 0) {
                        // 表示该订单金额为0，建议使用余额支付
                        ToastUtils.showCenter("该订单建议您使用余额支付");
                        return;
                    }
                    payByAlipay();
                }

                // Calls pay on whichever handler the branch above just assigned.
                payTask.pay();
            }
        }, 1000));

        // Each box's click checks itself and clears the other two, making the group act like radio
        // buttons; no starting choice is set in this code.
        direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                direct.setChecked(true);
                wechat.setChecked(false);
                alipay.setChecked(false);
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                direct.setChecked(false);
                wechat.setChecked(true);
                alipay.setChecked(false);
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                direct.setChecked(false);
                wechat.setChecked(false);
                alipay.setChecked(true);
            }
        });

        // The left title button closes the page; the right button does nothing.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void showOrderInfo(String order, String price) {
        titleBar.setCenterText("订单详情");

        orderIdText.setText(order);
        // The raw price string from the Intent goes through CommonUtils.formatToTwoDecimals and is
        // shown with the 元 suffix.
        priceText.setText(CommonUtils.formatToTwoDecimals(price) + "元");
    }


}
