/*
 * Hosts a WebView whose title bar, right button and back behaviour are chosen by the integer mode,
 * and sometimes subMode, taken from the launching Intent. Page script reaches native code through
 * JsBridge, registered under the name "js". Through it a page can start payments, WeChat shares,
 * image and file downloads, a video pick, compress and OSS upload, certificate submissions and
 * preference storage. Native code answers the page by loading javascript: URLs. The url field is
 * rewritten on every page start, and handleBack, starKennelClose and the exam dialog read it.
 * Picker callbacks and video paths are held in fields until onActivityResult or the upload chain
 * consumes them.
 */
package com.za.app.cab.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.za.app.cab.R;
import com.za.app.cab.activity.advertising.QuestionnaireGoodsActivity;
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity;
import com.za.app.cab.activity.personal.PersonalMyOrderActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.CertificateReplaceConfimInfoActivity;
import com.za.app.cab.business.breed.activity.DogAuthenticateConfirmInfoActivity;
import com.za.app.cab.business.breed.bean.BirthCertificateBean;
import com.za.app.cab.business.breed.bean.CertificateReplaceApplyBean;
import com.za.app.cab.business.breed.bean.DogAuthenticateModel;
import com.za.app.cab.business.breed.bean.DogBirthCertificateArray;
import com.za.app.cab.business.breed.bean.NewbornDogRegisterApplyBean;
import com.za.app.cab.business.cooperativeagency.bean.SecurityInfoBean;
import com.za.app.cab.business.game.activity.GameLocationActivity;
import com.za.app.cab.business.game.bean.GameBaiDuLocationModel;
import com.za.app.cab.business.newpay.activity.NewPayProFailedActivity;
import com.za.app.cab.business.newpay.activity.NewPayProSuccessActivity;
import com.za.app.cab.listener.OnDialogItemListener;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.media.VideoSelectActivity;
import com.za.app.cab.payment.handler.AliPayTask;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.payment.handler.WechatPayHandler;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.sys.UserLoginType;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ActionSheetDialog2;
import com.za.app.cab.ui.dialog.ActionSheetDialog3;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.za.app.cab.ui.dialog.TwoButtonDialog2;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.CollectSessionUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.FileDownloader;
import com.app.cab.utils.ImageLoader.ImageDownloader;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.OssClientFactory;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.app.cab.utils.videocompress.VideoCompressor;
import com.za.app.cab.wxapi.WeiXinUtils;
import com.za.lib.image.BitmapLoader;
import com.za.lib.ui.kit.BackgroundTask;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.statusbar.StatusBarTintManager;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Long presses on web content go to onLongClick, which offers to save an image only in modes 7 and
 * 8.
 */
public class WebViewActivity extends BaseActivity implements View.OnLongClickListener {

    private TitleBar2ButtonsView titleBar;
    private WebView webView;

    /**
     * Holds the Intent's url extra at first. When isLoadData is true, that extra is the HTML body
     * itself. onPageStarted then overwrites it with each page's address, so readers see the
     * current page rather than the first one.
     */
    private String url;
    /**
     * When true, loadContent treats url as markup for loadDataWithBaseURL instead of an address to
     * fetch.
     */
    private boolean isLoadData;
    private String title;
    /**
     * Mode 0 is the default when the extra is missing. handleBack navigates inside the page only
     * for modes 0, 2, 3, 4, 5 and 10. Modes 9 and 10 hide the title bar, and only modes 7 and 8
     * enable the long-press image menu.
     */
    private int mode;
    /**
     * Read only when mode is 5. Value 1 loads the notice page, 2 loads the certificate exchange
     * page, and any other value loads the newborn registration page.
     */
    private int subMode;
    /**
     * Built on first use in showExamCloseDialog and reused on later calls.
     */
    private TwoButtonDialog examDialog;
    /**
     * Copied into the DogAuthenticateModel that addShopFromDogAuthentiCate submits.
     */
    private String mainShowId;
    private String gameName;
    /**
     * Read in onCreate before the other extras. It is forwarded to OrderInformationActivity once a
     * submission succeeds with inPayBasket set.
     */
    private String type;

    /**
     * Missing int extras become 0 and missing booleans become false. Missing strings stay null,
     * and loadContent later passes url to the WebView unchanged.
     */
    private void initData() {
        url = getIntent().getStringExtra("url");
        isLoadData = getIntent().getBooleanExtra("isLoadData", false);
        title = getIntent().getStringExtra("title");
        mode = getIntent().getIntExtra("mode", 0);
        subMode = getIntent().getIntExtra("subMode", 0    );
        mainShowId = getIntent().getStringExtra("mainShowIdFromDogAuthenticate");
        gameName = getIntent().getStringExtra("gameNameFromDogAuthenticate");
    }

    private void initListener() {
        // The handlers read mode and subMode when clicked, not when registered, so onCreate can
        // call this before initData fills them in.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                handleBack();
            }

            @Override
            public void onRightButtonClick() {
                if (mode == 5) {
                    if (subMode == 1){
                        runOnUiThread(() -> {
                            String noticeUrl = AppConfig.APPLY_NOTICE_URL;
                            webView.loadUrl(noticeUrl);
                            // Every load in this class is mirrored by the same call on VdsAgent,
                            // so keep each pair together when adding or moving a load.
                            VdsAgent.loadUrl(webView, noticeUrl);
                        });
                    }else if (subMode == 2){
                        runOnUiThread(() -> {
                            // The query uses the current user's club type, for example "<exchange
                            // url>?club=<clubType>". getUser() is used directly here with no null
                            // check.
                            String exchangeUrl = UrlMapper.getUrl("CERTIFICATE_EXCHANGE_URL") + "?club=" + UserManager.getInstance().getUser().getClubType();
                            webView.loadUrl(exchangeUrl);
                            VdsAgent.loadUrl(webView, exchangeUrl);
                        });
                    }else {
                        runOnUiThread(() -> {
                            String registerUrl = UrlMapper.getUrl("NEW_BORN_REG_URL");
                            webView.loadUrl(registerUrl);
                            VdsAgent.loadUrl(webView, registerUrl);
                        });
                    }
                } else if (mode == 9 || mode == 10) {
                    // In modes 9 and 10 the action belongs to the page: its shareNotice() script
                    // function is invoked.
                    runOnUiThread(() -> {
                        webView.loadUrl("javascript:shareNotice()");
                        VdsAgent.loadUrl(webView, "javascript:shareNotice()");
                    });
                }else if (mode == 2){
                    // In mode 2, on the beautician exam index page, the button is the one
                    // onPageFinished labels for mock questions and it calls the page's
                    // handleClickMock(). On any other page it closes the activity.
                    if (!TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("cku_beautician_exam/index")){
                        runOnUiThread(() -> {
                            webView.loadUrl("javascript:handleClickMock()");
                            VdsAgent.loadUrl(webView, "javascript:handleClickMock()");
                        });
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
            }
        });

        // onLongClick receives this view back, so it can cast v to WebView.
        webView.setOnLongClickListener(this);
    }

    /**
     * Must run after initData, because the right-button text and the initial title-bar visibility
     * are picked from mode only once here. The page callbacks set up below recompute visibility on
     * every load.
     */
    private void initView() {
        StatusBarTintManager tintHelper = new StatusBarTintManager(this);
        tintHelper.setStatusBarTintEnabled(true);
        tintHelper.setStatusBarTintColor(getResources().getColor(R.color.colorAccent));

        // 标题栏
        titleBar.showLeftButton();
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        // Mode 1 keeps a text label and hides the right icon. Mode 6 leaves the right button as
        // the layout defines it. Any mode not listed clears the text.
        if (mode == 1) {
            titleBar.setRightText(getString(R.string.title_cku_notice));
            titleBar.hideRightButtonIcon();
        } else if (mode == 3) {
            titleBar.setRightText(getString(R.string.title_cku_notice));
            // The second call replaces the text just set, so mode 3 ends with an empty right
            // button.
            titleBar.setRightText("");
        } else if (mode == 5) {
            // Renders an underlined two-line label through Html.fromHtml.
            titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
        } else if (mode == 6){

        }
        else if (mode == 9 || mode == 10) {
            // Hidden here and again in onPageFinished and onReceivedTitle, so no page load can
            // bring it back in modes 9 and 10.
            titleBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleBar, View.GONE);
        } else {
            titleBar.setRightText("");
        }

        // A non-empty Intent title is set now and wins over page titles in both title callbacks,
        // except in modes 1 and 7.
        if (!TextUtils.isEmpty(title))
            titleBar.setCenterText(title);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // WebView设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");       // 默认编码
        webSettings.setAllowContentAccess(true);               // 允许 ContentProvider 访问
        webSettings.setAllowFileAccess(true);                  // 允许访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);     // 禁止 JavaScript 访问其他本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);// 禁止 JavaScript 跨域访问其他本地文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 兼容模式：允许HTTP图片等混合内容，禁止HTTP脚本
        // 支持屏幕缩放
        webSettings.setSupportZoom(true);
        // Pinch zoom works through the built-in controller with the on-screen buttons hidden. The
        // wide viewport with overview mode lays pages out to fit the screen width at first.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(false);          // 应用程序能否打开新窗口
        // 设置允许执行 JavaScript 脚本
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);               // 启用地理定位
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates these private directories under the app's data folder, with an "app_"
        // prefix such as app_appcache.
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND); // 启用插件
        // 设置无缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes JsBridge to page script as the global object js. Only its @JavascriptInterface
        // methods can be called from script.
        webView.addJavascriptInterface(new JsBridge(), "js");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Mode 4 hides the title bar on every page unless the current url field contains
                // one of the two configured markers. The field, not the callback's url parameter,
                // is what gets checked.
                if (mode == 4) {
                    titleBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(titleBar, View.GONE);
                    if (WebViewActivity.this.url.contains(AppConfig.TITLE_VISIBLE_URL) || WebViewActivity.this.url.contains(AppConfig.STARKENNEL_SUB_URL)){
                        titleBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
                    }
                }else {
                    if (mode == 9 || mode == 10){
                        titleBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(titleBar, View.GONE);
                    }else {
                        titleBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
                    }
                }

                if (mode != 1) {
                    if (!TextUtils.isEmpty(title)) {
                        titleBar.setCenterText(title);
                    } else {
                        if (!TextUtils.isEmpty(view.getTitle()) &&
                                !TextUtils.equals(CommonUtils.getAppName(mContext), view.getTitle()) &&
                                !url.contains(view.getTitle())) {
                            titleBar.setCenterText(view.getTitle());
                        }
                    }
                }
                // Mode 7 overrides whatever the block above chose with a fixed schedule title.
                if (mode == 7){
                    titleBar.setCenterText("犬展时间安排表");
                }
                // The right-button label for mode 2 is recomputed per page, matching the exam-page
                // test made by the right-button click handler.
                if (mode == 2){
                    if (!TextUtils.isEmpty(url) && url.contains("cku_beautician_exam/index")){
                        titleBar.setRightText("模拟\n试题");
                    }else {
                        titleBar.setRightText("");
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the field in step with navigation. The parameter shadows the field, hence
                // the qualified name.
                WebViewActivity.this.url = url;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On a load error, mode 0 clears the centre text and mode 4 forces the title bar
                // visible, so its back button, which calls handleBack, can be reached.
                if (mode == 0) {
                    titleBar.setCenterText("");
                } else if (mode == 4) {
                    titleBar.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Alipay schemes are handed to another app through ACTION_VIEW. If no app handles
                // them, startActivity throws, a toast is shown and true is returned. After a
                // successful launch the http test below fails, so true is still returned.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtils.showCenter("未检测到支付宝客户端，请安装后重试");
                        return true;
                    }
                }

                // http and https addresses are loaded in this same WebView. Every URL returns
                // true, so the WebView never handles a navigation on its own.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    VdsAgent.loadUrl(view, url);
                    return true;
                }
                return true;
            }
        });

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Repeats the visibility and title rules of onPageFinished. The two callbacks can
                // arrive in either order, so both must change together or the bar will flip
                // between states.
                if (mode == 4) {
                    titleBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(titleBar, View.GONE);
                    if (WebViewActivity.this.url.contains(AppConfig.TITLE_VISIBLE_URL) || WebViewActivity.this.url.contains(AppConfig.STARKENNEL_SUB_URL)){
                        titleBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
                    }
                }else {
                    if (mode == 9 || mode == 10){
                        titleBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(titleBar, View.GONE);
                    }else {
                        titleBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
                    }
                }

                if (mode != 1) {
                    if (!TextUtils.isEmpty(WebViewActivity.this.title)) {
                        titleBar.setCenterText(WebViewActivity.this.title);
                    } else {
                        // Here the candidate title is the callback parameter and the URL comes
                        // from view.getUrl(). onPageFinished uses the page title and its url
                        // parameter instead.
                        if (!TextUtils.isEmpty(title) &&
                                !TextUtils.equals(CommonUtils.getAppName(mContext), title) &&
                                !view.getUrl().contains(title)) {
                            titleBar.setCenterText(title);
                        }
                    }
                }
                if (mode == 7){
                    titleBar.setCenterText("犬展时间安排表");
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Keeps the callback until onActivityResult or the picker's cancel delivers a
                // result. Because true is returned, the WebView waits for onReceiveValue, even
                // with null, before it will open another chooser. Only the first accepted MIME
                // type is kept.
                uploadCallbackArray = filePathCallback;
                WebViewActivity.this.fileChooserParams = fileChooserParams;
                // 处理文件选装
                acceptType = fileChooserParams.getAcceptTypes()[0];
                // The picker chooses between gallery and camera. Both report back under request
                // code 100.
                showImagePicker();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);

        // 100 means an initial scale of 100 percent.
        webView.setInitialScale(100);
    }

    /**
     * Request codes: 1002 is the login screen started by joinActivity, 100 is the file chooser
     * (gallery, camera, or the settings screen opened after a denied permission), 110 is camera
     * video capture and 120 is VideoSelectActivity.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 16 from the login screen opens QuestionnaireGoodsActivity, the same screen
        // joinActivity opens for a user who is already logged in.
        if (requestCode == 1002 && resultCode == 16){
            startActivity(new Intent(this, QuestionnaireGoodsActivity.class));
        }
        if (requestCode == 100){
            // With no pending callback there is nothing to deliver, as when code 100 returns from
            // the settings screen while no chooser is open.
            if (uploadCallback == null && uploadCallbackArray == null)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback set by onShowFileChooser goes through handleFileChooserResult.
            // The single-Uri callback gets the returned data URI, or null on cancel or when data
            // is missing.
            if (uploadCallbackArray != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            } else {
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(null);
                    uploadCallbackArray = null;
                }
            }
        }
        // One retriever serves both video branches, and the finally block releases it even after
        // an early return.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
        if (requestCode == 110) {
            try {
                if (requestCode == 110 && resultCode == RESULT_OK) {
                    if (data != null) {
                        // The camera writes to the fixed file named in captureVideo's
                        // EXTRA_OUTPUT, so the path is rebuilt rather than read from data. The
                        // else branch below covers a null data Intent and compresses without the
                        // duration check.
                        videoPath = AppConfig.VIDEO_DIR + "video.mp4";
                        if (new File(videoPath).exists()) {
                            mmr.setDataSource(videoPath);
                            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            // The duration is in milliseconds. For example, 20999 passes while
                            // 21000 or more is rejected and clears videoPath. The durationLimit
                            // given to the camera is separate from this check.
                            if (duration >= 21000) {
                                ToastUtils.showCenter("视频时长不能超过20秒,请重新上传");
                                videoPath = "";
                                return;
                            }
                            // The format test runs after the duration test. For code 110 the
                            // rebuilt path always ends in mp4.
                            if (videoPath != null && !videoPath.endsWith("mp4")) {
                                ToastUtils.showCenter("文件格式有误，请选择mp4格式文件！");
                                return;
                            }
                            if (!TextUtils.isEmpty(videoPath)) {
                                // 先压缩后上传
                                compressAndUploadVideo();
                            }
                        }
                    } else {
                        videoPath = AppConfig.VIDEO_DIR + "video.mp4";
                        if (!TextUtils.isEmpty(videoPath)) {
                            // 先压缩后上传
                            compressAndUploadVideo();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the 110 branch, for example parseInt on a missing duration,
                // becomes a toast showing its message.
                ToastUtils.showCenter(e.getMessage());
            }
        } else if (requestCode == 120) {
            if (data == null)
                return;
            // The chosen path comes from VideoSelectActivity's "videoPath" extra and goes through
            // the same duration and format checks as a captured video.
            videoPath = data.getStringExtra("videoPath");
            if (new File(videoPath).exists()){
                mmr.setDataSource(videoPath);
                int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                if (duration >= 21000) {
                    ToastUtils.showCenter("视频时长不能超过20秒,请重新上传");
                    videoPath = "";
                    return;
                }
                if (videoPath != null && !videoPath.endsWith("mp4")) {
                    ToastUtils.showCenter("文件格式有误，请选择mp4格式文件！");
                    return;
                }
                if (!TextUtils.isEmpty(videoPath)) {
                    // 先压缩后上传
                    compressAndUploadVideo();
                }
            }
        }
        } finally {
            try {
                // Failures from release are only logged, so they cannot replace an exception
                // thrown in the try block.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. findViews must come first because everything after uses titleBar and
        // webView, initData must precede initView because initView reads mode, and loadContent
        // comes last so the first page already has the clients and the bridge.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        type = getIntent().getStringExtra("type");
        findViews();
        initListener();
        initData();
        initView();
        loadContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the exam detail page, the back key is handed to the page's handleClickCancel().
        // Elsewhere it walks back through WebView history. With no history it falls through to the
        // default handling, which reaches onBackPressed and handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("cku_beautician_exam_detail")) {
            runOnUiThread(() -> {
                webView.loadUrl("javascript:handleClickCancel()");
                VdsAgent.loadUrl(webView, "javascript:handleClickCancel()");
            });
            return true;
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onLongClick(View v) {
        // For image hits, the extra is the image URL or data URI. Returning false leaves the
        // WebView's own long-press handling in place.
        final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
        if (hitTestResult == null || hitTestResult.getExtra() == null) {
            return false;
        }
        if (mode == 7 || mode == 8){
            showImageMenu(hitTestResult);
        }
        return false;
    }

    private void findViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.tb_title_bar);
        webView = (WebView) findViewById(R.id.wv_web);
    }

    /**
     * Its methods are called on a thread owned by the WebView, not the main thread, which is why
     * several of them post WebView or title-bar work through runOnUiThread.
     */
    class JsBridge {
        /** The page's own data is kept under this prefix, apart from the app's settings. */
        private static final String H5_DATA_PREFIX = "h5_";

        private JsBridge() {
        }

        @JavascriptInterface
        public void H5Finish() {
            finish();
        }

        @JavascriptInterface
        public void starKennelClose() {
            // On an exam page, closing asks for confirmation and reports the exam as closed to the
            // server first. Any other page closes at once.
            if (url.contains(AppConfig.EXAM_URL)){
                showExamCloseDialog();
            }else {
                finish();
            }
        }

        @JavascriptInterface
        public void syncBeauticianExamData(String key, String value) {
            // A read-modify-write of the whole map stored under one preference key. An empty or
            // null value deletes the key: ("q1","B") stores B, then ("q1","") removes q1.
            HashMap<String,String> map = PrefsUtils.getMap(mContext, "cku_beautician_exam");
            if (map == null)
                map = new HashMap<>();

            if (!TextUtils.isEmpty(value))
                map.put(key, value);
            else
                map.remove(key);
            PrefsUtils.putMap(mContext, "cku_beautician_exam", map);
        }

        @JavascriptInterface
        public void H5FinishResult() {
            // RESULT_OK lets the caller tell this exit apart from the back button or H5Finish,
            // which leave the result unset.
            WebViewActivity.this.setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void payUmsWebWXSDK(String sdkparam) {
            UnifyPayRequest request = new UnifyPayRequest();
            // The three Ums payment methods differ only in the channel string sent with the
            // page-supplied payData.
            request.payChannel = "01";
            request.payData = sdkparam;
            com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
        }

        @JavascriptInterface
        public void payUmsWebWX(String sdkparam, String url) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "05";
            request.payData = sdkparam;
            com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
            // Registers the callback that receives the mini-program launch response. errCode
            // "0000" in extMsg reloads url with "?status=TRADE_SUCCESS", and anything else,
            // including unparsable JSON, gives "?status=" with nothing after it. The response is
            // then passed on to the payment plugin's WeChat listener.
            UserManager.getInstance().setShareCallback(new ShareCallback() {
                @Override
                public void onSuccess(BaseResp resp) {
                    if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                        String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                        String errCode = "";
                        try {
                            JSONObject jsonObject = new JSONObject(extMsg);
                            errCode = jsonObject.optString("errCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String resultUrl = url + "?status=" + (TextUtils.equals(errCode, "0000") ? "TRADE_SUCCESS" : "");
                        webView.loadUrl(resultUrl);
                        VdsAgent.loadUrl(webView, resultUrl);
                        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(mContext).getWXListener().onResponse(mContext, resp);
                    }
                }

                @Override
                public void onError(int errCode) {

                }
            });
        }

        @JavascriptInterface
        public void payUmsWebAliPay(String sdkparam) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "02";
            request.payData = sdkparam;
            com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
        }

        /**
         * path reaches WxShareCallback.compressBitmap as params[0], the address of the thumbnail
         * image. webPath becomes the shared link.
         */
        @JavascriptInterface
        public void launchWxShare(boolean isTimeLine, String title, String path, String desc, String webPath) {
            WxShareCallback callback = new WxShareCallback(title, desc, webPath, isTimeLine);
            _uiObject.executeTask(callback, path);
            _uiObject.dismissLoading();
        }

        @JavascriptInterface
        public void launchMiniProgram(String ghId, String obsImg) {
            WeiXinUtils.launchMiniProgram(ghId, obsImg);
        }

        @JavascriptInterface
        public void AliPay(String sdkparam, String type) {
            // Both outcomes dismiss the loading view. Success opens the result screen through
            // openPaySuccess and closes this page, while failure opens the failure screen and
            // keeps this page open. WXPay and cabPay follow the same pattern.
            _uiObject.showLoading();
            AliPayTask task = new AliPayTask(mContext, sdkparam, _uiObject, new AliPayTask.AliPayCallback() {
                @Override
                public void onSuccess() {
                    _uiObject.dismissLoading();
                    openPaySuccess(type);

                    finish();
                }

                @Override
                public void onFailure () {
                    _uiObject.dismissLoading();
                    openPayFailed(type);
                }
            });
            task.pay();
        }

        @JavascriptInterface
        public void WXPay(String sdkparam, String type) {
            _uiObject.showLoading();
            WechatPayHandler handler = new WechatPayHandler(mContext, sdkparam, new ShareCallback() {
                @Override
                public void onSuccess(BaseResp resp) {
                    _uiObject.dismissLoading();
                    openPaySuccess(type);

                    finish();
                }

                @Override
                public void onError(int error) {
                    _uiObject.dismissLoading();
                    openPayFailed(type);
                }
            });
            handler.pay();
        }

        @JavascriptInterface
        public void cabPay(String sdkparam, String type) {
            _uiObject.showLoading();
            BalancePayHandler task = new BalancePayHandler(WebViewActivity.this, sdkparam, new BalancePayHandler.BalancePaymentCallback() {
                @Override
                public void onSuccess() {
                    _uiObject.dismissLoading();
                    openPaySuccess(type);

                    finish();
                }
            });
            task.pay();
        }

        @JavascriptInterface
        public void joinActivity(){
            // A logged-out user is sent to login with code 1002, which onActivityResult maps to
            // the same questionnaire screen.
            if (UserManager.getInstance().isLogin()){
                startActivity(new Intent(WebViewActivity.this, QuestionnaireGoodsActivity.class));
            }else {
                Navigator.startReactActivityForResult(WebViewActivity.this, "Login", 1002);
            }
        }

        @JavascriptInterface
        public void toShare(String title, String path, String desc, String webPath) {
            // The values are stored in the mShare fields, and shareListener reads them once the
            // user picks a target.
            showShareDialog(title, path, desc, webPath);
        }

        @JavascriptInterface
        public void shareWxCircle() {
            _uiObject.showLoading();
            // Replaces any share callback left by an earlier share, so the response to this one is
            // ignored.
            UserManager.getInstance().setShareCallback(new NoopShareCallback());
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share);
            // The title, link and bundled thumbnail are fixed. The final false matches what
            // shareBitmap passes for a timeline share.
            WeiXinUtils.getInstance(mContext).doShare("采集犬只鼻纹幸运大抽奖 | 近千个中奖名额，赢取百元优惠代金券！", "",
                    BitmapUtils.compressToJpegBytes(thumb), "http://portal.example/inform/view/5166.html", false);
            _uiObject.dismissLoading();
        }

        @JavascriptInterface
        public void addShopFromDogAuthentiCate(String dogName, String dogBreed, String dogColor, String dogSex, String dogBirthday, String dogBreedCNname, String dogColorCNname, String  stickerFlag) {
            System.out.println("dogName = [" + dogName + "], breed = [" + dogBreed + "], dogcolor = [" + dogColor + "], dogsex = [" + dogSex + "], dogbirthday = [" + dogBirthday + "], dogbreedCNname = [" + dogBreedCNname + "], dogcolorCNname = [" + dogColorCNname + "]");
            // Only the fields set here are submitted. The two Chinese display names travel only in
            // the Intent to the confirmation screen.
            DogAuthenticateModel dogAuthenticateModel = new DogAuthenticateModel();
            dogAuthenticateModel.setMainShowId(mainShowId);
            dogAuthenticateModel.setDogFurColor(dogColor);
            dogAuthenticateModel.setDogName(dogName);
            dogAuthenticateModel.setDogBreed(dogBreed);
            dogAuthenticateModel.setBirthday(dogBirthday);
            dogAuthenticateModel.setDogGender(dogSex);
            dogAuthenticateModel.setStickerFlag(stickerFlag);
            ApiWrapper.postDogAuthenticate(WebViewActivity.this.mContext, dogAuthenticateModel)
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable e, int code, String errMsg, BaseModel<String> data) {
                            ToastUtils.showCenter(errMsg);
                        }

                        @Override
                        public void onSuccess(BaseModel<String> data) {
                            Intent intent = new Intent(WebViewActivity.this.mContext, DogAuthenticateConfirmInfoActivity.class);
                            // The server's response data becomes the shopId the confirmation
                            // screen receives.
                            intent.putExtra("shopId", data.getData());
                            intent.putExtra("dogbreedCNname",dogBreedCNname);
                            intent.putExtra("dogAuthenticateModel",dogAuthenticateModel);
                            intent.putExtra("dogcolorCNname",dogColorCNname);
                            intent.putExtra("gameNameFromDogAuthenticate",gameName);
                            startActivity(intent);
                        }
                    });
        }

        @JavascriptInterface
        public void addShopFromCertificate(String associationId, String birthDay, String dogBreedCode, String dogColorId, String gender, String dogname, String unitId, String dogcard, String dogcode, String dogBreedName, String hairColor, String dogAssociation, String unitName, String stickerFlag, String vodUrl, String applyChannel) {
            System.out.println("associationId = [" + associationId + "], birthDay = [" + birthDay + "], dogBreedCode = [" + dogBreedCode + "], dogColorId = [" + dogColorId + "], gender = [" + gender + "], dogname = [" + dogname + "], unitId = [" + unitId + "], dogcard = [" + dogcard + "], dogcode = [" + dogcode + "]");
            // All sixteen values pass straight through. submitCertificateReplace sends some of
            // them and forwards the display-only ones to the next screen.
            submitCertificateReplace(associationId, birthDay, dogBreedCode, dogColorId, gender, dogname, unitId, dogcard, dogcode,dogBreedName,hairColor,dogAssociation,unitName,stickerFlag, vodUrl, applyChannel);
        }

        @JavascriptInterface
        public void payFromNewDogCard(String dogBirthCertificateArray, String dogBirthday, String urgent, String fmdogBreedCertifiedCode) {
            // The page sends the certificate list as a JSON array string, which Gson turns into a
            // typed list. true sends the user to the order screen after submission, whereas
            // addShopFromNewDogCard passes false and closes instead.
            ArrayList<DogBirthCertificateArray> data = JsonUtils.fromJson(dogBirthCertificateArray, new TypeToken<List<DogBirthCertificateArray>>() {}.getType());
            submitBirthCertificate(data, dogBirthday, urgent, fmdogBreedCertifiedCode, true);
        }

        @JavascriptInterface
        public void payFromBloodCard(String dogcard, String breedcode, String selectType, String selectend, String membercode,String unitId,String inputType) {
            System.out.println("card = [" + dogcard + "], code = [" + breedcode + "], selectType = [" + selectType + "], selectend = [" + selectend + "], membercode = [" + membercode + "], unitId = [" + unitId + "], inputType = [" + inputType + "]");
            // The two blood-card methods differ only in this flag: true opens the order screen,
            // false shows a toast and closes.
            submitNewbornDogRegister(dogcard, breedcode, selectType, selectend, membercode,unitId,inputType, true);
        }


        @JavascriptInterface
        public void addShopFromNewDogCard(String dogBirthCertificateArray, String dogBirthday, String urgent, String fmdogBreedCertifiedCode){
            ArrayList<DogBirthCertificateArray> data = JsonUtils.fromJson(dogBirthCertificateArray, new TypeToken<List<DogBirthCertificateArray>>() {}.getType());
            submitBirthCertificate(data, dogBirthday, urgent, fmdogBreedCertifiedCode, false);
        }

        @JavascriptInterface
        public void addShopFromBloodCard(String dogcard, String breedcode, String selectType, String selectend, String membercode,String unitId,String inputType) {
            System.out.println("card = [" + dogcard + "], code = [" + breedcode + "], selectType = [" + selectType + "], selectend = [" + selectend + "], membercode = [" + membercode + "], unitId = [" + unitId + "], inputType = [" + inputType + "]");
            submitNewbornDogRegister(dogcard, breedcode, selectType, selectend, membercode,unitId,inputType, false);
        }

        @JavascriptInterface
        public void goAppDogInfo(String dogId) {
            Intent intent = new Intent(WebViewActivity.this, HomePageDogInfoActivity.class);
            intent.putExtra("dogId", dogId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void downloadImg(final String url) {
            // Moves to the main thread first. downloadImage then asks for permissions, and any
            // exception thrown by that call is only logged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        downloadImage(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void downloadFile(final String url, final String fileName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        startFileDownload(url, fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goVideoUpload(final String bucket, final String endpoint, final String folder, final int limitSec, final String videoQuality) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showVideoPicker(bucket, endpoint, folder, limitSec, videoQuality);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 读取存储的数据
         */
        @JavascriptInterface
        public void getH5Data(String key, String defaultValue) {
            // The stored value is read under the "h5_" prefix, for example key "token" reads
            // "h5_token", and passed to the page's getH5Data function. A null result arrives as
            // the text "null".
            runOnUiThread(() -> {
                // 以转义后的字符串字面量传入，数据中的引号不会破坏脚本
                String script = "javascript:getH5Data(" + JSONObject.quote(String.valueOf(PrefsUtils.getString(mContext, H5_DATA_PREFIX + key, defaultValue))) + ")";
                webView.loadUrl(script);
                VdsAgent.loadUrl(webView, script);
            });
        }

        /**
         * 去主页
         */
        @JavascriptInterface
        public void goAppHome(){
            // The "goHome" extra is how MainActivity is told why it was started. This page closes
            // after the launch.
            Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
            intent.putExtra("type", "goHome");
            startActivity(intent);
            finish();
        }

        /**
         * 去端内地图
         */
        @JavascriptInterface
        public void goAppMap(String subject,String address){
            // The page's subject and address travel to GameLocationActivity inside a
            // GameBaiDuLocationModel.
            GameBaiDuLocationModel baiDuLocation = new GameBaiDuLocationModel();
            baiDuLocation.setName(subject);
            baiDuLocation.setAddress(address);
            Intent  intent = new Intent(WebViewActivity.this, GameLocationActivity.class);
            intent.putExtra("location", baiDuLocation);
            startActivity(intent);
        }

        /**
         * 存储数据
         */
        @JavascriptInterface
        public void putH5Data(String key, String data) {
            // Written under the same "h5_" prefix that getH5Data reads, so the two stay apart from
            // the app's own preference keys.
            PrefsUtils.putString(mContext, H5_DATA_PREFIX + key, data);
        }

        /**
         * 犬展申请获取网络状态
         */
        @JavascriptInterface
        public void checkState() {
            checkKennelStar();
        }

        /**
         * 跳转订单页面（首页）
         */
        @JavascriptInterface
        public void goOrder() {
            // A logged-out user gets the login screen with no result code, so nothing continues to
            // the orders after login.
            if (UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(WebViewActivity.this, PersonalMyOrderActivity.class);
                startActivity(intent);
            } else {
                Navigator.startReactActivity(WebViewActivity.this, "Login");
            }
        }

        @JavascriptInterface
        public void shareButtonVisbile(String visible) {
            runOnUiThread(() -> {
                // "0" shows the share label and any other value clears it. The click handler acts
                // on it only in modes 9 and 10.
                if ("0".equals(visible)) {
                    titleBar.setRightText("分享");
                } else {
                    titleBar.setRightText("");
                }
            });
        }

        @JavascriptInterface
        public void launchWxShare(boolean isTimeLine, String imageUrl) {
            // The two-argument variant shares an image given as a URL or PNG data URI. isTimeLine
            // becomes LaunchWxShareRunnable's toFriend flag.
            runOnUiThread(new LaunchWxShareRunnable(WebViewActivity.this, imageUrl, isTimeLine));
        }

        @JavascriptInterface
        public void payUmsWebWX(String sdkparam, String url, String parameter) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "05";
            request.payData = sdkparam;
            com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
            UserManager.getInstance().setShareCallback(new ShareCallback() {
                @Override
                public void onSuccess(BaseResp resp) {
                    if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                        String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                        String errCode = "";
                        try {
                            JSONObject jsonObject = new JSONObject(extMsg);
                            errCode = jsonObject.optString("errCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Works like the two-argument payUmsWebWX, but parameter is appended after
                        // the status. For example, "&orderId=9" gives
                        // "url?status=TRADE_SUCCESS&orderId=9".
                        String resultUrl = url + "?status=" + (TextUtils.equals(errCode, "0000") ? "TRADE_SUCCESS" : "") + parameter;
                        webView.loadUrl(resultUrl);
                        VdsAgent.loadUrl(webView, resultUrl);
                        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(mContext).getWXListener().onResponse(mContext, resp);
                    }
                }

                @Override
                public void onError(int errCode) {

                }
            });
        }

        @JavascriptInterface
        public void callPhone(final String phone) {


            // Dials only after the permission is granted. A refusal shows a toast explaining how
            // to enable it.
            new RxPermissions(WebViewActivity.this).request(new String[]{Manifest.permission.CALL_PHONE})
                    .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object granted) {
                            if ((Boolean) granted) {
                                try {
                                    CommonUtils.dialPhone(WebViewActivity.this, phone);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showCenter("拨号功能需要授权，请在设置-应用-爪爪乐园中开启!");
                            }
                        }
                    });

        };

        // H5 调用的统计入口，端内不做处理
        @JavascriptInterface
        public void startExamClickCount() {
        }
    }

    /**
     * First fetches an upload token. A failure sends message 2, which dismisses loading and
     * deletes the compressed file. On success the upload runs on a new thread because uploadToOss
     * blocks until the transfer ends. A null token starts nothing.
     */
    private void uploadVideo(){
        ApiWrapper.getUploadToken(mContext, "").subscribe(new BaseSubscriber<SecurityInfoBean>() {

            @Override
            public void onFailure(Throwable e, int code, String errMsg, BaseModel<SecurityInfoBean> data) {
                uiHandler.sendEmptyMessage(2);
                ToastUtils.showCenter("视频上传失败！");
            }

            @Override
            public void onSuccess(BaseModel<SecurityInfoBean> data) {
                securityInfo = data.getData();
                if (securityInfo != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadToOss(compressedVideoPath, bucket, endpoint, folder);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * bucket, endpoint and folder hold the OSS target for the next upload. showVideoPicker sets
     * them from the page.
     */
    private String bucket;
    private String endpoint;
    private String folder = "";
    /**
     * The recording limit in seconds passed to the camera. It defaults to 15 until a page supplies
     * one.
     */
    private int durationLimit = 15;
    /**
     * "high" or "low" selects those presets in compressAndUploadVideo. Any other value, including
     * empty, means medium.
     */
    private String videoQuality = "";

    /**
     * Kept so WxShareCallback can dismiss it when the share succeeds or fails.
     */
    private ActionSheetDialog2 shareDialog;

    /**
     * The content option selects an existing video (result 120), and the primary option records
     * one (result 110). After a denied permission the app settings screen opens under request code
     * 100, so onActivityResult handles its return as a file-chooser result.
     */
    private void showVideoPicker(final String bucket,final String endpoint,final String folder,final int limitSec,final String videoQuality) {
        this.bucket = bucket;
        this.endpoint = endpoint;
        this.folder = folder;
        this.durationLimit = limitSec;
        this.videoQuality = videoQuality;
        ActionSheetDialog3 videoSourceDialog = new ActionSheetDialog3(this, "选择视频", "拍摄");
        videoSourceDialog.setListener(new ActionSheetDialog3.OnActionListener() {
            @Override
            public void onContentClick() {
                new RxPermissions(WebViewActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object granted) {
                        if ((Boolean) granted) {
                            openVideoSelect();
                        } else {
                            ToastUtils.showCenter("相册读写权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }

            @Override
            public void onPrimaryClick() {
                new RxPermissions(WebViewActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object granted) {
                        if ((Boolean) granted) {
                            captureVideo();
                        } else {
                            ToastUtils.showCenter("摄像机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Index 0 shares to a friend and 1 to the timeline. Any other index only dismisses the loading
     * view.
     */
    private OnDialogItemListener shareListener = new OnDialogItemListener() {
        @Override
        public void onItemClick(int index) {
            WxShareCallback callback;
            if (index == 0) {
                // 分享到微信好友
                callback = new WxShareCallback(mShareTitle, mShareDescription, mShareLink, false);
                _uiObject.executeTask(callback, mShareText);
            } else if (index == 1) {
                // 分享到朋友圈
                callback = new WxShareCallback(mShareTitle, mShareDescription, mShareLink, true);
                _uiObject.executeTask(callback, mShareText);
            }
            _uiObject.dismissLoading();
        }
    };

    /**
     * Acts both as the background task that builds the thumbnail and as the share callback that
     * receives WeChat's reply, so one instance covers a whole share.
     */
    private class WxShareCallback implements BackgroundTask<byte[]>, ShareCallback{
        private String shareTitle;
        private String shareDescription;
        private String shareLink;
        private boolean isTimeline = false;

        WxShareCallback(String title, String description, String link, boolean isTimeline) {
            this.shareTitle = title;
            this.shareDescription = description;
            this.shareLink = link;
            this.isTimeline = isTimeline;
        }

        @Override
        public byte[] compressBitmap(Object... params) throws Exception {
            String iconUrl = (String) params[0];
            // Loads an 80 by 80 thumbnail through the cache directory and encodes it as JPEG at
            // quality 60. Returns null when the image cannot be loaded. The bitmap is recycled
            // only after its bytes have been copied.
            Bitmap bitmap = BitmapLoader.loadThumbnail(getCacheDir().getAbsolutePath(), iconUrl, 80, 80);
            if (bitmap != null) {
                ByteArrayOutputStream bos = null;
                byte[] thumb;
                try {
                    bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                    thumb = bos.toByteArray();
                } finally {
                    bitmap.recycle();
                    if (bos != null) {
                        bos.close();
                    }
                }
                return thumb;
            }
            return null;
        }

        @Override
        public void shareBitmap(byte[] bitmap) {
            // Clears the old callback before registering this one, so the reply for this share
            // reaches this instance.
            UserManager.getInstance().resetShareCallback();
            UserManager.getInstance().setShareCallback(this);
            // doShare's last argument is the reverse of isTimeline, so true means a friend share.
            WeiXinUtils.getInstance(mContext).doShare(shareTitle, shareDescription, bitmap, shareLink, !isTimeline);
        }

        @Override
        public void onSuccess(BaseResp resp) {
            if (shareDialog != null)
                shareDialog.dismiss();
        }

        @Override
        public void onError(int error) {
            if (shareDialog != null)
                shareDialog.dismiss();
            // A share the user cancels closes the dialog without an error toast.
            if (error != BaseResp.ErrCode.ERR_USER_CANCEL)
                ToastUtils.showCenter("分享失败");
        }
    }

    private String compressedVideoPath;
    private void compressAndUploadVideo(){
        // Output always goes to one fixed file, so each upload overwrites the previous one. The
        // preset is chosen by videoQuality.
        compressedVideoPath = AppConfig.VIDEO_DIR + "dest_video.mp4";
        _uiObject.showLoading();

        if (TextUtils.equals(videoQuality, "high")){
            VideoCompressor.compressHigh(videoPath, compressedVideoPath, new VideoCompressor.CompressListener() {
                @Override
                public void onStart() {
                    _uiObject.showLoading();
                    _uiObject.setLoadingText("压缩中...");
                }

                @Override
                public void onSuccess() {
                    _uiObject.setLoadingText("上传中...");
                    uploadVideo();
                }

                @Override
                public void onFail() {
                    // If compression fails, the uncompressed source is uploaded in its place.
                    // compressedVideoPath then points at videoPath, and message 2 will delete that
                    // source file.
                    compressedVideoPath = videoPath;
                    _uiObject.setLoadingText("上传中...");
                    uploadVideo();
                }

                @Override
                public void onProgress(float progress) {
                    // Progress is truncated, so 42.7 shows as "42%".
                    _uiObject.setLoadingText("压缩中..." + ((int)progress) + "%");
                }
            });
        }else if (TextUtils.equals(videoQuality, "low")){
            VideoCompressor.compressLow(videoPath, compressedVideoPath, new VideoCompressor.CompressListener() {
                @Override
                public void onStart() {
                    _uiObject.showLoading();
                    _uiObject.setLoadingText("压缩中...");
                }

                @Override
                public void onSuccess() {
                    _uiObject.setLoadingText("上传中...");
                    uploadVideo();
                }

                @Override
                public void onFail() {
                    compressedVideoPath = videoPath;
                    _uiObject.setLoadingText("上传中...");
                    uploadVideo();
                }

                @Override
                public void onProgress(float progress) {
                    _uiObject.setLoadingText("压缩中..." + ((int)progress) + "%");
                }
            });
        }else {
            VideoCompressor.compressMedium(videoPath, compressedVideoPath, new VideoCompressor.CompressListener() {
                @Override
                public void onStart() {
                    _uiObject.showLoading();
                    _uiObject.setLoadingText("压缩中...");
                }

                @Override
                public void onSuccess() {
                    _uiObject.setLoadingText("上传中...");
                    uploadVideo();
                }

                @Override
                public void onFail() {
                    compressedVideoPath = videoPath;
                    _uiObject.setLoadingText("上传中...");
                    uploadVideo();
                }

                @Override
                public void onProgress(float progress) {
                    _uiObject.setLoadingText("压缩中..." + ((int)progress) + "%");
                }
            });
        }

    }

    // 分享标题
    private String mShareTitle;
    // 分享文案
    private String mShareText;
    // 分享说明
    private String mShareDescription;
    // 分享链接
    private String mShareLink;

    /**
     * The upload credentials returned by getUploadToken. uploadToOss overwrites their endpoint
     * with the one the page supplied.
     */
    private SecurityInfoBean securityInfo;

    /**
     * Set by onActivityResult and read as the input of compressAndUploadVideo. It becomes the
     * upload source when compression fails.
     */
    private String videoPath;

    /**
     * Cleared at the start of each upload and set to the object name on success. The 20-second
     * timeout tests it for emptiness to decide whether to cancel.
     */
    private String vodUrl = "";

    private void loadContent() {
        if (isLoadData) {
            // A null base URL makes the WebView treat the markup as about:blank content.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            VdsAgent.loadDataWithBaseURL(webView, null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }

    private void handleBack() {
        // The back key reaches this only after onKeyDown finds no history. On exam pages back does
        // nothing. A kennel sub-page jumps to the new kennel homepage, and either homepage closes
        // the activity. Otherwise the page goes back through history, or clears localStorage and
        // closes. Modes not listed close at once.
        if (mode == 0 || mode == 2 || mode == 3 || mode == 4 || mode == 5 || mode == 10) {
            if (url.contains(AppConfig.EXAM_URL))
                return;
            if (url.contains(AppConfig.STARKENNEL_SUB_URL)){
                String homepageUrl = UrlMapper.getUrl("STARKENNEL_HOMEPAGE_URL_NEW");
                webView.loadUrl(homepageUrl);
                VdsAgent.loadUrl(webView, homepageUrl);
            } else if (url.contains(UrlMapper.getUrl("STARKENNEL_HOMEPAGE_URL")) || url.contains(UrlMapper.getUrl("STARKENNEL_HOMEPAGE_URL_NEW"))) {
                finish();
            } else {
                if (!TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("cku_beautician_exam_detail"))
                    runOnUiThread(() -> {
                        webView.loadUrl("javascript:handleClickCancel()");
                        VdsAgent.loadUrl(webView, "javascript:handleClickCancel()");
                    });
                else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        webView.loadUrl("javascript:localStorage.clear()");
                        VdsAgent.loadUrl(webView, "javascript:localStorage.clear()");
                        finish();
                    }
                }
            }
        } else
            finish();
    }

    /**
     * Records into the same fixed file that the code-110 result reads.
     */
    private void captureVideo() {
        File file = new File(AppConfig.VIDEO_DIR + "/video.mp4");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.za.app.cab.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //录制视频的清晰度 0或1,0表示最低质量,1表示最高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //限制视频录制时间.单位秒
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
        // With EXTRA_OUTPUT set, the camera writes the video into uri, not into the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 110);
    }


    // 拍照相关处理
    private ValueCallback<Uri[]> uploadCallbackArray;
    /**
     * The single-Uri form of the chooser callback. onActivityResult delivers to it only when the
     * array form is absent.
     */
    private ValueCallback<Uri> uploadCallback;
    private WebChromeClient.FileChooserParams fileChooserParams;

    /**
     * Set by openCamera. handleFileChooserResult returns it when a camera result arrives with no
     * Intent.
     */
    private Uri cameraImageUri;

    // 接受的文件类型
    private String acceptType;

    /**
     * Bound to the looper of the thread that creates the activity, so messages sent from OSS and
     * timer threads are handled there.
     */
    private final Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 ends an upload attempt of any kind: success, failure, token error or
            // timeout. It hides loading, deletes the compressed file if it exists and clears its
            // path.
            if (msg.what == 2) {
                _uiObject.dismissLoading();
                if (!TextUtils.isEmpty(compressedVideoPath)){
                    File file = new File(compressedVideoPath);
                    if (file.exists()) {
                        file.delete();
                        compressedVideoPath = "";
                    }
                }
            }

        }
    };

    private String imageData;
    

    // 保存图片
    private void saveImageFromData() {
        // Strips the PNG prefix, then decodes off the main thread. The JPEG is named by the
        // current time in milliseconds, and the media scanner broadcast makes it appear in the
        // gallery. If decoding fails, nothing is saved and no toast appears.
        imageData = imageData.replace("data:image/png;base64,", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap imageBitmap = BitmapUtils.decodeBase64Bitmap(imageData);
                if (imageBitmap != null) {
                    File file = BitmapUtils.saveBitmapToFile(imageBitmap, AppConfig.IMAGE_DIR, System.currentTimeMillis() + ".jpg");
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCenter("保存成功");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Gallery results come back under code 100. Multiple selection is requested only when the
     * page's chooser is in multiple-file mode.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        /**
         * 如果是Android5.0以上系统，且fileChooserParams不为null，且是多选模式
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileChooserParams != null && fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        // Code 100 routes the result to handleFileChooserResult through onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * VideoSelectActivity returns the chosen path in the "videoPath" extra under code 120.
     */
    private void openVideoSelect(){
        Intent intent = new Intent(mContext, VideoSelectActivity.class);
        startActivityForResult(intent, 120);
    }

    private void openCamera() {
        // The file name comes from SystemClock.currentThreadTimeMillis, the calling thread's CPU
        // time in milliseconds. Deleting and recreating it leaves an empty file for the camera to
        // fill.
        File file = new File(AppConfig.IMAGE_DIR + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        try {
            if (file.exists()){
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cameraImageUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 the camera gets a FileProvider URI under the package name plus
            // ".fileprovider" and is granted read access to it.
            cameraImageUri  = FileProvider.getUriForFile(
                    this,
                    getPackageName()+ ".fileprovider",
                    file);
        } else {
            cameraImageUri  = Uri.fromFile(file);
        }


        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 100);
    }

    /**
     * Gallery and camera both report under code 100. Each option requests its permissions first,
     * and a refusal opens the app settings screen.
     */
    private void showImagePicker(){
        ActionSheetDialog3 imageSourceDialog = new ActionSheetDialog3(this, "选择图片");
        imageSourceDialog.setListener(new ActionSheetDialog3.OnActionListener() {
            @Override
            public void onContentClick() {
                new RxPermissions(WebViewActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object granted) {
                        if ((Boolean) granted) {
                            openGallery();
                        } else {
                            ToastUtils.showCenter("相册读写权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }

            @Override
            public void onPrimaryClick() {
                new RxPermissions(WebViewActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object granted) {
                        if ((Boolean) granted) {
                            openCamera();
                        } else {
                            ToastUtils.showCenter("摄像机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                // Cancelling hands null to the WebView, which releases the pending chooser so the
                // page can open another.
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(null);
                    uploadCallbackArray = null;
                }
            }
        });
    }

    private void showExamCloseDialog(){
        // The confirm handler closes over the url field, so every later use of the dialog reads
        // the address current at that moment.
        if (examDialog == null) {
            examDialog = new TwoButtonDialog(mContext, R.style.dialog_loading, new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {

                    _uiObject.showLoading();
                    // Takes the query after "?", then uses the value of the last pair that
                    // contains "examId". For example, "exam?examId=42&x=1" gives "42".
                    String parameter = url.split("[?]")[1];

                    String examId = null;
                    if (!TextUtils.isEmpty(parameter)){
                        String[] infoList = parameter.split("[&]");
                        for (String info : infoList) {
                            if (info.contains("examId")){
                                examId = info.split("[=]")[1];
                            }
                        }
                    }
                    // The activity closes only if the server accepts the close. A failure just
                    // hides the loading view.
                    ApiWrapper.closeExam(mContext, examId).subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable e, int code, String errMsg, BaseModel<String> data) {
                            _uiObject.dismissLoading();
                        }

                        @Override
                        public void onSuccess(BaseModel<String> data) {
                            _uiObject.dismissLoading();
                            finish();
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
        }
        examDialog.displayDialog();
        examDialog.setTitleAndMessage(mContext.getString(R.string.has_question), "");
        examDialog.setIcon(R.mipmap.dog_defalut);
        // The confirm and cancel labels are passed in swapped order.
        examDialog.setLabelsSwapped(mContext.getString(R.string.confirm), mContext.getString(R.string.cancel));
    }

    private void downloadImage(String url){
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object granted) {
                if ((Boolean) granted) {
                    // A web URL is handed to ImageDownloader, and the success toast follows that
                    // call at once. A PNG data URI is decoded and saved locally by
                    // saveImageAndToast.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        ImageDownloader.downloadImageToGallery(WebViewActivity.this, url, AppConfig.IMAGE_DIR);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showCenter("下载成功");
                            }
                        });
                    } else if (url.startsWith("data:image/png;base64")) {
                        imageData = url;
                        saveImageAndToast("下载成功");
                    }
                } else {
                    ToastUtils.showCenter("保存需要存储权限，请到设置-应用-爪爪乐园中开启存储权限!");
                }
            }
        });
    }

    /**
     * Lollipop and later. A result with no Intent counts as a camera shot, and cameraImageUri is
     * returned. Cancel or failure returns null. The callback is always cleared, so the next
     * chooser can open.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        // 文件选择回调
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100) {
            if (uploadCallbackArray == null)
                return;
            Uri[] results = null;

            if (resultCode == RESULT_OK && uploadCallbackArray != null) {
                if (intent == null) {
                    // 如果是拍照
                    results = new Uri[]{cameraImageUri};
                } else {
                    // If both are present, the single data string replaces the multi-select list
                    // built from clipData.
                    String dataString = intent.getDataString();

                    ClipData clipData = intent.getClipData();

                    if (clipData != null) { // 多选的情况
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // 如果选择本地文件
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }

            uploadCallbackArray.onReceiveValue(results);
            uploadCallbackArray = null;
        }
    }

    /**
     * Registered by shareWxCircle, so WeChat's reply to that share is handled by no one.
     */
    private class NoopShareCallback implements ShareCallback {

        @Override
        public void onSuccess(BaseResp resp) {

        }

        @Override
        public void onError(int error) {

        }
    }

    /**
     * Fills the share fields, then opens the target dialog wired to shareListener. Note that path
     * is stored as mShareText and later loaded as the thumbnail.
     */
    private void showShareDialog(String title, String path, String desc, String webPath) {
        // 分享标题
        mShareTitle = title;
        // 分享文案
        mShareText = path;
        // 分享说明
        mShareDescription = desc;
        // 分享链接
        mShareLink = webPath;

        shareDialog = new ActionSheetDialog2(mContext);
        shareDialog.setCallback(shareListener);
        shareDialog.show();
    }

    // 保存图片
    private void saveHitImage(WebView.HitTestResult hitTestResult) {
        // Only image hits are saved. A web URL is downloaded and a PNG data URI is decoded. Any
        // other hit type does nothing after the permission is granted.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object granted) {
                if ((Boolean) granted) {
                    // 如果是图片类型或者是带有图片链接的类型
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        if (hitTestResult.getExtra().startsWith("http") || hitTestResult.getExtra().startsWith("https") ) {
                            String downloadUrl = hitTestResult.getExtra();
                            ImageDownloader.downloadImageToGallery(WebViewActivity.this, downloadUrl, AppConfig.IMAGE_DIR);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showCenter("保存成功");
                                }
                            });
                        } else if (hitTestResult.getExtra().startsWith("data:image/png;base64")) {
                            imageData = hitTestResult.getExtra();
                            saveImageFromData();
                        }
                    }
                } else {
                    ToastUtils.showCenter("保存需要存储权限，请到设置-应用-爪爪乐园中开启存储权限!");
                }
            }
        });

    }

    private void startFileDownload(String fileUrl, String fileName) {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object granted) {
                if ((Boolean) granted) {
                    // Only progress reaches the page, as onDownloading(progress) with the value
                    // from the downloader. Completion and errors call nothing on the page.
                    FileDownloader.getInstance().download(fileUrl, AppConfig.DOWNLOAD_DIR, fileName, new FileDownloader.DownloadListener() {
                        @Override
                        public void onComplete(File file) {

                        }

                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onProgress(int progress) {
                            runOnUiThread(() -> {
                                String script = "javascript:onDownloading(" + progress + ")";
                                webView.loadUrl(script);
                                VdsAgent.loadUrl(webView, script);
                            });
                        }
                    });
                }else {
                    ToastUtils.showCenter("保存需要存储权限，请到设置-应用-爪爪乐园中开启存储权限!");
                }
            }
        });
    }

    private void saveImageAndToast(String msg) {
        // Same steps as saveImageFromData, but the toast text comes from msg. An empty msg falls
        // back to the default save message.
        imageData = imageData.replace("data:image/png;base64,", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap imageBitmap = BitmapUtils.decodeBase64Bitmap(imageData);
                if (imageBitmap != null) {
                    File file = BitmapUtils.saveBitmapToFile(imageBitmap, AppConfig.IMAGE_DIR, System.currentTimeMillis() + ".jpg");
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCenter(TextUtils.isEmpty(msg) ? "保存成功" : msg);
                        }
                    });
                }
            }
        }).start();
    }

    private void openPayFailed(String type){
        Intent intent = new Intent(WebViewActivity.this, NewPayProFailedActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void openPaySuccess(String type){
        Intent intent = new Intent(WebViewActivity.this, NewPayProSuccessActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
        // Closes this page, so a payment success also ends the web flow that started it.
        finish();
    }

    private void checkKennelStar() {
        UserModel userModel = UserManager.getInstance().getUser();
        // A member with no membership number gets a toast. The text depends on whether the login
        // type is cku, or cab or wx. A null user does nothing.
        if (userModel != null && TextUtils.isEmpty(userModel.getVipNum()) && userModel.getUserLoginType() == UserLoginType.cku )
            ToastUtils.showCenter("您还没有关联ACME®会员信息，请前往ACME®会员中心加入会员或绑定会员号");
        else if (userModel != null && TextUtils.isEmpty(userModel.getVipNum()) && (userModel.getUserLoginType() == UserLoginType.cab || userModel.getUserLoginType() == UserLoginType.wx ))
            ToastUtils.showCenter("您还不是ACME®会员，请绑定ACME®账号");
        else {
            UserModel userModel1 = UserManager.getInstance().getUser();
            // Only a user with a membership number reaches the server check. Any other login type
            // without one gets no feedback.
            if (userModel1 != null && !TextUtils.isEmpty(userModel1.getVipNum())){
                ApiWrapper.checkKennelStar(mContext, userModel1.getVipNum()).subscribe(new BaseSubscriber<SingleStringModel>() {
                    @Override
                    public void onFailure(Throwable e, int code, String errMsg, BaseModel<SingleStringModel> data) {
                        ToastUtils.showCenter(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<SingleStringModel> data) {
                        // Boolean.parseBoolean accepts only "true" in any case. Any other string,
                        // or null, loads the page for non-kennel members. Both URLs carry "?id="
                        // plus the membership number.
                        if (Boolean.parseBoolean(data.getData().getString())) {
                            String kennelUrl = UrlMapper.getUrl("STARKENNEL_KENNEL_URL") + "?id=" + UserManager.getInstance().getUser().getVipNum();
                            webView.loadUrl(kennelUrl);
                            VdsAgent.loadUrl(webView, kennelUrl);
                        } else {
                            String notKennelUrl = UrlMapper.getUrl("STARKENNEL_NOT_KENNEL_URL") + "?id=" + UserManager.getInstance().getUser().getVipNum();
                            webView.loadUrl(notKennelUrl);
                            VdsAgent.loadUrl(webView, notKennelUrl);
                        }
                    }
                });
            }
        }
    }

    private void showImageMenu(WebView.HitTestResult hitTestResult) {
        TwoButtonDialog2 dialog = new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener() {

            @Override
            public void onConfirm() {
                try {
                    saveHitImage(hitTestResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is presented before its message and labels are set.
        dialog.present();
        dialog.setMessage("保存图片？");
        dialog.setButtonLabels("确定", "取消");
    }

    private void uploadToOss(final String filePath, final String bucket, final String endpoint, final String folder) {
        // Runs on the worker thread started by uploadVideo. The page's endpoint replaces the
        // token's, and vodUrl is cleared so the timeout can tell whether this upload has finished.
        securityInfo.setEndpoint(endpoint);
        vodUrl = "";

        final String fileName = CollectSessionUtils.generateFileName();
        // The object key is the folder, a slash, a generated name and ".mp4". For example, folder
        // "v" and name "abc" give "v/abc.mp4".
        PutObjectRequest request = new PutObjectRequest(bucket, folder + "/" + fileName + ".mp4", filePath);
        final OSSAsyncTask task = OssClientFactory.getInstance().createClient(mContext, securityInfo).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uiHandler.sendEmptyMessage(2);
                // Only the object name, such as "abc.mp4", is passed to the page's vodUrl
                // function. The folder is left out.
                vodUrl = fileName + ".mp4";
                //调用js方法给H5传参数
                runOnUiThread(() -> {
                    String script = "javascript:vodUrl('" + vodUrl + "')";
                    webView.loadUrl(script);
                    VdsAgent.loadUrl(webView, script);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                uiHandler.sendEmptyMessage(2);
                ToastUtils.showCenter("视频上传失败!!");
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
        // If vodUrl is still empty after 20000 ms, the timer sends message 2 and cancels the
        // transfer.
        Timer timer = new Timer();
        TimerTask timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // 20秒后vodUrl无返回值，取消上传
                if (TextUtils.isEmpty(vodUrl)) {
                    uiHandler.sendEmptyMessage(2);
                    task.cancel();
                }
            }
        };
        timer.schedule(timeoutTask, 20000);
        // Blocks this worker thread until the transfer ends or the timeout cancels it.
        task.waitUntilFinished();
    }


    private void submitNewbornDogRegister(final String dogcard, final String breedcode, final String selectType, final String selectend, final String membercode,final String unitId,final String inputType, final boolean inPayBasket) {
        NewbornDogRegisterApplyBean newbornDogRegisterApplyBean = new NewbornDogRegisterApplyBean();
        newbornDogRegisterApplyBean.setToken(UserManager.getInstance().getUser().getToken());
        newbornDogRegisterApplyBean.setBirthCode(dogcard);
        // inputType "0" sends breedcode as the identification flag, and any other value sends it
        // as the SN code.
        if ("0".equals(inputType))
            newbornDogRegisterApplyBean.setIdentificationFlag(breedcode);
        else
            newbornDogRegisterApplyBean.setSnCode(breedcode);
        newbornDogRegisterApplyBean.setNewDogOwnerCode(membercode);
        newbornDogRegisterApplyBean.setHospitalCode(unitId);
        // selectType "1" maps to a DNA save way of "0", and any other value maps to "1".
        newbornDogRegisterApplyBean.setDnaSaveWay("1".equals(selectType) ? "0" : "1");
        newbornDogRegisterApplyBean.setIsDnaParentsCompare(selectend);

        ApiWrapper.postNewBornDogRegisterApply(this, newbornDogRegisterApplyBean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int code, String errMsg, BaseModel<String> data) {
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
                // When inPayBasket is set, the returned order id opens the order screen. Otherwise
                // the item counts as added to the cart, a toast confirms it and the page closes.
                if (inPayBasket) {
                    String orderId = data.getData();
                    OrderInformationActivity.start(mContext, true, orderId , type);
                } else {
                    ToastUtils.showCenter("添加购物车成功");
                    finish();
                }
            }
        });

    }

    private void submitBirthCertificate(ArrayList<DogBirthCertificateArray> beans, String dogBirthday, String urgent, String fmdogBreedCertifiedCode, final boolean inPayBasket) {
        BirthCertificateBean birthCertificateBean = new BirthCertificateBean();
        birthCertificateBean.setDogBirthday(dogBirthday);
        birthCertificateBean.setToken(UserManager.getInstance().getUser().getToken());
        birthCertificateBean.setFmdogBreedCertifiedCode(fmdogBreedCertifiedCode);
        // A non-numeric urgent value throws NumberFormatException before any request is sent.
        birthCertificateBean.setUrgent(Integer.parseInt(urgent));
        birthCertificateBean.setDogBirthCertificateArray(beans);
        ApiWrapper.getBirthPaperInformation(this, birthCertificateBean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int code, String errMsg, BaseModel<String> data) {
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
                if (inPayBasket) {
                    String orderId = data.getData();
                    OrderInformationActivity.start(mContext, true, orderId, type);
                } else {
                    finish();
                }

            }
        });
    }

    private void submitCertificateReplace(String associationId, String birthday, String breedcode, String colorCode, String sex, String dogname, String unitId, String dogcard, String dogcode, String dogBreedName, String hairColor, String dogAssociation, String unitName, String stickerFlag, String vodUrl, String applyChannel) {
        CertificateReplaceApplyBean certificateReplaceApplyBean = new CertificateReplaceApplyBean();
        certificateReplaceApplyBean.setToken(UserManager.getInstance().getUser().getToken());
        certificateReplaceApplyBean.setDogGender(sex);
        certificateReplaceApplyBean.setAssociation(associationId);
        certificateReplaceApplyBean.setOverseasPedigreeCertified(dogcard);
        certificateReplaceApplyBean.setDogFurColor(colorCode);
        certificateReplaceApplyBean.setDogChip(dogcode);
        certificateReplaceApplyBean.setDogName(dogname);
        certificateReplaceApplyBean.setOrgId(unitId);
        certificateReplaceApplyBean.setDogBirthday(birthday);
        certificateReplaceApplyBean.setDogBreed(breedcode);
        certificateReplaceApplyBean.setStickerFlag(stickerFlag);
        certificateReplaceApplyBean.setVodUrl(vodUrl);
        certificateReplaceApplyBean.setApplyChannel(applyChannel);
        ApiWrapper.postCertificateReplaceApply(this, certificateReplaceApplyBean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int code, String errMsg, BaseModel<String> data) {
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
                // The returned shopId, the submitted bean and the display-only names all go to the
                // confirmation screen.
                String shopId = data.getData();
                Intent intent = new Intent(mContext, CertificateReplaceConfimInfoActivity.class);
                intent.putExtra("certificateReplaceApplyBean", certificateReplaceApplyBean);
                intent.putExtra("dogBreedName", dogBreedName);
                intent.putExtra("hairColor", hairColor);
                intent.putExtra("dogAssociation", dogAssociation);
                intent.putExtra("unitName", unitName);
                intent.putExtra("shopId", shopId);
                intent.putExtra("stickerFlag", stickerFlag);
                startActivity(intent);
            }
        });
    }
}
