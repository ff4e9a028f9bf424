/*
 * Displays the CKU membership agreement from its layout, with the agreement title in the title bar
 * and a left button that closes the screen.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;

import com.za.app.cab.R;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * The CKU membership agreement, opened from the payment step.
 */
public class PersonalCKUMemberAgreementActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agreement content comes entirely from this layout; nothing is loaded at runtime.
        setContentView(R.layout.activity_personal_cku_member_agreement);
        TitleBar2ButtonsView titleBar = findViewById(R.id.cku_member_agreement_title_bar);
        titleBar.setCenterText(getString(R.string.pay_cku_member_agreement_title));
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
