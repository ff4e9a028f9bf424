/*
 * Shows one event rules page in a WebView, picking its URL from AppConfig constants based on the
 * activity type, show category and tab position passed in the intent. onCreate reads those extras,
 * then initView, initData and bindListeners run in that order. initData sets pageUrl, loads it,
 * and makes the title bar show the page's title once loading ends.
 */
package com.za.app.cab.business.groom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.fragment.GroomAndTrainStandardFragment;
import com.za.app.cab.session.AppConfig;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class GroomAndTrainStandardContentActivity extends SwipeBackActivity {

    private String activityType;
    private String showCategory;

    private TitleBar2ButtonsView titleBar;
    private WebView webView;

    private String pageUrl;
    /**
     * position comes from the "position" extra with a default of -1; no case matches -1, so
     * pageUrl stays null when the extra is missing.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_activity_groom_train_standard_content);
        activityType = getIntent().getStringExtra(GroomAndTrainStandardFragment.EXTRA_TYPE);
        position = getIntent().getIntExtra("position", -1);
        showCategory = getIntent().getStringExtra("showCategory");

        initView();
        initData();
        bindListeners();
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.tv_title_bar);
        webView = (WebView) findViewById(R.id.wv_standard);
    }

    private void initData() {
        // JavaScript is turned on before any page is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        // Groom pages split by category: "4" uses the nurse set with positions 0 to 3, and any
        // other category uses positions 0 to 4. Trainer and train use 0 to 2, partnerTrainer only
        // 0, and the final branch 0 to 1. A position outside its range leaves pageUrl null.
        if ("groom".equals(activityType)) {
            if (TextUtils.equals("4", showCategory)) {
                switch (position) {
                    case 0:
                        pageUrl = AppConfig.GROOM_NURSE_FIRST_URL;
                        break;
                    case 1:
                        pageUrl = AppConfig.GROOM_NURSE_SECOND_URL;
                        break;
                    case 2:
                        pageUrl = AppConfig.GROOM_NURSE_THIRD_URL;
                        break;
                    case 3:
                        pageUrl = AppConfig.GROOM_NURSE_FOURTH_URL;
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        pageUrl = AppConfig.GROOM_FIRST_URL;
                        break;
                    case 1:
                        pageUrl = AppConfig.GROOM_SECOND_URL;
                        break;
                    case 2:
                        pageUrl = AppConfig.GROOM_THIRD_URL;
                        break;
                    case 3:
                        pageUrl = AppConfig.GROOM_FOURTH_URL;
                        break;
                    case 4:
                        pageUrl = AppConfig.GROOM_FIFTH_URL;
                        break;
                }
            }
        } else if ("trainer".equals(activityType)) {
            switch (position) {
                case 0:
                    pageUrl = AppConfig.TRAINER_FIRST_URL;
                    break;
                case 1:
                    // Position 1 maps to the same COMMON_SECOND_URL for trainer, train and the
                    // final branch.
                    pageUrl = AppConfig.COMMON_SECOND_URL;
                    break;
                case 2:
                    pageUrl = AppConfig.TRAINER_THIRD_URL;
                    break;
            }
        } else if ("train".equals(activityType)) {
            switch (position) {
                case 0:
                    pageUrl = AppConfig.TRAIN_FIRST_URL;
                    break;
                case 1:
                    pageUrl = AppConfig.COMMON_SECOND_URL;
                    break;
                case 2:
                    pageUrl = AppConfig.TRAIN_THIRD_URL;
                    break;
            }
        } else if ("partnerTrainer".equals(activityType)) {
            if(position == 0) {
                pageUrl = AppConfig.PARTNER_TRAINER_FIRST_URL;
            }
        } else {
            switch (position) {
                case 0:
                    pageUrl = AppConfig.EXAMINER_FIRST_URL;
                    break;
                case 1:
                    pageUrl = AppConfig.COMMON_SECOND_URL;
                    break;
            }
        }

        webView.loadUrl(pageUrl);
        VdsAgent.loadUrl(webView, pageUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the loaded page has an empty title, a fixed label is shown instead.
                titleBar.setCenterText(!TextUtils.isEmpty(view.getTitle()) ? view.getTitle() : "活动规范");
            }
        });
    }

    private void bindListeners() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // The left button only finishes the screen and sets no result.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }
}
