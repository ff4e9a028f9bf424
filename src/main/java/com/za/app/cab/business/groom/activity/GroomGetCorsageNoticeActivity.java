/*
 * Static notice page for corsage claims: it inflates its layout, sets the title from a string
 * resource, and closes when the title bar's left button is pressed.
 */
package com.za.app.cab.business.groom.activity;

import android.os.Bundle;

import com.za.app.cab.R;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class GroomGetCorsageNoticeActivity extends SwipeBackActivity {

    //标题栏
    private TitleBar2ButtonsView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_get_corsage_notice);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.instructions_for_corsage_applying));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            // The right title button has no action on this page.
            @Override
            public void onRightButtonClick() {

            }
        });
    }
}
