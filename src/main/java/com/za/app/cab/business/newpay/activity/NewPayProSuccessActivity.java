/*
 * Shows the payment success screen and leads back to MainActivity. It reads payInfo, payInfoDesc
 * and type from the launching intent. For "buy_coupon" it shows the coupon name, the delivery note
 * and a purchase status; otherwise it shows a generic payment status. System back, the back text
 * and the title bar's left button all go through returnToMain, which starts MainActivity with the
 * current type and finishes this screen.
 */
package com.za.app.cab.business.newpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class NewPayProSuccessActivity extends BaseActivity implements View.OnClickListener {
    private TextView backButton;
    private TextView orderText;
    private TextView statusText;
    private TextView descText;
    private String payInfo;
    private String payInfoDesc;
    private String payType;
    private TitleBar2ButtonsView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_pro_success);
        payInfo = getIntent().getStringExtra("payInfo");
        payInfoDesc = getIntent().getStringExtra("payInfoDesc");
        payType = getIntent().getStringExtra("type");
        bindViews();
        initListener();
        initData();
    }

    @Override
    public void onBackPressed() {
        // System back sends "buy_coupon_back" whatever the incoming type, while the title button
        // rewrites only "buy_coupon".
        payType = "buy_coupon_back";
        returnToMain();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            //回到首页
            case R.id.text_back:
                // The back text keeps the incoming type, so a coupon purchase reaches MainActivity
                // as "buy_coupon".
                returnToMain();
                break;
            default:
                break;
        }
    }

    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        backButton = findViewById(R.id.text_back);
        orderText = findViewById(R.id.text_info);
        statusText = findViewById(R.id.text_pay_info);
        descText = findViewById(R.id.text_bottom_info);
    }

    private void returnToMain() {
        // Either way MainActivity gets the current value as its "type" extra.
        if (TextUtils.equals("buy_coupon", payType) ||
                TextUtils.equals("buy_coupon_back", payType)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", payType);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", payType);
            startActivity(intent);
        }

        // Finishing removes this screen, so back from MainActivity does not return here.
        finish();
    }

    private void initData() {
        // Runs before any exit rewrites payType, so it sees the value from the intent.
        if ("buy_coupon".equals(payType)) {
            orderText.setText(payInfo);
            descText.setText(payInfoDesc);
            statusText.setText("购买成功");
        } else {
            statusText.setText("支付成功");
        }
    }

    private void initListener() {
        titleBar.setCenterText("");
        backButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Only a coupon purchase is marked as a back exit; other types pass through
                // unchanged.
                if (TextUtils.equals(payType, "buy_coupon")) {
                    payType = "buy_coupon_back";
                }
                returnToMain();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }
}
