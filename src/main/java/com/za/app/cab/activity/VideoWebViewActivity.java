/*
 * Shows a web page, given by the "url" intent extra, in a WebView with a title bar whose left
 * button goes back. onCreate binds the views, sets the back action, reads the URL, configures the
 * WebView (JavaScript, DOM storage, app cache, zoom, geolocation, no HTTP cache), then loads the
 * page. Each finished page puts its title in the title bar. destroyWebView runs on back press and
 * in onDestroy, and nulls the field so the second call does nothing.
 */
package com.za.app.cab.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.za.app.cab.R;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.widget.statusbar.StatusBarTintManager;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

//播放视频的WebView
public class VideoWebViewActivity extends BaseActivity {
    private TitleBar2ButtonsView titleBar;
    private WebView webView;

    private String url;

    /**
     * Must run before initListener and initView, which use titleBar and webView.
     */
    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.web_view);
    }

    private void loadUrl() {
        webView.loadUrl(url);
    }

    private void initData() {
        url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("from");
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    private void initView() {
        adjustStatusBar();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //窄列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放
        webSettings.setSupportZoom(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //图片设置自适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置html进行中的新窗口触发事件
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no size limit on the app cache, which is kept in a private
        // "appcache" directory. Databases and geolocation data get their own private directories.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCacheDir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String u) {
                super.onPageFinished(view, u);
                // After each page load the title bar shows that page's document title.
                titleBar.setCenterText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String u, Bitmap favicon) {
                super.onPageStarted(view, u, favicon);
                // Stores each started page URL in the url field, replacing the intent value.
                // loadUrl runs only once, from onCreate.
                url = u;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                // Any URL starting with "http" (which includes "https") is loaded in this WebView.
                // Every other scheme, such as tel: or intent:, also returns true and so is neither
                // loaded nor passed on.
                if (u.startsWith("http") || u.startsWith("https")) {
                    view.loadUrl(u);
                    return true;
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    private void destroyWebView() {
        if (webView == null) {
            return;
        }
        // Nulling after destroy is what lets the early return skip the second call when both
        // onBackPressed and onDestroy run.
        webView.destroy();
        webView = null;
    }

    public void adjustStatusBar() {
        StatusBarTintManager manager = new StatusBarTintManager(this);
        manager.setStatusBarTintEnabled(true);
        manager.setStatusBarTintColor(getResources().getColor(R.color.biz_common_app_main_bg_color));
        // Below API 19 the placeholder view keeps its laid-out height.
        View otherView = findViewById(R.id.fake_status_bar);
        // On API 19+ the placeholder collapses to zero height at full width. The tinted
        // status bar then takes its place.
        if (Build.VERSION.SDK_INT >= 19) {
            //隐藏占位的状态栏视图
            otherView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0));
        }
    }

    @Override
    public void onBackPressed() {
        // The WebView is destroyed before the superclass finishes the activity.
        destroyWebView();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_common_activity_video_webview);
        initViews();
        initListener();
        initData();
        initView();
        loadUrl();
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

}
