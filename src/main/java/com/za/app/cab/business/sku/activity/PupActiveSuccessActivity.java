/*
 * Shows a fixed success title and picks one of two messages from the "from" extra; the back button
 * and the done button both just close the screen.
 */
package com.za.app.cab.business.sku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Shown after a pup's sale listing or activity has been submitted; "from" tells which form sent
 * it ("InputAndEditPutawayInfoActivity" for a listing).
 */
public class PupActiveSuccessActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pup_active_success);
        TitleBar2ButtonsView titleBar = findViewById(R.id.pup_active_success_title_bar);
        titleBar.setCenterText(getString(R.string.pay_submit_success));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        TextView messageText = findViewById(R.id.tv_pup_active_success_message);
        // Calling equals on the literal means a missing extra yields false rather than an
        // exception. Only the exact string selects pay_putaway_submitted; anything else, null
        // included, shows pay_active_submitted.
        messageText.setText("InputAndEditPutawayInfoActivity".equals(getIntent().getStringExtra("from"))
                ? R.string.pay_putaway_submitted : R.string.pay_active_submitted);
        findViewById(R.id.btn_pup_active_success_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
