/*
 * Splash screen that gates the app on privacy consent and can show a cached promotional ad before
 * moving on. While the showPrivacy pref is still true, a dialog is shown: confirming stores the
 * choice, runs the privacy-dependent application setup and starts the countdown, while cancelling
 * exits. Once consent is stored, onCreate starts the countdown at once and initData picks the next
 * eligible ad from the cached list and preloads it. One second later showAd swaps in the ad and
 * restarts the countdown for the ad's own duration. When the countdown ends or skip is tapped, the
 * user goes to GuideActivity or MainActivity. Tapping the promo or ad image goes to MainActivity
 * with different extras.
 */
package com.za.app.cab.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.za.app.cab.R;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.sys.AdInfoBean;
import com.za.app.cab.ui.dialog.PrivacyDialog;
import com.app.cab.utils.DateUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.wxapi.WeiXinUtils;
import com.za.lib.common.PrefKeys;
import com.za.lib.ui.kit.BaseActivity;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    private TextView skipText;
    private ImageView promoImage;
    private ImageView adImage;
    private LinearLayout defaultLayout;
    private LinearLayout skipLayout;
    private RelativeLayout adLayout;
    /**
     * Created on the main thread, so the delayed showAd call from initData runs there. onDestroy
     * clears it.
     */
    private Handler handler = new Handler();
    private CountDownTimer countDownTimer;
    /**
     * Length in ms of the next countdown that startCountDown builds. showAd replaces it with the
     * ad's resident time.
     */
    private int splashDuration = 3000;
    private PrivacyDialog privacyDialog;
    //广告相关
    private AdInfoBean adInfo;// 展示的广告

    // 显示隐私保护指引
    private void showPrivacyDialog() {
        // Created lazily and reused, so the listeners are set again on the same instance each
        // time.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(mContext);
        }
        privacyDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Storing false makes the next launch skip the dialog and go straight to the
                // countdown and initData. On this consent launch initData is never called, so no
                // ad is picked or shown.
                PrefsUtils.putBoolean(mContext, "showPrivacy", false);
                SystemApplication.getInstance().initServices(SystemApplication.getInstance());
                SystemApplication.getInstance().initPrivacyDependent();
                startCountDown();
            }

            @Override
            public void onCancel() {
                //系统退出
                exitApp();
            }
        });
        privacyDialog.setLinkClickListener(new PrivacyDialog.PrivacyDialogActionListener() {
            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.AGREEMENT_URL);
                intent.putExtra("mode", 2);
                startActivity(intent);
            }

            @Override
            public void onPrivacyPolicyClick() {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.PRIVACY_POLICY_URL);
                intent.putExtra("mode", 2);
                startActivity(intent);
            }
        });
        privacyDialog.show();
        privacyDialog.setTitleAndContent("个人隐私保护指引", "欢迎您使用示例应用！\n " +
                " 我们非常重视您的个人信息和隐私保护。为了保障客户端的正常运行及能够向您提供更全面的功能服务，我们将可能向系统申请以下权限：" +
                "SD卡读写数据功能，用于存储数据；" +
                "手机拍照功能，用于拍摄照片；" +
                "申请位置服务，方便您办理业务时自动定位到您当前城市。" +
                "点击“同意”按钮代表您已同意并接受相关条款及本指引上述权限均不会默认或强制开启收集信息。");
        privacyDialog.setButtonTexts("退出", "同意");
    }

    /**
     * 跳转到下一页
     */
    private void openNextActivity() {
        Intent intent;
        // finish() after the start removes the splash from the back stack, so back from the next
        // screen does not return here.
        if (UserManager.getInstance().needShowGuide()) {
            intent = new Intent(mContext, GuideActivity.class);
        } else {
            intent = new Intent(mContext, MainActivity.class);
        }
        mContext.startActivity(intent);
        finish();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String endDate = "2020-12-31 23:59:59";
        // Before the fixed cutoff time the skip controls are shown and the default layout is
        // hidden. After it, the layout stays as inflated.
        if (System.currentTimeMillis() < DateUtils.parseToMillis(endDate)) {
            skipLayout.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.VISIBLE);
            defaultLayout.setVisibility(View.GONE);
            splashDuration = 3000;
        }
        // The ad list is read from the cache under "splashAds" and rebuilt as List<AdInfoBean>
        // through a Gson TypeToken. If it is null or empty, no ad is chosen, but showAd is still
        // scheduled and does nothing because adInfo stays null.
        List<AdInfoBean> ads = (List<AdInfoBean>) BaseSubscriber.loadCache("splashAds", new TypeToken<List<AdInfoBean>>() {
        }.getType());
        List<AdInfoBean> adInfoBeans = new ArrayList<>();
        adInfoBeans.clear();
        if (ads != null && ads.size() > 0) {
            for (AdInfoBean bean : ads) {
                // Each ad's display count is stored under prefix_id and starts at 0. An ad stays
                // eligible only while its count is below its frequency: with frequency 3, a count
                // of 2 keeps it and a count of 3 drops it.
                int i = PrefsUtils.getInt(mContext, PrefKeys.getPrefix() + "_" + bean.getId(), 0);
                if (i < bean.getFrequency())
                    adInfoBeans.add(bean);
            }
            //展示系列播放
            boolean showed = false;
            // Rotates through the eligible ads by picking the one after the last shown id in
            // "ad_id". With [A, B, C] and last shown B, C is picked. If the last shown was C, or
            // its id is no longer eligible, the loop picks nothing and the first entry, A, is
            // used.
            for (AdInfoBean bean : adInfoBeans) {
                if (TextUtils.equals(PrefsUtils.getString(mContext, "ad_id", ""), bean.getId())) {
                    //找到上次展示的广告
                    showed = true;
                } else {
                    if (showed) {
                        //开始轮播下一个
                        adInfo = bean;
                        break;
                    }
                }
            }
            //默认取第一个广告
            if (adInfo == null && adInfoBeans.size() > 0)
                adInfo = adInfoBeans.get(0);
            // Only an ad with a file URL and an end time (epoch ms) still in the future is
            // preloaded. Its id is saved as last shown at this point, so the rotation moves on
            // even if showAd later finds it not yet cached.
            if (adInfo != null && !TextUtils.isEmpty(adInfo.getFileUrl())) {
                //缓存显示的广告图片，并要符合投放时间
                if (System.currentTimeMillis() < adInfo.getEndDate()) {
                    DrawableTypeRequest<String> gifRequest = Glide.with(mContext).load(adInfo.getFileUrl());
                    // SOURCE keeps the original bytes on disk, which is what showAd's cache check
                    // looks for. preload() is asynchronous.
                    gifRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);// 磁盘缓存原始数据
                    gifRequest.preload(); //先预加载,再展示
                    PrefsUtils.putString(mContext, "ad_id", adInfo.getId());//缓存当前展示的广告
                }
            }

        }
        // The one-second delay gives the preload time to reach the disk cache. If it is not there
        // yet, showAd skips the ad on this launch. The default countdown is already running while
        // this waits.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        }, 1000);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        skipText.setOnClickListener(this);
        promoImage.setOnClickListener(this);
        adImage.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        skipText = (TextView) findViewById(R.id.skip_tv);
        promoImage = (ImageView) findViewById(R.id.promo_iv);
        adImage = (ImageView) findViewById(R.id.ad_iv);
        defaultLayout = (LinearLayout) findViewById(R.id.default_layout);
        skipLayout = (LinearLayout) findViewById(R.id.skip_layout);
        adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
    }

    /**
     * 打开业务小程序
     */
    private void openMiniProgram() {
        // Cancelling first stops onFinish from opening the next screen a second time after this
        // method has already navigated.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        PrefsUtils.putBoolean(this, "firstRun", false);
        // A logged-in user gets MainActivity plus a mini program launch whose query carries the
        // user's token. Otherwise MainActivity opens with From 17. Either way the splash finishes.
        if (UserManager.getInstance().isLogin()) {
            try {
                startActivity(intent);
                String query = "channel=" + "cab" + "&"
                        + "bannerLocation=" + "advert" + "&"
                        + "client=android"
                        + "&key=" + UserManager.getInstance().getUser().getToken();
                String fullPath = "/package-B/pages/x-site/page-link/index?pageCode=" + "1606810459404" + "&pageType=poster";
                // The inner path is URL-encoded so its own ?, = and & stay inside the miniUrl
                // value: "/package-B/...?pageCode=...&pageType=poster" becomes
                // "%2Fpackage-B%2F...%3FpageCode%3D...%26pageType%3Dposter". encode's checked
                // UnsupportedEncodingException is covered by the catch.
                WeiXinUtils.launchMiniProgram("YOUR_MINI_PROGRAM_ID", "package-D/pages/sharepage-new/sharepage-new?" + query + "&miniUrl=" + URLEncoder.encode(fullPath, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            intent.putExtra("From", 17);
            startActivity(intent);
        }
        finish();
    }

    //打开主页面
    private void openMainWithAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        PrefsUtils.putBoolean(this, "firstRun", false);
        // From 18 together with the chosen ad bean lets MainActivity show the marketing content
        // for this ad.
        intent.putExtra("From", 18);
        intent.putExtra("adInfoBean", adInfo);
        startActivity(intent);
        finish();
    }

    /**
     * 启动倒计时
     */
    private void startCountDown() {
        // Ticks every 1000 ms and shows seconds+1 so the label never reads 0. For 3000 ms, the
        // first tick at about 2998 ms gives 2+1 = 3, then 2, then 1. A duration of 0 or less makes
        // start() call onFinish at once.
        countDownTimer = new CountDownTimer(splashDuration, 1000) {
            @Override
            public void onTick(long l) {
                long seconds = l / 1000;
                skipText.setText("跳过 " + (seconds + 1));
            }

            @Override
            public void onFinish() {
                openNextActivity();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Routes by view id: skip goes to the next screen, the promo image opens the mini program,
        // and the ad image opens the main page with the ad.
        switch (view.getId()) {
            case R.id.skip_tv:
                openNextActivity();
                break;
            case R.id.promo_iv:// 跳转业务小程序
                openMiniProgram();
                break;
            case R.id.ad_iv:// 跳转首页，并展示营销信息
                openMainWithAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        initListener();
        // The pref defaults to true, so a fresh install shows the dialog. On later launches the
        // countdown starts before initData so the default timer is already running while the ad is
        // chosen.
        if (PrefsUtils.getBoolean(this, "showPrivacy", true)) {
            //显示隐私保护指引
            showPrivacyDialog();
        } else {
            startCountDown();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing the pending showAd stop either from touching or
        // navigating away from a destroyed activity. Dismissing the dialog avoids leaking its
        // window.
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (privacyDialog != null)
            privacyDialog.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //展示广告
    private void showAd() {
        //当期时间小于投放截止日期，并播放次数小于频次
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getFileUrl())) {
            // These checks are repeated here because showAd runs after the delay and also guards a
            // null adInfo when no ad was chosen.
            if (System.currentTimeMillis() < adInfo.getEndDate()) {
                if (PrefsUtils.getInt(mContext, PrefKeys.getPrefix() + "_" + adInfo.getId(), 0) < adInfo.getFrequency()) {
                    // Only "pic" and "gif" types are displayed. Any other type leaves the splash
                    // in its default state.
                    if (TextUtils.equals("pic", adInfo.getFileType()) || TextUtils.equals("gif", adInfo.getFileType())) {
                        if (ImageLoadUtils.isCached(this, adInfo.getFileUrl())) {
                            // The display count is only incremented when the ad is actually shown.
                            // For example, a count of 1 becomes 2, and once it equals the
                            // frequency, initData excludes the ad.
                            PrefsUtils.putInt(mContext, PrefKeys.getPrefix() + "_" + adInfo.getId(), PrefsUtils.getInt(mContext, PrefKeys.getPrefix() + "_" + adInfo.getId(), 0) + 1);//更新展示次数
                            WeakReference<ImageView> startPicWRImageView = new WeakReference<ImageView>(adImage);
                            ImageView startPicImageView = startPicWRImageView.get();
                            if (startPicImageView != null) {
                                DrawableRequestBuilder gifRequest = Glide.with(this).load(adInfo.getFileUrl());
                                gifRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);// 磁盘缓存原始数据
                                gifRequest.into(startPicImageView); // 请求图片
                            }
                            adLayout.setVisibility(View.VISIBLE);
                            skipText.setVisibility(View.VISIBLE);
                            defaultLayout.setVisibility(View.GONE);
                            // The running countdown is replaced by one lasting residentSeconds *
                            // 1000 ms. For example, 5 gives 5000 ms and the label starts at 5. A
                            // value of 0 ends the splash immediately.
                            if (countDownTimer != null)
                                countDownTimer.cancel();
                            splashDuration = adInfo.getResidentSeconds() * 1000;
                            startCountDown();
                        }
                    }
                }
            }
        }
    }
}
