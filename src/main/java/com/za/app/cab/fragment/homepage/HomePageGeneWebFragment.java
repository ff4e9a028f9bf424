/*
 * Shows a web page for one dog in a WebView and lets the user save images from it with a long
 * press. initViews configures the WebView, and initData reads dogId from the arguments and calls
 * loadUrl. loadUrl appends dogId, the user's token and the user's club type to an address from
 * UrlMapper. A long press opens a confirm dialog and then a storage permission request. A network
 * image goes to ImageDownloader, while a base64 PNG is kept in the base64Image field and decoded
 * and written on a worker thread.
 */
package com.za.app.cab.fragment.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.app.cab.utils.ImageLoader.ImageDownloader;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.app.cab.listener.DialogActionListener;

import java.io.File;

public class HomePageGeneWebFragment extends BaseFragment implements View.OnLongClickListener {

    /**
     * Filled from the "dogId" fragment argument in initData and read only by loadUrl.
     */
    private String dogId;
    private WebView webView;
    /**
     * Data URI of the long-pressed image, set by the permission callback. saveBase64Image
     * overwrites it with the prefix removed before its worker thread reads it.
     */
    private String base64Image;

    /**
     * Only the exact "data:image/png;base64," prefix is stripped. The file name is the current
     * millisecond time plus ".jpg", e.g. 1234567890123.jpg.
     */
    private void saveBase64Image() {
        base64Image = base64Image.replace("data:image/png;base64,", "");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtils.decodeBase64Bitmap(base64Image);
                // A null decode result ends the thread with no file, no broadcast and no toast.
                if (bitmap == null) {
                    return;
                }
                File imgFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_SAVE_PATH, System.currentTimeMillis() + ".jpg");
                // The scan broadcast makes the media scanner index the new file so gallery apps
                // list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)));
                // This runs on the worker thread, so the toast is posted back to the UI thread.
                // getActivity must still return the activity when the save finishes.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter("保存成功");
                    }
                });
            }
        });
        t.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_web_simple;
    }

    @Override
    public void initViews() {
        super.initViews();
        webView = (WebView) findView(R.id.web_simple_view);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();

        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Mixed-content mode is set from API 21 on; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);   //打开本地缓存提供JS调用
        webSettings.setJavaScriptEnabled(true);
        //设置可以通过window.open()方法打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持使用地理定位API
        webSettings.setGeolocationEnabled(true);
        //不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // With a default WebViewClient set, link navigation stays inside this WebView instead of
        // opening an external browser.
        webView.setWebViewClient(new WebViewClient());
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        // The analytics agent is told about the same chrome client, and loadUrl likewise reports
        // each address to it.
        VdsAgent.setWebChromeClient(webView, webChromeClient);
    }

    /**
     * Does nothing until initViews has set webView. dogId, token and club type are appended as
     * they are, without URL encoding, and a null dogId becomes the text "null". Example: dogId
     * "42" gives the mapped prefix followed by "42&type=gene&token=…&club=…".
     */
    public void loadUrl() {
        if (webView != null) {
            // getUser() is dereferenced directly, so a signed-in user must exist whenever a
            // WebView is present here.
            String url = UrlMapper.getUrl("ELECTRONIC_CERTIFICATE") + dogId + "&type=gene"+
                    "&token=" + UserManager.getInstance().getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType();
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }

    public boolean goBackIfPossible() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast holds because setListeners attaches this listener only to webView. The hit
        // result carries the image source in getExtra.
        final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
        if (hitTestResult != null) {
            showSaveImageDialog(hitTestResult);
        }
        // Returning false leaves the long press unconsumed, so the WebView's own long-press
        // handling still runs.
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is used unchecked, so the fragment must be created with an arguments
        // Bundle. A missing "dogId" key leaves dogId null.
        dogId = getArguments().getString("dogId");
        loadUrl();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // initViews must have run first, since webView is used without a null check.
        webView.setOnLongClickListener(this);
    }

    // 显示是否保存图片对话框
    private void showSaveImageDialog(final WebView.HitTestResult hitTestResult) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
        confirmDialog.setContent("是否需要保存图片？", "");
        confirmDialog.setButtonText("取消", "确定");
        confirmDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                try {
                    // An exception while starting the permission request is only printed, so the
                    // confirm button then shows nothing.
                    requestStoragePermissionAndSave(hitTestResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 请求读写权限并保存图片到本地。
     */
    private void requestStoragePermissionAndSave(final WebView.HitTestResult hitTestResult) {
        // RxPermissions asks for both storage permissions together and emits one Boolean, which is
        // true only when all of them are granted.
        new com.tbruyelle.rxpermissions.RxPermissions(getActivity())
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // 外部存储读写权限申请成功，
                            // 下面就可以执行自己的业务逻辑了：即保存图片到本地相册。
                            switch (hitTestResult.getType()) {
                                // Both image hit types share one branch. Any other type matches no
                                // case, and nothing is saved.
                                case WebView.HitTestResult.IMAGE_TYPE:
                                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                                    // An http or https source is downloaded into the gallery
                                    // folder, a PNG data URI is decoded locally, and any other
                                    // source is ignored.
                                    if (hitTestResult.getExtra().startsWith("http")||hitTestResult.getExtra().startsWith("https")) {
                                        String pictrueUrl = hitTestResult.getExtra();
                                        ImageDownloader.downloadImageToGallery(getActivity(), pictrueUrl, AppConfig.IMAGE_SAVE_PATH);
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showCenter("保存成功");
                                            }
                                        });
                                    } else if (hitTestResult.getExtra().startsWith("data:image/png;base64")){
                                        // saveBase64Image takes no argument, so the image is
                                        // handed over through this shared field.
                                        base64Image = hitTestResult.getExtra();
                                        saveBase64Image();
                                    }
                            }

                        } else {
                            // 读写权限申请被拒绝
                            ToastUtils.showCenter("保存需要存储权限，请到设置-应用-宠爱王国中开启存储权限!");
                        }
                    }
                });
    }
}
