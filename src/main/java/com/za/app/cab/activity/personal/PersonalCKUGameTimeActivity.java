/*
 * Displays a show's schedule page in a WebView, loading the url passed in the "time_url" extra,
 * under a title bar whose left button closes the screen.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.za.app.cab.R;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * A show's schedule: the page at the show's time tab url ("time_url").
 */
public class PersonalCKUGameTimeActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_cku_game_time);
        TitleBar2ButtonsView titleBar = findViewById(R.id.cku_game_time_title_bar);
        titleBar.setCenterText("赛程时间");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        WebView webView = findViewById(R.id.wv_cku_game_time);
        // Setting a plain WebViewClient makes links followed on the page load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("time_url"));
    }
}
