/*
 * Shows the payment failure screen. It displays the payInfo extra from the launching intent, and
 * both the back text and the title bar's left button finish the screen, which returns to the
 * screen that started it.
 */
package com.za.app.cab.business.newpay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * Description : 支付失败界面
 */

public class NewPayProFailedActivity extends BaseActivity implements View.OnClickListener {
    private TextView backButton;
    private TextView infoText;
    private TitleBar2ButtonsView titleBar;
    private String payInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_pro_failed);
        // payInfo is null when the payment screen had no coupon data.
        payInfo = getIntent().getStringExtra("payInfo");
        getIntent().getStringExtra("type");
        bindViews();
        initListener();
        initData();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.text_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        backButton = findViewById(R.id.text_back);
        infoText = findViewById(R.id.text_info);
    }

    private void initData() {
        // A null payInfo leaves the text empty.
        infoText.setText(payInfo);
    }

    private void initListener() {
        // The title is cleared, and only the left button has an action.
        titleBar.setCenterText("");
        backButton.setOnClickListener(this);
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
}
