/*
 * Shows one order made by the server and pays it. onCreate reads the source tag and the order from
 * the intent, then fills in the title, order number, amount and offer notes. The confirm button
 * calls pay, which builds a handler for the checked radio button and starts it. The success
 * callback of each handler leads to toPaySuccess, which passes the shown amount to the success
 * page, sets RESULT_OK and closes.
 */
package com.za.app.cab.business.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.za.app.cab.business.member.bean.MemberSynchronousResponse;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.PayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Pays the order of a member renewal ("memberRenewal") or of a member/kennel expiry
 * synchronisation ("memberSynchronousResponse"): shows the order the server made, the chosen pay
 * method pays it, and a paid order opens the success page and answers RESULT_OK.
 */
public class MemberRegisterPayActivity extends BaseActivity {

    /**
     * Must be passed as the "memberSynchronousResponse" extra, because every shown field and the
     * paid order id come from it. The amount shows orderAmount in plain digits, or totalPrice when
     * orderAmount is null.
     */
    private MemberSynchronousResponse order;
    /**
     * Source tag. "memberRenewal" picks the renewal title and any other value picks the sync
     * title; the tag is also forwarded to the success page.
     */
    private String from;
    private RadioGroup payTypeGroup;
    /**
     * Holds the handler from the last confirm tap; each tap replaces it with a new one.
     */
    private PayHandler payHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay);
        from = getIntent().getStringExtra("from");
        order = (MemberSynchronousResponse) getIntent().getSerializableExtra("memberSynchronousResponse");
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString("memberRenewal".equals(from) ? R.string.breeder_member_renew : R.string.breeder_member_sync));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_pay_title)).setText(order.getOrderNo());
        ((TextView) findViewById(R.id.tv_pay_price)).setText("¥ " + (order.getOrderAmount() != null ? order.getOrderAmount().toPlainString() : order.getTotalPrice()));
        // Joins the discount and gift notes, adding a line break only when both exist; when
        // neither exists the explain line is empty.
        StringBuilder explain = new StringBuilder();
        if (order.getDiscountExplain() != null) {
            explain.append(order.getDiscountExplain());
        }
        if (order.getGiveExplain() != null) {
            explain.append(explain.length() > 0 ? "\n" : "").append(order.getGiveExplain());
        }
        ((TextView) findViewById(R.id.tv_pay_explain)).setText(explain);
        payTypeGroup = (RadioGroup) findViewById(R.id.rg_pay_type);
        findViewById(R.id.tv_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        String orderId = order.getOrderId();
        // The checked button decides the method: Alipay, WeChat, or the balance for anything else,
        // including no selection (-1).
        int payType = payTypeGroup.getCheckedRadioButtonId();
        if (payType == R.id.rb_pay_alipay) {
            payHandler = new AliPayTask(mContext, orderId, _uiObject, new AliPayTask.AliPayCallback() {
                @Override
                public void onSuccess() {
                    toPaySuccess();
                }

                @Override
                public void onFailure() {
                }
            });
        } else if (payType == R.id.rb_pay_wechat) {
            payHandler = new WechatPayHandler(mContext, orderId, new ShareCallback() {
                @Override
                public void onSuccess(BaseResp resp) {
                    toPaySuccess();
                }

                @Override
                public void onError(int errorCode) {
                }
            });
        } else {
            payHandler = new BalancePayHandler(mContext, orderId, new BalancePayHandler.BalancePaymentCallback() {
                @Override
                public void onSuccess() {
                    toPaySuccess();
                }
            });
        }
        // Starts the payment. The failure and error callbacks do nothing, so the page stays open
        // and the button can be tapped again.
        payHandler.pay();
    }

    private void toPaySuccess() {
        Intent intent = new Intent(this, MemberRegisterPaySuccessActivity.class);
        // payInfo is the price text exactly as shown, for example "¥ 300".
        intent.putExtra("payInfo", ((TextView) findViewById(R.id.tv_pay_price)).getText().toString());
        intent.putExtra("from", from);
        startActivity(intent);
        // RESULT_OK is set before finish so the caller receives it when this page closes.
        setResult(RESULT_OK);
        finish();
    }
}
