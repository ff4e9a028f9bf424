/*
 * Shows a fixed payment-success screen after a membership renewal. Only when the launching intent
 * sets "hasGiftBag" to true does it replace the info line with the gift bag text. The back button
 * and the finish button both just close the screen.
 */
package com.za.app.cab.business.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Shown after a renewal is paid; says so when the payment brought a gift bag ("hasGiftBag").
 */
public class MemberRenewPaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay_success);
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.breeder_pay_success));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            // The right title button has no action here; only the left one is wired.
            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_pay_result)).setText(getString(R.string.breeder_pay_success));
        // A missing extra counts as false, so tv_pay_info then keeps whatever text the layout
        // gives it.
        if (getIntent().getBooleanExtra("hasGiftBag", false)) {
            ((TextView) findViewById(R.id.tv_pay_info)).setText(getString(R.string.breeder_gift_bag));
        }
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
