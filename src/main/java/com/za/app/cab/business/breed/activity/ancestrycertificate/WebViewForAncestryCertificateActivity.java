/*
 * Hosts a web page in a WebView and connects it to native payment, coupon and order screens. The
 * page calls methods on the object registered as "js" to start a payment, open coupon selection,
 * or show dialogs. The coupon chosen on the selection screen returns through onActivityResult and
 * is passed back to the page's resCouponJson function. currentUrl starts as the "url" extra and is
 * replaced each time a page starts loading. The title-bar back button reads it to decide between
 * offering to delete an order and finishing. The hardware back key does nothing.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.business.coupon.BuyCouponActivity;
import com.za.app.cab.business.coupon.SelectEnsureCouponActivity;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.ConfirmDialog4;
import com.za.app.cab.ui.dialog.ImageToast;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.app.cab.utils.LogUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.widget.statusbar.StatusBarTintManager;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class WebViewForAncestryCertificateActivity extends BaseActivity {
    private TitleBar2ButtonsView titleBar;
    private WebView webView;

    /**
     * URL of the most recent page load; the back button inspects it for an orderId query
     * parameter.
     */
    private String currentUrl;
    /**
     * Sent as the "type" extra to the payment screen so that screen can tell which business the
     * order belongs to.
     */
    private String pageType = "ancestryCertificate";

    /**
     * Both dialogs are created on first use and then reused, so repeated calls from the page
     * reconfigure one instance instead of stacking new ones.
     */
    private ConfirmDialog couponDialog = null;
    private MessageDialog tipsDialog = null;

    private void initView() {
        StatusBarTintManager statusBarHelper = new StatusBarTintManager(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setStatusBarTintColor(getResources().getColor(R.color.title_bar_bg));
        titleBar.hideRightButton();
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.rock_title_back_));
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript must be on for the page to reach the "js" bridge added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates or returns private app directories for the cache, databases and
        // geolocation data.
        String appCachePath = getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every load go to the network rather than reuse cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Only the methods of WebJsInterface marked @JavascriptInterface can be called from the
        // page, as window.js.
        webView.addJavascriptInterface(new WebJsInterface(), "js");
        // A fixed 100% text zoom keeps the system font-size setting from rescaling the page text.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title bar shows the loaded document's title, and it is cleared again when an
                // error is received.
                titleBar.setCenterText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated on every page start, including redirects and links followed inside the
                // view.
                currentUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                titleBar.setCenterText("");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                LogUtils.log("zhangsan", url);
                // Returning true stops the WebView from handling the navigation itself; the URL is
                // loaded into this same view instead.
                return true;
            }
        });
    }

    /**
     * The WebView calls these methods on its own background thread, not the main thread, which is
     * why the dialog methods hop to the UI thread first.
     */
    private class WebJsInterface {
        @JavascriptInterface
        public void payFromBloodCard(String orderId, String price, String showOrderId) {
            Intent intent = new Intent(mContext, NewPayInformationActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("price", price);
            intent.putExtra("showOrderId", showOrderId);
            intent.putExtra("type", pageType);
            startActivity(intent);
        }

        // 进入选择优惠券页面
        @JavascriptInterface
        public void selectCoupons(String birthCode, // 产犬证号
                                  String dnaSaveWay, // DNA保存方法
                                  String ecertFlag, // 是否领取电子证书
                                  String isDnaParentsCompare, // 是否亲子鉴定
                                  String memberCode, // 会员编号
                                  String newMember, // 是否为新会员
                                  String userCouponNum, // 用户优惠券张数
                                  String optimalCouponsJson) { // 推荐的优惠券列表
            Intent intent = new Intent(mContext, SelectEnsureCouponActivity.class);
            intent.putExtra("birthCode", birthCode);
            intent.putExtra("dnaSaveWay", dnaSaveWay);
            intent.putExtra("ecertFlag", ecertFlag);
            intent.putExtra("isDnaParentsCompare", isDnaParentsCompare);
            intent.putExtra("memberCode", memberCode);
            intent.putExtra("newMember", newMember);
            intent.putExtra("userCouponNum", userCouponNum);
            intent.putExtra("optimalCouponsJson", optimalCouponsJson);
            intent.putExtra("formCouponType", "studbook");
            // Request code 102 is matched in onActivityResult to deliver the chosen coupons back
            // to the page.
            startActivityForResult(intent, 102);
        }

        // 展示使用说明弹框
        @JavascriptInterface
        public void showUseTipsDialog() {
            // Dialogs must be shown on the main thread, so a call from the bridge thread re-posts
            // itself there and returns.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(this::showUseTipsDialog);
                return;
            }
            if (tipsDialog == null) {
                tipsDialog = new MessageDialog(mContext, R.style.dialog, "知道了", R.string.dialog_message, true);
            }
            // Shown only when not already visible; the title, text and image below are reapplied
            // on every call.
            if (!tipsDialog.isShowing()) {
                tipsDialog.show();
                VdsAgent.showDialog(tipsDialog);
            }
            tipsDialog.setTitleText("血统证书抵扣券使用说明");
            tipsDialog.setTitleTextSize(18.0F);
            tipsDialog.setTitleTypeface(null, Typeface.BOLD);
            tipsDialog.setMessageTextSize(16.0F);
            tipsDialog.setDrawable(mContext.getResources().getDrawable(R.drawable.blood_app_img));
            tipsDialog.setMessageTypeface(null, Typeface.BOLD);
            tipsDialog.setListener(new DialogActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            });
        }

        // 弹框跳转优惠券购买页
        @JavascriptInterface
        public void goBuyCouponsDialog() {

            // The preference is read before the thread hop. When the switch is off or was never
            // stored, it defaults to false and nothing is shown.
            if (!PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false)) {
                return;
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(this::goBuyCouponsDialog);
                return;
            }

            if (couponDialog == null) {
                couponDialog = new ConfirmDialog(WebViewForAncestryCertificateActivity.this);
            }
            if (!couponDialog.isShowing()) {
                couponDialog.show();
                VdsAgent.showDialog(couponDialog);
            }
            couponDialog.show();
            VdsAgent.showDialog(couponDialog);
            couponDialog.setContent("跳转提示",
                    "前往购券，将中断当前业务办理流程，购买后可重新开始办理。",
                    "*血统证书优惠券最高可省800元");
            couponDialog.setMessageGravity(Gravity.LEFT);
            couponDialog.setTipGravity(Gravity.LEFT);
            couponDialog.setTitleTypeface(null, Typeface.BOLD);
            couponDialog.setButtonText("取消", "确定");
            couponDialog.setListener(new DialogActionListener() {
                @Override
                public void onConfirm() {
                    // Confirming opens the coupon purchase screen on top of this one; this
                    // activity is not finished.
                    Intent buyCouponIntent = new Intent(mContext, BuyCouponActivity.class);
                    startActivity(buyCouponIntent);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 103 for request 102, which comes from selectCoupons, is handled; all
        // other results are ignored.
        if (requestCode == 102 && resultCode == 103) {
            if (data != null) {
                final String optimalCouponsJson = data.getStringExtra("optimalCouponsJson");
                runOnUiThread(() -> {
                    // Builds a javascript: URL that calls the page's resCouponJson with the JSON
                    // as a single-quoted argument. For example, a value of [] produces
                    // javascript:resCouponJson('[]').
                    String jsUrl = "javascript:resCouponJson('" + optimalCouponsJson + "')";
                    webView.loadUrl(jsUrl);
                    VdsAgent.loadUrl(webView, jsUrl);
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Seeds currentUrl so that loadPage, called at the end of onCreate, opens the requested
        // page.
        currentUrl = getIntent().getStringExtra("url");
        titleBar = findViewById(R.id.title_bar2);
        webView = findViewById(R.id.web_view);
        // Must run after both views are found, because it configures titleBar and webView.
        initView();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // When the current page carries an order, the user is asked before leaving. For
                // example, a query of orderId=42&step=2 yields "42" for deleteOrder.
                if (currentUrl.contains("orderId=")) {
                    Uri uri = Uri.parse(currentUrl);
                    String orderId = uri.getQueryParameter("orderId");
                    ConfirmDialog4 dialog4 = new ConfirmDialog4(mContext, R.style.FullHeightDialog, new ConfirmDialog4.ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            // The dialog's cancel callback deletes the order; its confirm callback
                            // does nothing and leaves the user on the page.
                            deleteOrder(orderId);
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                    dialog4.show();
                    VdsAgent.showDialog(dialog4);
                    dialog4.setButtonTexts("继续支付", "删除订单");
                    dialog4.setTitleAndContent("撤销办理", "是否要取消并删除当前订单");
                } else {
                    finish();
                }
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        loadPage();
    }

    private void deleteOrder(String orderId) {
        // The loading indicator stays up until one of the two callbacks hides it.
        _uiObject.showLoading();
        ApiWrapper.deleteBusinessOrder(mContext, orderId).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable t, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                // On failure the server message is shown and the activity stays open.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();

                ImageToast instance = ImageToast.getInstance();
                instance.setMessage("订单已取消");
                instance.show();
                // The activity closes only after the order is deleted successfully.
                finish();
            }
        });
    }

    // The back key is ignored; the page is left through the title bar's back button.
    @Override
    public void onBackPressed() {

    }

    private void loadPage() {
        // The first call opens the page from the "url" extra.
        webView.loadUrl(currentUrl);
        VdsAgent.loadUrl(webView, currentUrl);
    }
}
