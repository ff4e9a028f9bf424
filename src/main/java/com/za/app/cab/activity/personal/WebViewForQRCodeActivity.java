/*
 * Opens the page given in the "url" extra inside this screen, under a title bar whose left button
 * closes it.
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
 * Shows the page a scanned member QR code leads to (the "url" extra).
 */
public class WebViewForQRCodeActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_qrcode);

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getString(R.string.personal1_judge_info));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        WebView webView = findViewById(R.id.webView);
        // JavaScript is turned on for the loaded page, and a plain WebViewClient keeps links the
        // page follows loading in this WebView instead of handing them to an outside browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
