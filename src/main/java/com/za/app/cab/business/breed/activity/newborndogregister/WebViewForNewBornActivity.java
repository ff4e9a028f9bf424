/*
 * Hosts the new-born dog registration web page in a WebView and links it to native screens.
 * onCreate reads the start URL and breed certified code from the Intent, sets up the WebView in
 * initView, wires the title bar, then loads the page. pageUrl tracks each navigation so the left
 * button can tell whether an order exists. The page calls the JsBridge object exposed as "js" to
 * show dialogs, open payment or coupon screens, close, or start nose collection. Results go back
 * to the page by loading javascript: URLs that call resCouponJson and resBiWenId.
 */
package com.za.app.cab.business.breed.activity.newborndogregister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.business.coupon.BuyCouponActivity;
import com.za.app.cab.business.coupon.SelectEnsureCouponActivity;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.ConfirmDialog4;
import com.za.app.cab.ui.dialog.ImageToast;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.app.cab.utils.DeviceInfoUtils;
import com.app.cab.utils.LogUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.widget.statusbar.StatusBarTintManager;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class WebViewForNewBornActivity extends NoseCollectBaseActivity {

    /**
     * Found in onCreate before initView runs; every script sent back to the page goes through this
     * view.
     */
    private WebView webView;
    /**
     * Starts as the "url" extra and is overwritten at each page start, so the left title button
     * always inspects the latest navigation; onLeftButtonClick calls contains on it, so it must be
     * non-null by then.
     */
    private String pageUrl;
    private TitleBar2ButtonsView titleBar;
    /**
     * Both dialogs are built on the first bridge call that needs them and then reused.
     */
    private ConfirmDialog buyCouponDialog = null;
    private MessageDialog tipsDialog = null;

    /**
     * Sent as the "type" extra to the payment screen; nothing in this class reassigns it.
     */
    private String bornType = "newBorn";
    /**
     * Read from the "dogBreedCertifiedCode" extra and used only as the business id of the nose
     * check-in request.
     */
    private String breedCertifiedCode;

    /**
     * Needs titleBar and webView already assigned, which is why onCreate calls it only after
     * findViewById.
     */
    private void initView() {
        StatusBarTintManager tintHelper = new StatusBarTintManager(this);
        tintHelper.setStatusBarTintEnabled(true);
        tintHelper.setStatusBarTintColor(getResources().getColor(R.color.color_4a4a4a));
        titleBar.showRightButton();
        titleBar.setRightImage(getResources().getDrawable(R.drawable.bar_btn_zn));
        // fromHtml renders the right-button label underlined and split over two lines by the br
        // tag.
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript must be on both for page scripts to reach the "js" bridge and for the
        // javascript: URLs built in this class to run.
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes each load fetch from the network rather than the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page scripts see this object as window.js; only its @JavascriptInterface methods are
        // callable from the page.
        webView.addJavascriptInterface(new JsBridge(), "js");
        // The alert, confirm and prompt overrides defer to the default behaviour;
        // onProgressChanged wraps the default call between VdsAgent start and end hooks.
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        // VdsAgent is handed the same client instance that the WebView uses.
        VdsAgent.setWebChromeClient(webView, chromeClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The center title follows the loaded document's title after every finished load.
                titleBar.setCenterText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recording the URL at page start means pageUrl already holds the new address
                // while the page is still loading.
                pageUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Clears the title so a failed load does not keep showing the previous page's
                // title.
                titleBar.setCenterText("");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                LogUtils.log("webview_url", url);
                return true;
            }

        });

    }

    /**
     * Request code 102 is the one selectCoupons uses for the coupon picker; only result code 103
     * with data forwards the picked coupons to the page's resCouponJson function as a
     * single-quoted string argument.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择优惠券
        if (requestCode == 102 && resultCode == 103) {
            if (data != null) {
                final String optimalCouponsJson = data.getStringExtra("optimalCouponsJson");
                // Posted to the UI thread because WebView calls must run there.
                runOnUiThread(() -> {
                    String script = "javascript:resCouponJson('" + optimalCouponsJson + "')";
                    webView.loadUrl(script);
                    VdsAgent.loadUrl(webView, script);
                });
            }
        }
    }

    /**
     * Order matters: extras are read and views found before initView dereferences them, and the
     * page loads last, after the title bar listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_newborn);

        breedCertifiedCode = getIntent().getStringExtra("dogBreedCertifiedCode");
        pageUrl = getIntent().getStringExtra("url");
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);

        initView();

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // A URL carrying an orderId query parameter means an order already exists, so
                // leaving asks whether to delete it instead of just finishing; for example a URL
                // ending in "?orderId=42" gives orderId "42".
                if (pageUrl.contains("orderId=")) {
                    final String orderId = Uri.parse(pageUrl).getQueryParameter("orderId");
                    ConfirmDialog4 confirmDialog4 = new ConfirmDialog4(mContext, R.style.ConfirmDialogStyle, new ConfirmDialog4.ConfirmCallback() {
                        // onCancel deletes the order through cancelOrder; onConfirm does nothing,
                        // so the user stays on the page.
                        @Override
                        public void onCancel() {
                            cancelOrder(orderId);
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                    confirmDialog4.show();
                    VdsAgent.showDialog(confirmDialog4);
                    confirmDialog4.setButtonTexts("继续支付", "删除订单");
                    confirmDialog4.setTitleAndContent("撤销办理", "是否要取消并删除当前订单");
                } else {
                    finish();
                }
            }

            @Override
            public void onRightButtonClick() {
                // Opens the registration notice page, whose URL comes from UrlMapper under
                // "NEW_BORN_REG_URL", in a separate WebViewActivity with mode 2; this activity
                // stays underneath.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlMapper.getUrl("NEW_BORN_REG_URL"));
                intent.putExtra("mode", 2);
                mContext.startActivity(intent);
            }
        });

        loadPageUrl();
    }

    /**
     * Shows loading, then calls the delete-order API; both callbacks hide loading first. Success
     * shows an image toast, sets result code 20 for the caller and finishes; failure shows the
     * server message and leaves the user on the page.
     */
    private void cancelOrder(String orderId) {
        _uiObject.showLoading();
        ApiWrapper.deleteBusinessOrder(mContext, orderId)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        ImageToast imageToast = ImageToast.getInstance();
                        imageToast.setMessage("订单已取消");
                        imageToast.show();
                        setResult(20);
                        finish();
                    }
                });
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the UI thread, so the
     * methods that touch dialogs re-post themselves to the UI thread before doing any view work.
     */
    private class JsBridge {

        @JavascriptInterface
        public void goBuyCouponsDialog() {
            // The "sell_coupon_switch" preference defaults to false, so the dialog never appears
            // unless that flag has been stored as true.
            boolean isOpenSellCoupon = PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false);
            if (!isOpenSellCoupon) {
                return;
            }
            // Off the main looper the method re-runs itself on the UI thread and returns; the
            // second run passes this check and reads the switch again.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(this::goBuyCouponsDialog);
                return;
            }
            // The dialog is created once, shown only when not already showing so repeated calls
            // never stack it, and its content and listener are reapplied on each call.
            if (buyCouponDialog == null) {
                buyCouponDialog = new ConfirmDialog(WebViewForNewBornActivity.this);
            }
            if (!buyCouponDialog.isShowing()) {
                buyCouponDialog.show();
                VdsAgent.showDialog(buyCouponDialog);
            }
            buyCouponDialog.setContent("跳转提示", "前往购券，将中断当前业务办理流程，购买后可重新开始办理。", "*新生犬登记卡优惠券最高可省300元");
            buyCouponDialog.setMessageGravity(Gravity.LEFT);
            buyCouponDialog.setTipGravity(Gravity.LEFT);
            buyCouponDialog.setTitleTypeface(null, Typeface.BOLD);
            buyCouponDialog.setButtonText("取消", "确认");
            // Confirm starts the coupon purchase screen without finishing this activity; cancel
            // does nothing.
            buyCouponDialog.setListener(new DialogActionListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mContext, BuyCouponActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @JavascriptInterface
        public void androidClose() {
            finish();
        }

        @JavascriptInterface
        public void payFromNewDogCard(String orderId, String price, String showOrderId) {
            Intent intent = new Intent(mContext, NewPayInformationActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("price", price);
            intent.putExtra("showOrderId", showOrderId);
            intent.putExtra("type", bornType);
            startActivity(intent);
        }

        @JavascriptInterface
        public void selectCoupons(String userCouponNum, String optimalCouponsJson) {
            Intent intent = new Intent(mContext, SelectEnsureCouponActivity.class);
            intent.putExtra("userCouponNum", userCouponNum);
            intent.putExtra("optimalCouponsJson", optimalCouponsJson);
            intent.putExtra("formCouponType", "registrationCard");
            startActivityForResult(intent, 102);
        }

        @JavascriptInterface
        public void showUseTipsDialog() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(this::showUseTipsDialog);
                return;
            }
            if (tipsDialog == null) {
                tipsDialog = new MessageDialog(mContext, R.style.MessageDialogStyle,
                        "知道了", R.string.new_born_coupon_use_tips,
                        true);
            }
            if (!tipsDialog.isShowing()) {
                tipsDialog.show();
                VdsAgent.showDialog(tipsDialog);
            }
            tipsDialog.setTitleText("新生犬登记卡抵扣券使用说明");
            tipsDialog.setTitleTextSize(18.0F);
            tipsDialog.setTitleTypeface(null, Typeface.BOLD);
            tipsDialog.setMessageTextSize(16.0F);
            tipsDialog.setDrawable(mContext.getResources().getDrawable(R.drawable.icon_dialog));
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

        @JavascriptInterface
        public void addNoseId() {
            if (canCollectNose()) {
                submitNoseCheckin();
            }
        }
    }

    /**
     * Called from network callbacks, so the script is posted to the UI thread before the id is
     * passed to the page's resBiWenId function.
     */
    private void sendBiWenId(final String noseId) {
        runOnUiThread(() -> {
            String script = "javascript:resBiWenId('" + noseId + "')";
            webView.loadUrl(script);
            VdsAgent.loadUrl(webView, script);
        });
    }

    // The back key is ignored; the page is left through the title bar's left button.
    @Override
    public void onBackPressed() {
    }

    private void submitNoseCheckin() {
        DogNoseCheckinBean dogNoseCheckinBean = new DogNoseCheckinBean();
        dogNoseCheckinBean.setBizId(breedCertifiedCode);
        dogNoseCheckinBean.setBizType("10");
        dogNoseCheckinBean.setClubFlag(false);
        DeviceBean deviceBean = new DeviceBean();
        // Produces a string of the form
        // "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>".
        deviceBean.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer() + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu());
        deviceBean.setModel(DeviceInfoUtils.getModel());
        deviceBean.setNumber(DeviceInfoUtils.getDeviceNumber());
        deviceBean.setPlatform("Android");
        // Appending "" turns the app version into a String whatever type the utility returns.
        deviceBean.setVersion(DeviceInfoUtils.getAppVersion() + "");
        dogNoseCheckinBean.setDevice(deviceBean);
        ApiWrapper.getDogNoseCheckinUUID(mContext, dogNoseCheckinBean)
                .subscribe(new BaseSubscriber<DogNoseBean>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<DogNoseBean> model) {
                        ToastUtils.showCenter(errorMsg);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                    }

                    @Override
                    public void onSuccess(BaseModel<DogNoseBean> model) {
                        // The server-issued nose id is captured once and reused as noseId in every
                        // result report below.
                        final String mNoseId = model.getData().getNoseId();
                        WebViewForNewBornActivity.this.startNoseCollect(new CollectActivityDelegate.OnCollectResultListener() {

                            @Override
                            public void onCollectActive(boolean isActive) {
                                // Shows the SDK failure toast whatever isActive is, and reports
                                // nothing to the server.
                                ToastUtils.showResString(R.string.all_noseprint_nosesdk_fail);
                                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                            }

                            @Override
                            public void onCollectFail(int failCode, String failMsg) {
                                ToastUtils.showResString(R.string.all_noseprint_fail);
                                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                                // An empty SDK message falls back to the generic failure text;
                                // status "0" is reported with the server nose id used as both
                                // biwenId and noseId.
                                String reason =  TextUtils.isEmpty(failMsg)?getResources().getString(R.string.all_noseprint_fail):failMsg;
                                notifyNoseCollectResult(reason,"0", mNoseId,mNoseId);
                            }

                            @Override
                            public void onCollectRepeat(boolean repeat, String biwenId) {
                                // Status "2" reports the SDK's biwenId, which the page later
                                // receives after the server accepts the report.
                                notifyNoseCollectResult("", "2",biwenId, mNoseId);
                                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                            }

                            @Override
                            public void onCollectSuccess(String biwenId) {
                                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                                // The flag is reset before reporting, unlike the repeat path,
                                // which reports first; both end with the flag false.
                                notifyNoseCollectResult("", "1",biwenId,mNoseId);
                            }

                        }, mNoseId);
                    }
                });

    }

    // Reports the collect result; on success ("1") or repeat ("2") the id is passed to the page.
    private void notifyNoseCollectResult(String reason, final String status, final String biwenId, final String noseId) {
        DogNoseBean dogNoseBean = new DogNoseBean();
        // Reason and biwenId share one field joined by "@": success with biwenId "B7" gives "@B7",
        // failure with reason "timeout" and nose id "N1" gives "timeout@N1".
        dogNoseBean.setCheckinFailReason(reason + "@" + biwenId);
        dogNoseBean.setCheckinStatus(status);
        dogNoseBean.setNoseId(noseId);
        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean)
                .subscribe(new BaseSubscriber<DogNoseBean>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<DogNoseBean> model) {
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<DogNoseBean> model) {
                        // The page hears about the id only after the server accepts the report; a
                        // failed report shows a toast and the page gets nothing.
                        if(TextUtils.equals("1", status) || TextUtils.equals("2", status)){
                            sendBiWenId(biwenId);
                        }
                    }
                });
    }



    /**
     * Called once at the end of onCreate with the Intent's URL; the load is also reported to
     * VdsAgent.
     */
    private void loadPageUrl() {
        webView.loadUrl(pageUrl);
        VdsAgent.loadUrl(webView, pageUrl);
    }
}
