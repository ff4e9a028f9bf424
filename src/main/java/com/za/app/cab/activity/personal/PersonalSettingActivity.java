/*
 * Shows the app settings screen, and onClick routes each row to its action: notification settings,
 * logout, cache clearing, store rating, web pages, feedback, about, and update checking. The cache
 * size is measured once in onCreate and kept as text in cacheSize, which the clear-cache row
 * compares with "0.00M" to decide whether to offer clearing. An update check reuses version info
 * already cached in UserManager, or fetches it first with requestVersionInfo and then runs
 * checkForUpdate. Debug builds add a right title-bar action that opens a notice dialog. Logout and
 * forwarded child results report result code 1 to the caller.
 */
package com.za.app.cab.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.NoticeDialog;
import com.za.app.cab.ui.dialog.UpdateDialog;
import com.za.app.cab.listener.DialogActionListener;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.FileUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;

public class PersonalSettingActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private RelativeLayout notificationRow;
    private RelativeLayout clearCacheRow;
    private RelativeLayout rateAppRow;
    private RelativeLayout agreementRow;
    private RelativeLayout helpRow;
    private RelativeLayout feedbackRow;
    private RelativeLayout aboutRow;
    private RelativeLayout checkUpdateRow;
    private Button logoutButton;
    private TextView cacheSizeText;
    /**
     * Holds the formatted size last shown. It stays null if measuring failed, and a null value
     * does not equal "0.00M", so clearing is still offered in that case.
     */
    private String cacheSize;
    private UpdateDialog updateDialog;
    private NoticeDialog noticeDialog;

    private void checkForUpdate() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String version = info.versionName;
            // The update path runs only when cached version info exists and compareVersion(server
            // versionName, installed versionName) is positive. Missing info or a zero or negative
            // result shows the already-latest toast.
            if (UserManager.getInstance().getAppVersion() != null && CommonUtils.compareVersion(UserManager.getInstance().getAppVersion().getVersionName(), version) > 0) {
                RxPermissions rxPermissions = new RxPermissions(this);
                // Both storage permissions must be granted before the update dialog appears; if
                // either is denied, only a toast is shown.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                showUpdateDialog();
                            } else {
                                ToastUtils.showCenter("更新功能需要授权，请在设置-应用-宠爱王国中开启!");
                            }
                        });
            } else {
                ToastUtils.showCenter("已是最新版本");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void findViews() {
        titleBar = findViewById(R.id.titleBar);
        notificationRow = findViewById(R.id.notificationRow);
        clearCacheRow = findViewById(R.id.clearCacheRow);
        rateAppRow = findViewById(R.id.rateAppRow);
        agreementRow = findViewById(R.id.agreementRow);
        helpRow = findViewById(R.id.helpRow);
        feedbackRow = findViewById(R.id.feedbackRow);
        aboutRow = findViewById(R.id.aboutRow);
        checkUpdateRow = findViewById(R.id.checkUpdateRow);
        logoutButton = findViewById(R.id.logoutButton);
        cacheSizeText = findViewById(R.id.cacheSizeText);

        // The logout button is shown only to logged-in users. The visibility change is also
        // reported to VdsAgent for the analytics SDK.
        int visibility = UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        logoutButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(logoutButton, visibility);
    }

    private void showCacheSize() {
        try {
            // Measures the whole AppConfig.cacheDir tree and formats it for display. Any exception
            // is only logged, which leaves the text at its layout default and cacheSize at its
            // previous value.
            double foldSize = FileUtils.getFolderSize(new File(AppConfig.cacheDir));
            String size = FileUtils.formatFileSize(foldSize);
            cacheSize = size;
            cacheSizeText.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        notificationRow.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        clearCacheRow.setOnClickListener(this);
        rateAppRow.setOnClickListener(this);
        agreementRow.setOnClickListener(this);
        helpRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        checkUpdateRow.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // The right button does something only in debug builds, and initView gives it its
                // text only under the same flag.
                if (AppConfig.isDebug) {
                    showNoticeDialog();
                }
            }
        });
    }

    private void initView() {
        titleBar.setCenterText(getString(R.string.setting));
        titleBar.refresh();
        if (AppConfig.isDebug) {
            titleBar.setRightText("切换");
        }
    }

    /**
     * 跳转到通知设置界面
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        // The settings intent depends on the SDK level: Android 8.0 and later pass the standard
        // EXTRA_APP_PACKAGE, API 21 to 25 pass "app_package" and "app_uid" extras, and API 19
        // opens the app-details page with a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 --- 8.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            //4.4
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    private void confirmClearCache() {
        // A new dialog is built on every call and shown first; its text, button labels and
        // listener are set on it after that.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
            VdsAgent.showDialog(confirmDialog);
        }
        confirmDialog.setContent("确定删除？", "");
        confirmDialog.setButtonText("取消", "确定");
        confirmDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                try {
                    // Deletion runs on a background thread, while the label and cacheSize are set
                    // to "0.00M" at once without waiting for it. Because of this, tapping the row
                    // again shows the already-clean toast even if the deletion is still running.
                    new Thread(() -> {
                        File cacheDir = new File(AppConfig.cacheDir);
                        FileUtils.deleteRecursively(cacheDir);
                    }).start();
                    cacheSizeText.setText("0.00M");
                    cacheSize = "0.00M";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showNoticeDialog() {
        if (noticeDialog == null) {
            // Created on first use and reused on later taps.
            noticeDialog = new NoticeDialog(this, R.style.Dialog_Fullscreen);
        }
        noticeDialog.show();
        VdsAgent.showDialog(noticeDialog);
    }

    private void showUpdateDialog() {
        if (updateDialog == null) {
            // Created on first use with the version info cached at that moment, so later version
            // info is not given to this instance.
            updateDialog = new UpdateDialog(mContext, UserManager.getInstance().getAppVersion(), R.style.Dialog_Fullscreen, null);
        }
        updateDialog.showUpdate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child result with request and result code 1 is forwarded as result 1, but this screen
        // stays open, unlike after logout.
        if (requestCode == resultCode && resultCode == 1) {
            setResult(1);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.notificationRow:
                openNotificationSettings();
                break;
            case R.id.logoutButton:
                // Logging out, setting result 1 and finishing let the caller refresh for the
                // logged-out state.
                UserManager.getInstance().logout();
                setResult(1);
                finish();
                break;
            case R.id.clearCacheRow:
                // The value written after clearing is the same literal checked here, so after
                // clearing this row only shows a toast until the size is measured again in
                // onCreate.
                if ("0.00M".equals(cacheSize)) {
                    ToastUtils.showCenter("已经很干净了呢");
                } else {
                    confirmClearCache();
                }
                break;
            case R.id.rateAppRow:
                try {
                    Uri uri = Uri.parse("market://details?id=com.za.app.cab");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } catch (Exception e) {
                    ToastUtils.showCenter("未找到Android应用市场");
                    e.printStackTrace();
                }
                // The analytics event is logged whether the store opened or the fallback toast was
                // shown.
                AnalyticsHelper.onEvent(mContext, "personal_comment");
                break;
            case R.id.agreementRow:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.AGREEMENT_URL);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.helpRow:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.HELP_URL);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.feedbackRow:
                Navigator.startReactActivity(this, "SubmitFeedback");
                break;
            case R.id.aboutRow:
                try {
                    PackageManager manager = getPackageManager();
                    PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                    JSONObject data = new JSONObject();
                    data.put("versionName", info.versionName);
                    // The installed version name goes to the React "PersonalAbout" screen as a
                    // JSON string {"versionName": ...}, with request code -1.
                    Navigator.startReactActivityForResultWithArgs(this, "PersonalAbout", -1, data.toJSONString());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.checkUpdateRow:
                // The first tap fetches the version info from the server. Once the fetch succeeds,
                // later taps reuse the cached info and make no request. A failed fetch leaves the
                // flag false, so the next tap tries again.
                if (UserManager.getInstance().isVersionFetched()) {
                    checkForUpdate();
                } else {
                    requestVersionInfo(getApplicationContext());
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        findViews();
        initListener();
        initView();
        showCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The caller passes the application context.
     * Request failures and exceptions produce no feedback.
     */
    private void requestVersionInfo(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            // On success the data and the fetched flag are stored before checkForUpdate runs,
            // because checkForUpdate reads the version from UserManager and later taps rely on the
            // flag.
            ApiWrapper.getVersionData(this, version).subscribe(new BaseSubscriber<AppVersionModel>() {
                @Override
                public void onSuccess(BaseModel<AppVersionModel> model) {
                    UserManager.getInstance().setAppVersion(model.getData());
                    UserManager.getInstance().setVersionFetched(true);
                    checkForUpdate();
                }

                @Override
                public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<AppVersionModel> model) {
                }
            });
        } catch (Exception e) {
        }
    }
}
