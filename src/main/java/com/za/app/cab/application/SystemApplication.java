/*
 * Sets up the app process once at start. onCreate stores the singleton and reads the current
 * process name. It runs initServices for the main process, or when the name is unknown, and
 * initPrivacyDependent for the main and ":channel" processes. initServices, initGrowingIO and
 * initPrivacyDependent each stop early while the "showPrivacy" preference is true or absent, so
 * most setup waits until that flag is stored as false. UserManager.init runs first in initServices
 * because every later step, including the version callback, writes into UserManager.getInstance().
 */
package com.za.app.cab.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Process;

import androidx.multidex.MultiDexApplication;

import com.growingio.android.sdk.collection.GrowingIO;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.cache.CacheManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.PrefsUtils;
import com.za.app.cab.wxapi.WeiXinUtils;

import java.io.File;

public class SystemApplication extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate, so getInstance returns null for any caller that runs
     * before the application object is created.
     */
    private static SystemApplication instance;

    public static SystemApplication getInstance() {
        return instance;
    }


    /**
     * 检测app版本信息
     */
    private void checkAppVersion(final Context context) {
        // Stays empty only if the package lookup throws; in that case the catch block is reached
        // before the request below, so no version check is sent at all.
        String currentVersion = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            currentVersion = packageInfo.versionName;

            // 检查版本
            ApiWrapper.getVersionData(this,  currentVersion).subscribe(new BaseSubscriber<AppVersionModel>() {
                // Only a successful response touches UserManager, storing the server's version
                // data and then marking it fetched; a failed request leaves both as they were.
                @Override

                public void onSuccess(BaseModel<AppVersionModel> baseBeanModel) {

                    //保存AppVersion信息
                    UserManager.getInstance().setAppVersion(baseBeanModel.getData());
                    UserManager.getInstance().setVersionFetched(true);
                }

                @Override
                public void onFailure(Throwable e, int errorType, String errorMsg, BaseModel<AppVersionModel> baseBeanModel) {
                }
            });
        } catch (Exception e) {
        }
    }

    public void initServices(Context applicationContext) {
        // Runs ahead of the privacy gate so UserManager exists even when the rest of the setup is
        // skipped.
        UserManager.init(applicationContext);
        //判断是否需要弹出隐私政策
        if (PrefsUtils.getBoolean(this, "showPrivacy", true)) {
            // The preference defaults to true, so on a fresh install nothing below runs until
            // "showPrivacy" has been saved as false.
            return;
        }
        // 确保本地存储目录存在
        File file = new File(AppConfig.APP_DIR);
        // mkdirs also creates any missing parent directories; this happens before
        // CacheManager.init on the next line.
        if (!file.exists()) {
            file.mkdirs();
        }
        CacheManager.init(applicationContext);

        // "firstRun" defaults to true when it has never been stored.
        UserManager.getInstance().setFirstRun(PrefsUtils.getBoolean(this, "firstRun", true));
        // Depends on CacheManager.init above; reading getInstance before that call would come too
        // early.
        UserManager.getInstance().setCachedData(CacheManager.getInstance().getCachedData());
        UserManager.getInstance().setApplication(this);

        // 检测版本更新
        checkAppVersion(applicationContext);

        // 初始化GrowingIO统计
        initGrowingIO(applicationContext);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Pins fontScale to 1.0 so the system font-size setting does not resize the app's text,
        // e.g. a scale of 1.3 is rewritten to 1.0; when the scale is already 1.0 the configuration
        // is left untouched.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Context context = getApplicationContext();
        // The channel process name is the main name plus the ":channel" suffix; a process name can
        // match at most one of the two checks below.
        String mainProcessName = "com.za.app.cab";
        String channelProcessName = mainProcessName + ":channel";

        String processName = CommonUtils.getProcessName(context, Process.myPid());
        // When the name cannot be read, only initServices runs; initPrivacyDependent is skipped in
        // that branch.
        if (null != processName) {
            if (processName.equals(mainProcessName)) {
                // 其他SDK的初始化, 仅在主进程中进行
                initServices(context);
                // 初始化的时候保证在隐私政策同意之后
                initPrivacyDependent();
            }
            if (channelProcessName.equals(processName)) {
                // 独立进程的初始化，在隐私政策同意之后
                initPrivacyDependent();
            }
        } else {
            // 进程名未知时按主进程初始化
            initServices(context);
        }
    }

    /**
     * 初始化GrowingIO
     *
     * @param context
     */
    public void initGrowingIO(Context context) {
        // Same gate as initServices; calls from there have already passed it, but the check also
        // keeps direct calls waiting for the privacy flag.
        if (PrefsUtils.getBoolean(this, "showPrivacy", true)) {
            return;
        }

        UserManager.getInstance().setWxApi(WeiXinUtils.getInstance(context).getIwxapi());

        // GrowingIO 初始化（必须）
        GrowingIO.startWithConfiguration(this, new com.growingio.android.sdk.collection.Configuration()
                .trackAllFragments()
                .setTestMode(false)
                .setDebugMode(false)
                .setChannel("chongaibao"));
    }

    public void initPrivacyDependent() {
        if (PrefsUtils.getBoolean(this, "showPrivacy", true)) {
            return;
        }

        // 其他依赖于隐私政策同意之后进行的操作都放在这里面进行...
    }
}
