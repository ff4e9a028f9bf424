/*
 * Turns one cart item into an order and pays it. onCreate reads the cart id, member, total price
 * and source tag from the intent, and shows the name, price and address. The first confirm tap
 * calls submitOrder, whose success stores the new order id and calls pay; later taps go straight
 * to pay with that id. pay picks a handler by the checked radio button, and the success of any
 * handler opens MemberRenewPaySuccessActivity and closes this page.
 */
package com.za.app.cab.business.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.PayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.session.SessionInfo;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.Collections;

/**
 * Pays a member renewal put in the cart by MemberRenewActivity: the cart becomes an order sent to
 * the member's address, the chosen pay method pays it, and a paid order opens the success page.
 */
public class MemberRenewPayActivity extends BaseActivity {

    /**
     * Id of the cart item that MemberRenewActivity created; it is the only cart sent in the order.
     */
    private String shopCartId;
    /**
     * The delivery details for the order and the texts on screen come from this member, so the
     * extra must be present.
     */
    private MemberAndKennelInformation.MemberBean memberInfo;
    /**
     * Null until the order is created; once it is set, confirm taps reuse it instead of making a
     * new order.
     */
    private String orderId;
    private RadioGroup payTypeGroup;
    private PayHandler payHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay);
        shopCartId = getIntent().getStringExtra("shopCartId");
        memberInfo = (MemberAndKennelInformation.MemberBean) getIntent().getSerializableExtra("memberInfo");
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.breeder_member_renew));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_pay_title)).setText(memberInfo.getName());
        ((TextView) findViewById(R.id.tv_pay_price)).setText("¥ " + getIntent().getStringExtra("totalPrice"));
        ((TextView) findViewById(R.id.tv_pay_explain)).setText(memberInfo.getProvince() + memberInfo.getCity() + memberInfo.getAddress());
        payTypeGroup = (RadioGroup) findViewById(R.id.rg_pay_type);
        findViewById(R.id.tv_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed submit leaves orderId null, so the next tap tries to create the order
                // again.
                if (orderId == null) {
                    submitOrder();
                } else {
                    pay();
                }
            }
        });
    }

    private void submitOrder() {
        ShopCartToOrderRequestModel request = new ShopCartToOrderRequestModel();
        request.setCarts(Collections.singletonList(shopCartId));
        // The member's safe mobile number is sent as the phone field del; province, city and
        // address are sent as separate fields.
        request.setDel(memberInfo.getSafeMobile());
        request.setPostcode(memberInfo.getPostcode());
        request.setReceiver(memberInfo.getName());
        request.setReceiverAddress(memberInfo.getAddress());
        request.setReceiverProvince(memberInfo.getProvince());
        request.setReceiverCity(memberInfo.getCity());
        // The order is created under the logged-in user's token, taken from the session.
        request.setToken(SessionInfo.global().getUserModel().getToken());
        // The loading indicator covers the request, and both callbacks dismiss it.
        _uiObject.showLoading();
        ApiWrapper.shopCartToOrder(mContext, request).subscribe(new BaseSubscriber<SingleStringModel>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<SingleStringModel> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<SingleStringModel> model) {
                _uiObject.dismissLoading();
                // The single string in the answer is the new order id, and payment starts at once
                // without another tap.
                orderId = model.getData().getString();
                pay();
            }
        });
    }

    private void pay() {
        // Same choice as on the other pay page: Alipay, WeChat, or the balance for anything else,
        // including no selection.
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
        // A failed or cancelled payment leaves the page open with the order id kept, so the next
        // tap pays the same order.
        payHandler.pay();
    }

    private void toPaySuccess() {
        Intent intent = new Intent(this, MemberRenewPaySuccessActivity.class);
        // The source tag is forwarded under the key "type", and no result code is set before
        // closing.
        intent.putExtra("type", getIntent().getStringExtra("from"));
        startActivity(intent);
        finish();
    }
}
