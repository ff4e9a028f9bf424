/*
 * Serves as the app's home screen: five home fragments share one container, and the bottom bar
 * switches between them by hiding the others and showing or lazily adding the chosen one under a
 * fixed tag. Fragments are never kept in fields; every access looks them up by tag, so any of them
 * may be null until its tab has been opened. On creation it starts a set of independent background
 * requests (update check, coupon switch, payment tips, sampling reminder, splash preload) and then
 * routes any ad or login extras to a screen. On each resume it refreshes the user, checks member
 * sync, uploads cached exam answers at most once per five seconds, and re-themes every fragment.
 * UserManager and PrefsUtils keys hold the shared state, and bottomView must be bound before the
 * first selectTab call because selectTab writes to it.
 */
package com.za.app.cab.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.microsoft.codepush.react.SPUtil;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalCouponActivity;
import com.za.app.cab.activity.personal.PersonalWelfareActivity;
import com.za.app.cab.activity.personal.WebViewForQRCodeActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.CertificateReplaceListActivity;
import com.za.app.cab.business.breed.activity.DogBloodDnaListActivity;
import com.za.app.cab.business.breed.activity.DogOwnerChangeActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateListActivity;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateMakeupListActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardManageActivity;
import com.za.app.cab.business.champion.activity.ChampionLoginListActivity;
import com.za.app.cab.business.coupon.BuyCouponActivity;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.groom.activity.GroomApplyActivity;
import com.za.app.cab.business.groom.activity.GroomGetCertificationActivity;
import com.za.app.cab.business.groom.bean.GroomPostWrittenExamModel;
import com.za.app.cab.business.member.activity.MemberCenterActivity;
import com.za.app.cab.business.member.activity.SynchronousMemberDateActivity;
import com.za.app.cab.business.member.bean.MemberSynchronousSelectBean;
import com.za.app.cab.business.partnertrainer.activity.PartnerTrainerGetCertificationActivity;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsApplyListActivity;
import com.za.app.cab.business.train.activity.TrainApplyActivity;
import com.za.app.cab.business.train.activity.TrainGetCertificationActivity;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.homepage.HomeBreedBusinessFragment;
import com.za.app.cab.fragment.homepage.HomeGameFragment;
import com.za.app.cab.fragment.homepage.HomePersonalCenterFragment;
import com.za.app.cab.fragment.homepage.HomeProfessionalBreederFragment;
import com.za.app.cab.fragment.homepage.HomeTalentTrainingFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.AdInfoBean;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.pojo.sys.MemberCardType;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.pojo.sys.UserNewModel;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.ConfirmDialog3;
import com.za.app.cab.ui.dialog.UpdateDialog;
import com.za.app.cab.ui.view.CommonBottomView;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DateUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.wxapi.WeiXinUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * Set to this in onCreate only so it can be passed to bottomView; it stays null before
     * onCreate runs.
     */
    private MainActivity mainActivity = null;
    /**
     * Bound in onCreate. selectTab and refreshAllFragments dereference it without a check, so
     * neither may run before onCreate assigns it.
     */
    private CommonBottomView bottomView;
    /**
     * Starts at -1 so the first selectTab call for any index gets past the same-tab early return.
     * It is updated only after the fragment transaction has been committed.
     */
    private int currentTab = -1;
    /**
     * Written by handleBackKey.
     */
    private long lastBackPressTime = 0;
    /**
     * Written by the exam-upload throttle in onResume.
     */
    private long lastExamUploadTime = 0;
    /**
     * Created on first need and reused, so repeated checks from onResume reuse a single dialog
     * instead of stacking new ones.
     */
    private ConfirmDialog3 syncDialog;
    /**
     * Created once and reused. It keeps the AppVersionModel that UserManager held at the moment of
     * creation, even if a later fetch replaces that model.
     */
    private UpdateDialog updateDialog;

    /**
     * 加载开屏广告图片到缓存
     */
    private void loadSplashAds() {
        // The Gson TypeToken supplies the full List<AdInfoBean> type, which erasure would
        // otherwise lose when the response is parsed.
        ApiWrapper.getSplashAds(mContext, "100").subscribe(new BaseSubscriber<List<AdInfoBean>>("splashAds", new TypeToken<List<AdInfoBean>>() {}.getType()) {
            @Override
            public void onSuccess(BaseModel<List<AdInfoBean>> baseModel) {
                // A null or empty list means there is nothing to preload, so the callback does
                // nothing.
                if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                    for (AdInfoBean adInfoBean : baseModel.getData()) {
                        // Entries without a file URL are skipped, and the loop continues with the
                        // rest.
                        if (!TextUtils.isEmpty(adInfoBean.getFileUrl())) {
                            // preload() downloads the image without displaying it.
                            // DiskCacheStrategy.SOURCE keeps the original bytes on disk, so a
                            // later Glide load of the same URL can be served from the disk cache.
                            com.bumptech.glide.DrawableTypeRequest<String> mGlide = Glide.with(mContext)
                                    .load(adInfoBean.getFileUrl());
                            mGlide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                            mGlide.preload();
                        }
                    }
                }
            }

            // Preloading is best effort, so a failure is ignored and nothing is retried.
            @Override
            public void onFailure(Throwable e, int errorType, String typeMessage, BaseModel<List<AdInfoBean>> failureModel) {

            }
        });

    }

    /**
     * A dialog is shown only when compareVersion(server, installed) > 0 and, in addition, either
     * compareVersion(server, saved "sp_serverVersionName") > 0 or forceUpdate == 1. When no name
     * is saved, the saved value defaults to the installed version, so the second test then repeats
     * the first. If no version model has been fetched yet, nothing happens.
     */
    private void checkAppUpdate() {
        //App升级逻辑
        try {
            //清除已标记删除的用户信息
            if (PrefsUtils.getBoolean(mContext, "deleteUserInfo", false)) {
                if (UserManager.getInstance().isLogin()) {
                    PrefsUtils.putBoolean(mContext, "deleteUserInfo", false);
                    UserManager.getInstance().logout();
                }
            }

            // Reading the app's own package info can throw NameNotFoundException. That case is
            // caught below and skips the update check.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            String currentVersion = info.versionName;
            if (UserManager.getInstance().getAppVersion() != null && CommonUtils.compareVersion(UserManager.getInstance().getAppVersion().getVersionName(), currentVersion) > 0) {
                if ((CommonUtils.compareVersion(UserManager.getInstance().getAppVersion().getVersionName(), PrefsUtils.getString(mContext, "sp_serverVersionName", currentVersion)) > 0) ||
                        (UserManager.getInstance().getAppVersion().getForceUpdate() == 1)
                ) {
                    // Storage permissions are requested every time an update qualifies, and the
                    // dialog appears only after they are granted. A denial shows a toast and no
                    // dialog. The result arrives asynchronously, after checkAppUpdate has already
                    // returned.
                    new com.tbruyelle.rxpermissions.RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            showUpdateDialog();
                        } else {
                            ToastUtils.showCenter("更新功能需要授权，请在设置-应用-示例应用中开启!");
                        }
                    });
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // On a package lookup failure no update check happens. The logout step above has
            // already run by then.
            e.printStackTrace();
        }
    }

    /**
     * 检测需要同步的数据
     */
    private void checkMemberSync() {
        // Runs on every resume while logged in, and the dialog appears only when the response's
        // isRequiredExpireIdentical() is true. Failures are ignored, and the next resume asks
        // again.
        ApiWrapper.selectMemberAndKennelExpire(mContext).subscribe(new BaseSubscriber<MemberSynchronousSelectBean>() {
            @Override
            public void onSuccess(BaseModel<MemberSynchronousSelectBean> model) {
                if (model.getData().isRequiredExpireIdentical()) {
                    showSyncDialog(model.getData());
                }
            }

            @Override
            public void onFailure(Throwable e, int errorType, String typeMessage, BaseModel<MemberSynchronousSelectBean> failureModel) {

            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // When logged in, the personal center is refreshed only after the new user has been saved,
        // so it reads fresh data. When logged out, it is refreshed at once so it shows the
        // logged-out state.
        if (UserManager.getInstance().isLogin()) {
            ApiWrapper.getUserInfoList(mContext).subscribe(new BaseSubscriber<UserNewModel>() {
                @Override
                public void onFailure(Throwable throwable, int typeError, String message, BaseModel<UserNewModel> failModel) {
                    // A failed fetch shows the server message and skips refreshPersonalCenter, so
                    // the tab keeps its previous content.
                    ToastUtils.showCenter(message);
                }

                @Override
                public void onSuccess(BaseModel<UserNewModel> model) {
                    UserManager.getInstance().saveUser(model.getData());
                    refreshPersonalCenter();
                }
            });
        } else {
            refreshPersonalCenter();
        }
    }

    //上传美容师参考答案
    private void submitPendingExams() {
        // Each prefs entry maps a key to the JSON of one GroomPostWrittenExamModel. Each entry
        // with a non-empty key and value is posted separately. On success only that key is removed
        // and the whole map is saved again, so entries that fail stay cached for the next attempt.
        // Entries with an empty key or value are never posted or removed.
        HashMap<String, String> cacheMap = PrefsUtils.getMap(mContext, "cku_beautician_exam");
        // A missing map is treated as empty, and the loop then does nothing.
        if (cacheMap == null) cacheMap = new HashMap<String, String>();
        for (final Map.Entry<String, String> entry : cacheMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                GroomPostWrittenExamModel groomPostWrittenExamModel = JsonUtils.fromJson(entry.getValue(), (GroomPostWrittenExamModel.class));
                // cacheMap is reassigned above, so it is not effectively final and cannot be
                // captured by the anonymous subscriber. This final copy is captured instead, and
                // every callback removes entries from this one shared map.
                final HashMap<String, String> finalCacheMap = cacheMap;
                ApiWrapper.postGroomerCommitWrittenExam(mContext, groomPostWrittenExamModel).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        finalCacheMap.remove(entry.getKey());
                        PrefsUtils.putMap(mContext, "cku_beautician_exam", finalCacheMap);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int typeError, String message, BaseModel<String> failModel) {

                    }
                });
            }
        }
    }

    /**
     * 刷新个人中心
     */
    private void refreshPersonalCenter() {
        // Returns null until the personal-center tab has been opened once, because selectTab adds
        // fragments only on first visit.
        if (getPersonalCenterFragment() != null) {
            getPersonalCenterFragment().refreshLoginState();
        }
    }

    /**
     * 卖券开关
     */
    private void loadCouponSwitch() {
        // The switch is stored as true only when the label is exactly "1". Any failure writes
        // false, which overwrites an earlier true.
        ApiWrapper.getDictTypes(mContext, "coupon_switch", "sell").subscribe(new BaseSubscriber<DictTypesModel>() {
            @Override
            public void onFailure(Throwable e, int errorType, String typeMessage, BaseModel<DictTypesModel> failureModel) {
                PrefsUtils.putBoolean(mContext, "sell_coupon_switch", false);
            }

            @Override
            public void onSuccess(BaseModel<DictTypesModel> baseModel) {
                PrefsUtils.putBoolean(mContext, "sell_coupon_switch", !TextUtils.isEmpty(baseModel.getData().getLabel()) && TextUtils.equals("1", baseModel.getData().getLabel()));
            }
        });
    }

    /**
     * 支付成功提示语配置
     */
    private void loadPaySuccessTips() {
        // Only entries whose value is "dog_newborn" or "dog_birth_certificate" are stored; any
        // other value is ignored. On failure or an empty list, the previously stored tips stay as
        // they were.
        ApiWrapper.getDictTypesList(this, "pay_success_tips").subscribe(new BaseSubscriber<List<DictTypesModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DictTypesModel>> baseModel) {
                if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                    for (DictTypesModel dictTypesModel : baseModel.getData()) {
                        if (TextUtils.equals("dog_newborn", dictTypesModel.getValue())) {
                            // The stored tip is either an empty string or the label preceded by a
                            // line break. For example, label "Done" becomes "\nDone", and an empty
                            // label becomes "".
                            PrefsUtils.putString(mContext, "pay_success_tips_dog_newborn", !TextUtils.isEmpty(dictTypesModel.getLabel()) ? "\n" + dictTypesModel.getLabel() : "");
                        }
                        if (TextUtils.equals("dog_birth_certificate", dictTypesModel.getValue())) {
                            PrefsUtils.putString(mContext, "pay_success_tips_dog_birth_certificate", !TextUtils.isEmpty(dictTypesModel.getLabel()) ? "\n" + dictTypesModel.getLabel() : "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, int typeError, String message, BaseModel<List<DictTypesModel>> failModel) {

            }
        });
    }

    /**
     * 未归集采样数量提醒
     */
    private void checkUnboundSampling() {
        // Limits the reminder to once per day. The check compares today's millis, as a string,
        // with the stored "unbound_sampling_time". That value is written only when a message is
        // actually shown, so a day with no message queries again on every MainActivity creation.
        if (UserManager.getInstance().isLogin() && !TextUtils.equals(String.valueOf(DateUtils.getTodayMillis()), PrefsUtils.getString(mContext, "unbound_sampling_time", ""))) {
            ApiWrapper.getDogBloodDnaUnboundSampling(mContext).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onSuccess(BaseModel<String> baseModel) {
                    if (!TextUtils.isEmpty(baseModel.getMessage())) {
                        PrefsUtils.putString(mContext, "unbound_sampling_time", String.valueOf(DateUtils.getTodayMillis()));
                        // A new dialog is built each time, so isShowing() is false and show()
                        // always runs. The content and button are set after showing. The listener
                        // is empty, so the buttons have no extra action here.
                        ConfirmDialog vipDialog = new ConfirmDialog(mContext);
                        vipDialog.setCanceledOnTouchOutside(true);
                        if (!vipDialog.isShowing()) {
                            vipDialog.show();
                            VdsAgent.showDialog(vipDialog);
                        }
                        vipDialog.setContent(baseModel.getMessage() + "", "");
                        vipDialog.setWidth(350);
                        vipDialog.setButtonText("", "我知道了");
                        vipDialog.setListener(new DialogActionListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Throwable throwable, int typeError, String message, BaseModel<String> failModel) {

                }
            });
        }
    }

    /**
     * 刷新职业养犬人tab
     */
    private void refreshProfessionalBreeder() {
        // Null until tab 0's add transaction has executed. commitAllowingStateLoss only schedules
        // the transaction, so a lookup straight after the first selectTab(0) may not find the
        // fragment yet.
        if (getProfessionalBreederFragment() != null) {
            getProfessionalBreederFragment().refreshMessageCount();
        }
    }

    /**
     * 弹更新提示框
     */
    private void showUpdateDialog() {
        // Lazily created from the version model current at the first call. Later calls reuse it
        // and only call showUpdate().
        if (updateDialog == null) updateDialog = new UpdateDialog(mContext, UserManager.getInstance().getAppVersion(), 2131820759, null);
        updateDialog.showUpdate();
    }

    private void handleLoginIntent() {
        // Launch extra From == 17 opens the Login screen with request code 17. A result of 16 for
        // that request then launches the mini program in onActivityResult.
        if (getIntent().getIntExtra("From", 0) == 17) {
            Navigator.startReactActivityForResult(this, "Login", 17);
        }
    }

    private void handleAdJump() {
        // Acts only when an AdInfoBean extra is present and From == 18, and branches on jumpType.
        // Type 1 does nothing. Type 2 routes by the JSON field "android_type". Type 3 opens an
        // in-app web view. Type 4 launches a mini program. Type 5 opens an external browser
        // chooser.
        int from = getIntent().getIntExtra("From", 0);
        AdInfoBean adInfoBean = (AdInfoBean) getIntent().getSerializableExtra("adInfoBean");
        if (adInfoBean != null) {
            if (from == 18) {
                if (adInfoBean.getJumpType() == 1) {
                    return;
                } else if (adInfoBean.getJumpType() == 2) {
                    String type = JsonUtils.getJsonField(adInfoBean.getJumpRoute(), "android_type");
                    // The five tab routes only switch tabs, so they are allowed without login or a
                    // membership check.
                    if (Arrays.asList("goHome", "goBusiness", "goGamePage", "goTalentTraining", "goPersonal").contains(type)) {
                        jumpToRoute(type);
                        return;
                    }

                    // All other routes need login. The login result (request 16) only refreshes
                    // the personal center, so the ad jump is not retried afterwards.
                    if (!UserManager.getInstance().isLogin()) {
                        //前往登录
                        Navigator.startReactActivityForResult(this, "Login", 16);
                        return;
                    }
                    // The empty default means a card type below silver's key allows no route, and
                    // the jump silently does nothing.
                    String[] levelCode1 = {};
                    UserModel model = UserManager.getInstance().getUser();
                    // The first matching branch wins. A card type at or above platinum's key gets
                    // the list that includes "newBorn". Otherwise, a card type at or above
                    // silver's key gets the same list without "newBorn".
                    if (MemberCardType.platinum.getKey() <= model.getCardType()) {
                        levelCode1 = new String[]{"ancestryCertificate",   "certificateMake",  "dogChange",  "passPortDecalsApply",  "DogBloodDnaList",  "champion",  "GoldCertificate",  "hybridizationInformation",  "certificateReplace",  "newBorn"
                        };
                    } else if (MemberCardType.silver.getKey() <= model.getCardType()) {
                        levelCode1 = new String[]{"ancestryCertificate", "certificateMake", "dogChange", "passPortDecalsApply", "DogBloodDnaList", "champion", "GoldCertificate", "hybridizationInformation", "certificateReplace"
                        };
                    } else if (MemberCardType.silver.getKey() <= model.getCardType()) {
                        levelCode1 = new String[]{"ancestryCertificate", "certificateMake", "dogChange", "passPortDecalsApply", "DogBloodDnaList", "champion", "GoldCertificate"
                        };
                    }
                    // A route missing from the allowed list is dropped with no message.
                    if (Arrays.asList(levelCode1).contains(type)) {
                        jumpToRoute(type);
                    }
                } else if (adInfoBean.getJumpType() == 3) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", adInfoBean.getJumpRoute());
                    intent.putExtra("mode", 2);
                    startActivity(intent);
                } else if (adInfoBean.getJumpType() == 4) {
                    WeiXinUtils.launchMiniProgram(adInfoBean.getProgramId(), adInfoBean.getJumpRoute());
                } else if (adInfoBean.getJumpType() == 5) {
                    // resolveActivity checks that a handler exists before starting. Starting an
                    // ACTION_VIEW intent that nothing can handle would throw
                    // ActivityNotFoundException.
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(adInfoBean.getJumpRoute()));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //启动意图
                    if (i.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(Intent.createChooser(i, "请选择浏览器"));
                    } else {
                        ToastUtils.showCenter("请下载浏览器");
                    }
                }
            }
        }
    }

    /**
     * The tag must match the one used when selectTab adds this fragment. The lookup returns null
     * until that add transaction has executed.
     */
    @Nullable
    public HomeProfessionalBreederFragment getProfessionalBreederFragment() {
        return (HomeProfessionalBreederFragment) getSupportFragmentManager()
                .findFragmentByTag("HomeProfessionalBreederFragment");
    }

    /**
     * Same tag-based lookup as the other getters. Returns null until tab 3 has been opened.
     */
    @Nullable
    public HomeTalentTrainingFragment getTalentTrainingFragment() {
        return (HomeTalentTrainingFragment) getSupportFragmentManager()
                .findFragmentByTag("HomeTalentTrainingFragment");
    }

    /**
     * The checks below are independent ifs, not else-ifs. The resultCode 1 switch, the QR scan
     * (123) and the two login callbacks (16) are each tested separately.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 dispatches on the request code: 12 returns to tab 0 (which always refreshes,
        // even when already selected), 15 refetches the user, and 124 opens the member center.
        if (resultCode == 1) {
            switch (requestCode) {
                case 12:
                    selectTab(0);
                    break;
                case 15:
                    //刷新用户信息
                    refreshUserInfo();
                    break;
                case 124:
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        if (resultCode == 123 && data != null) {
            String result = data.getStringExtra("qrcode");
            if (!TextUtils.isEmpty(result)) {
                if (result.length() < 17) {
                    ToastUtils.showCenter("抱歉,扫描信息无法识别!");
                } else {
                    // Strips a fixed 11-character prefix and a 6-character suffix from the scanned
                    // text. Lengths below 17 are rejected above because the range would be
                    // inverted. Example: a 20-character result yields characters 11 to 13 as
                    // memberCode, and a 17-character result yields an empty memberCode.
                    String memberCode = result.substring(11, result.length() - 6);
                    Intent intentWebView = new Intent(mContext, WebViewForQRCodeActivity.class);
                    // Dereferences the current user for the token, so a user must be held by
                    // UserManager when a scan result arrives.
                    intentWebView.putExtra("url", "https://vip.petclub.example/judgeInfo/result.html?memberCode=" + memberCode + "&token=" + UserManager.getInstance().getUser().getToken());
                    startActivity(intentWebView);
                }
            } else {
                ToastUtils.showCenter("抱歉,扫描信息无法识别!");
            }
        }
        if (requestCode == 16 && resultCode == 16) {
            //登录回调，刷新个人中心
            refreshPersonalCenter();
        }
        if (requestCode == 17 && resultCode == 16) {
            //登录回调，跳转小程序
            try {
                // The outer query carries the token. The inner mini path is URL-encoded so that
                // its own ? and & stay inside the miniUrl parameter and are not parsed as outer
                // parameters. Any exception, including an encoding failure, is printed and the
                // launch is skipped.
                String parameter = "channel=cab&bannerLocation=advert" + "&client=android" + "&key=" + UserManager.getInstance().getUser().getToken();
                WeiXinUtils.launchMiniProgram("YOUR_MINI_PROGRAM_ID", "package-D/pages/sharepage-new/sharepage-new?" + parameter + "&miniUrl=" + URLEncoder.encode("/package-B/pages/x-site/page-link/index?pageCode=1606810459404&pageType=poster", "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainActivity = this;
        // The activity is bound to UserManager before anything else reads the session.
        UserManager.getInstance().bindActivity(this);

        handleLoginIntent();

        // bottomView must be bound before selectTab(0), which calls bottomView.setSelectedIndex.
        bottomView = (CommonBottomView) findViewById(R.id.bottomView);
        bottomView.setMainActivity(mainActivity);

        selectTab(0);


        // The fetched flag lives in UserManager. Once a fetch has succeeded, later creations skip
        // the request and check right away; otherwise the check runs from the fetch callback.
        if (UserManager.getInstance().isVersionFetched()) {
            checkAppUpdate();
        } else {
            fetchVersionInfo(getApplicationContext());
        }

        //检测卖券开关
        loadCouponSwitch();
        //配置支付成功提示语
        loadPaySuccessTips();
        //未归集采样数量提醒
        checkUnboundSampling();
        // Overwrites the "downloadUrl" entry with an empty string on every creation.
        SPUtil.saveString(mContext, "downloadUrl", "");

        //加载开屏广告图片到缓存
        loadSplashAds();
        //处理广告跳转
        handleAdJump();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes through handleBackKey, which consumes only back presses and passes all
        // other keys to super.onKeyDown.
        return handleBackKey(keyCode, event);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // VdsAgent is notified before super.onNewIntent.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Only the "type" extra is read. A missing extra gives null, which matches no branch in
        // jumpToRoute, so nothing happens.
        String type = intent.getStringExtra("type");
        jumpToRoute(type);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen. The three user-related steps run only when logged
        // in, but the fragment refreshes always run.
        super.onResume();
        if (UserManager.getInstance().isLogin()) {
            refreshUserInfo();
            //检测需要同步的数据
            checkMemberSync();
            //5秒内不重复上传
            if (System.currentTimeMillis() - lastExamUploadTime > 5000) {
                //上传美容师理论考试参考答案
                submitPendingExams();
                // The timestamp is taken when the uploads are dispatched, not when they finish.
                // Example: a resume at t=0 uploads, a resume at t=3000 skips, and a resume at
                // t=6000 uploads again, whether or not the first uploads succeeded.
                lastExamUploadTime = System.currentTimeMillis();
            }
        }
        //刷新各模块Fragment
        refreshAllFragments();
        refreshProfessionalBreeder();
    }

    /**
     * 选中tab启动一次刷新，同步
     */
    private void refreshTabData(int tab) {
        switch (tab) {
            case 0:
                //职业养犬人
                refreshProfessionalBreeder();
                // The professional breeder fragment gets both refreshMessageCount() via
                // refreshProfessionalBreeder and refreshAll() when tab 0 is selected.
                if (getProfessionalBreederFragment() != null) {
                    getProfessionalBreederFragment().refreshAll();
                }
                break;
            case 1:
                //养犬事业

                break;
            case 2:
                //犬趣

                if (getGameFragment() != null) {
                    getGameFragment().refreshData();
                }
                break;
            case 3:
                //人才培养
                if (getTalentTrainingFragment() != null) {
                    getTalentTrainingFragment().refreshData();
                }
                break;
            case 4:
                //个人中心
                refreshUserInfo();
                break;
        }
    }

    public void selectTab(int tabIndex) {
        // Reselecting the current tab returns early, except for tab 0, which always rebuilds its
        // transaction and refreshes.
        if (currentTab == tabIndex && tabIndex != 0) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        HomeProfessionalBreederFragment professionalBreederFragment = getProfessionalBreederFragment();
        HomeBreedBusinessFragment breedBusinessFragment = getBreedBusinessFragment();
        HomeGameFragment gameFragment = getGameFragment();
        HomeTalentTrainingFragment talentTrainingFragment = getTalentTrainingFragment();
        HomePersonalCenterFragment personalCenterFragment = getPersonalCenterFragment();

        // The bottom bar is updated before the transaction commits. It changes even when the index
        // matches no case below.
        bottomView.setSelectedIndex(tabIndex);

        // Each case hides the other four fragments and then shows its own, or creates and adds it
        // on first visit. Fragments are never removed. An index outside 0–4 hides nothing but
        // still sets currentTab and commits an empty transaction.
        switch (tabIndex) {
            case 0:
                //职业养犬人
                if (breedBusinessFragment != null) {
                    fragmentTransaction.hide(breedBusinessFragment);
                }
                if (gameFragment != null) {
                    fragmentTransaction.hide(gameFragment);
                }
                if (talentTrainingFragment != null) {
                    fragmentTransaction.hide(talentTrainingFragment);
                }
                if (personalCenterFragment != null) {
                    fragmentTransaction.hide(personalCenterFragment);
                }
                if (professionalBreederFragment != null) {
                    // The show() call runs inside the argument list, so any change to the VdsAgent
                    // wrapper must keep that call. The same applies to every add() and show() in
                    // this switch.
                    VdsAgent.onFragmentShow(fragmentTransaction, professionalBreederFragment, fragmentTransaction.show(professionalBreederFragment));
                } else {
                    HomeProfessionalBreederFragment fragment = new HomeProfessionalBreederFragment();
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_container, fragment, "HomeProfessionalBreederFragment", fragmentTransaction.add(R.id.fragment_container, fragment, "HomeProfessionalBreederFragment"));
                }
                break;
            case 1:
                //养犬事业
                if (professionalBreederFragment != null) {
                    fragmentTransaction.hide(professionalBreederFragment);
                }
                if (gameFragment != null) {
                    fragmentTransaction.hide(gameFragment);
                }
                if (talentTrainingFragment != null) {
                    fragmentTransaction.hide(talentTrainingFragment);
                }
                if (personalCenterFragment != null) {
                    fragmentTransaction.hide(personalCenterFragment);
                }
                if (breedBusinessFragment != null) {
                    VdsAgent.onFragmentShow(fragmentTransaction, breedBusinessFragment, fragmentTransaction.show(breedBusinessFragment));
                } else {
                    HomeBreedBusinessFragment fragment = new HomeBreedBusinessFragment();
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_container, fragment, "HomeBreedBusinessFragment", fragmentTransaction.add(R.id.fragment_container, fragment, "HomeBreedBusinessFragment"));
                }
                break;
            case 2:
                //犬趣
                if (professionalBreederFragment != null) {
                    fragmentTransaction.hide(professionalBreederFragment);
                }
                if (breedBusinessFragment != null) {
                    fragmentTransaction.hide(breedBusinessFragment);
                }
                if (talentTrainingFragment != null) {
                    fragmentTransaction.hide(talentTrainingFragment);
                }
                if (personalCenterFragment != null) {
                    fragmentTransaction.hide(personalCenterFragment);
                }
                if (gameFragment != null) {
                    VdsAgent.onFragmentShow(fragmentTransaction, gameFragment, fragmentTransaction.show(gameFragment));
                } else {
                    HomeGameFragment fragment = new HomeGameFragment();
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_container, fragment, "HomeGameFragment", fragmentTransaction.add(R.id.fragment_container, fragment, "HomeGameFragment"));
                }
                break;
            case 3:
                //人才培养
                if (professionalBreederFragment != null) {
                    fragmentTransaction.hide(professionalBreederFragment);
                }
                if (breedBusinessFragment != null) {
                    fragmentTransaction.hide(breedBusinessFragment);
                }
                if (gameFragment != null) {
                    fragmentTransaction.hide(gameFragment);
                }
                if (personalCenterFragment != null) {
                    fragmentTransaction.hide(personalCenterFragment);
                }
                if (talentTrainingFragment != null) {
                    VdsAgent.onFragmentShow(fragmentTransaction, talentTrainingFragment, fragmentTransaction.show(talentTrainingFragment));
                } else {
                    HomeTalentTrainingFragment fragment = new HomeTalentTrainingFragment();
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_container, fragment, "HomeTalentTrainingFragment", fragmentTransaction.add(R.id.fragment_container, fragment, "HomeTalentTrainingFragment"));
                }
                break;
            case 4:
                //个人中心
                if (professionalBreederFragment != null) {
                    fragmentTransaction.hide(professionalBreederFragment);
                }
                if (breedBusinessFragment != null) {
                    fragmentTransaction.hide(breedBusinessFragment);
                }
                if (gameFragment != null) {
                    fragmentTransaction.hide(gameFragment);
                }
                if (talentTrainingFragment != null) {
                    fragmentTransaction.hide(talentTrainingFragment);
                }
                if (personalCenterFragment != null) {
                    VdsAgent.onFragmentShow(fragmentTransaction, personalCenterFragment, fragmentTransaction.show(personalCenterFragment));
                } else {
                    HomePersonalCenterFragment fragment = new HomePersonalCenterFragment();
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_container, fragment, "HomePersonalCenterFragment", fragmentTransaction.add(R.id.fragment_container, fragment, "HomePersonalCenterFragment"));
                }
                break;
        }
        // commitAllowingStateLoss lets this run after onSaveInstanceState (for example from
        // onActivityResult or onNewIntent) without an IllegalStateException. If the process is
        // restored, this transaction's state may be lost.
        fragmentTransaction.commitAllowingStateLoss();

        currentTab = tabIndex;

        // The refresh uses the new currentTab. Because the commit is asynchronous, a freshly added
        // fragment may not be found by tag yet.
        refreshTabData(currentTab);
    }

    /**
     * The talent tab button is hidden only for logged-in users whose club type is "ckudc" or
     * "ckumc". The same condition blocks the "goTalentTraining" route in jumpToRoute, so both must
     * change together.
     */
    public void refreshAllFragments() {

        if (UserManager.getInstance().isLogin()) {
            if (!"ckudc".equals(UserManager.getInstance().getUser().getClubType()) && !"ckumc".equals(UserManager.getInstance().getUser().getClubType())) {
                bottomView.setTalentButtonVisible(true);
            } else {
                bottomView.setTalentButtonVisible(false);
            }
        } else {
            bottomView.setTalentButtonVisible(true);
        }

        // Only fragments already added are re-themed. Tabs not yet visited are skipped.
        if (getProfessionalBreederFragment() != null) {
            getProfessionalBreederFragment().applyClubColors();
        }
        if (getBreedBusinessFragment() != null) {
            getBreedBusinessFragment().refreshClubTheme();
        }
        if (getGameFragment() != null) {
            getGameFragment().updateClubTheme();
        }
        if (getTalentTrainingFragment() != null) {
            getTalentTrainingFragment().updateHeaderBackground();
        }
        //刷新个人中心
        if (getPersonalCenterFragment() != null) {
            getPersonalCenterFragment().refreshLoginState();
        }
    }

    /**
     * Tag lookup for tab 1. Returns null until tab 1 has been opened.
     */
    @Nullable
    public HomeBreedBusinessFragment getBreedBusinessFragment() {
        return (HomeBreedBusinessFragment) getSupportFragmentManager()
                .findFragmentByTag("HomeBreedBusinessFragment");
    }

    /**
     * Tag lookup for tab 2. Returns null until tab 2 has been opened.
     */
    @Nullable
    public HomeGameFragment getGameFragment() {
        return (HomeGameFragment) getSupportFragmentManager().findFragmentByTag("HomeGameFragment");
    }

    /**
     * Tag lookup for tab 4. Returns null until tab 4 has been opened.
     */
    @Nullable
    public HomePersonalCenterFragment getPersonalCenterFragment() {
        return (HomePersonalCenterFragment) getSupportFragmentManager()
                .findFragmentByTag("HomePersonalCenterFragment");
    }

    private void showSyncDialog(final MemberSynchronousSelectBean bean) {
        // The dialog is created once. The listener is set only when the dialog is not already
        // showing. While it is open, later checks change nothing, so confirming sends the bean
        // from the call that opened it.
        if (syncDialog == null) syncDialog = new ConfirmDialog3(mContext, 2131820545, "去同步", 2131756705, true);
        if (!syncDialog.isShowing()) {
            syncDialog.show();
            VdsAgent.showDialog(syncDialog);
            syncDialog.setListener(new DialogActionListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MainActivity.this, SynchronousMemberDateActivity.class);
                    intent.putExtra("memberSynchronousSelectBean", bean);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * On success the model is stored and the fetched flag is set, so later creations skip this
     * request, and then the update check runs. On failure, or on any exception while reading
     * package info, the flag stays false and the next onCreate fetches again.
     */
    private void fetchVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            ApiWrapper.getVersionData(this, versionName)
                    .subscribe(new BaseSubscriber<AppVersionModel>() {
                        @Override
                        public void onSuccess(BaseModel<AppVersionModel> model) {
                            //检测APP升级
                            UserManager.getInstance().setAppVersion(model.getData());
                            UserManager.getInstance().setVersionFetched(true);
                            checkAppUpdate();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorType, String typeMessage,
                                              BaseModel<AppVersionModel> failureModel) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Two back presses within 2000 ms exit the app. Example: a press at t=0 shows the toast, a
     * press at t=1500 exits, but a press at t=2500 instead shows the toast again and restarts the
     * window. Only back-key ACTION_DOWN is consumed here.
     */
    private boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showCenter(mContext.getString(R.string.quit_app_tip));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a route string to a screen or a tab; null or unknown routes do nothing. Several names
     * share a target: "groomMatchAndExam" and "groomChair", "trainExam" and "trainMatch", and
     * "hybridizationInformation" and "MultiDogPedigreeCertificateConfirmActivity" each open the
     * same activity with the same extras.
     */
    private void jumpToRoute(String route) {
        if ("login".equals(route)) {
            Navigator.startReactActivity(this, "Login");
        } else if ("welfare".equals(route)) {
            startActivity(new Intent(mContext, PersonalWelfareActivity.class));
        } else if ("member".equals(route)) {
            Intent intent = new Intent(mContext, MemberCenterActivity.class);
            startActivity(intent);
        } else if ("champion".equals(route)) {
            Intent intent = new Intent(mContext, ChampionLoginListActivity.class);
            startActivity(intent);
        } else if ("certificateMake".equals(route)) {
            Intent intent = new Intent(mContext, CertificateMakeupListActivity.class);
            mContext.startActivity(intent);
        } else if ("certificateReplace".equals(route)) {
            Intent intent = new Intent(mContext, CertificateReplaceListActivity.class);
            mContext.startActivity(intent);
        } else if ("dogChange".equals(route)) {
            Intent intent = new Intent(mContext, DogOwnerChangeActivity.class);
            mContext.startActivity(intent);
        } else if ("groomCertificate".equals(route)) {
            Intent intent = new Intent(mContext, GroomGetCertificationActivity.class);
            mContext.startActivity(intent);
        } else if ("groomMatchAndExam".equals(route)) {
            Intent intent = new Intent(mContext, GroomApplyActivity.class);
            intent.putExtra("key", "groom");
            mContext.startActivity(intent);
        } else if ("groomChair".equals(route)) {
            Intent intent = new Intent(mContext, GroomApplyActivity.class);
            intent.putExtra("key", "groom");
            mContext.startActivity(intent);
        } else if ("trainExam".equals(route)) {
            Intent intent = new Intent(mContext, TrainApplyActivity.class);
            intent.putExtra("key", "train");
            mContext.startActivity(intent);
        } else if ("trainCertificate".equals(route)) {
            Intent intent = new Intent(mContext, TrainGetCertificationActivity.class);
            mContext.startActivity(intent);
        } else if ("partnerTrainCertificate".equals(route)) {
            Intent intent = new Intent(mContext, PartnerTrainerGetCertificationActivity.class);
            mContext.startActivity(intent);
        } else if ("trainMatch".equals(route)) {
            Intent intent = new Intent(mContext, TrainApplyActivity.class);
            intent.putExtra("key", "train");
            mContext.startActivity(intent);
        } else if ("ancestryCertificate".equals(route)) {
            Intent intent = new Intent(mContext, AncestryrCertificateListActivity.class);
            mContext.startActivity(intent);
        } else if ("MultiDogPedigreeCertificateConfirmActivity".equals(route)) {
            Intent intent = new Intent(mContext, HybridizationAndBirthActivity.class);
            mContext.startActivity(intent);
        } else if ("newBorn".equals(route)) {
            Intent intent = new Intent(mContext, IdentificationCardManageActivity.class);
            mContext.startActivity(intent);
        } else if ("hybridizationInformation".equals(route)) {
            Intent intent = new Intent(mContext, HybridizationAndBirthActivity.class);
            mContext.startActivity(intent);
        } else if ("passPortDecalsApply".equals(route)) {
            Intent intent = new Intent(mContext, PassportDecalsApplyListActivity.class);
            mContext.startActivity(intent);
        } else if ("DogBloodDnaList".equals(route)) {
            Intent intent = new Intent(mContext, DogBloodDnaListActivity.class);
            mContext.startActivity(intent);
        } else if ("buy_coupon".equals(route)) {
            Intent intent = new Intent(mContext, PersonalCouponActivity.class);
            mContext.startActivity(intent);
        } else if ("buy_coupon_back".equals(route)) {
            Intent intent = new Intent(mContext, BuyCouponActivity.class);
            mContext.startActivity(intent);
        } else if ("goHome".equals(route)) {
            // Tab routes go through selectTab, so its same-tab rule and per-tab refresh apply to
            // them as well.
            selectTab(0);
        } else if ("goBusiness".equals(route)) {
            selectTab(1);
        } else if ("goGamePage".equals(route)) {
            selectTab(2);
        } else if ("goTalentTraining".equals(route)) {
            // Mirrors refreshAllFragments: logged-in users of club type "ckudc" or "ckumc" have
            // the talent button hidden, so this route is ignored for them too.
            if (UserManager.getInstance().isLogin() && ("ckudc".equals(UserManager.getInstance().getUser().getClubType()) || "ckumc".equals(UserManager.getInstance().getUser().getClubType()))) {
                return;
            }
            selectTab(3);
        } else if ("goPersonal".equals(route)) {
            selectTab(4);
        } else if ("GoldCertificate".equals(route)) {
            // Opens a React screen by name, in the same way as the "login" route at the top.
            Navigator.startReactActivity(this, "GoldCertificate");
        }
    }
}
