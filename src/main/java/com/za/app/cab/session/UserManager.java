package com.za.app.cab.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.app.cab.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.bean.AgencyUser;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.cache.CacheManager;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.pojo.sys.MsgCountModel;
import com.za.app.cab.pojo.sys.User;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.pojo.sys.UserNewModel;

import java.util.Date;
import java.util.Map;

import rx.functions.Action1;

/**
 * The session: the logged-in user and its token, the logged-in cooperating agency, and the state
 * the screens share (version info, current show, share callback, the bound main activity).
 * The user is kept in CacheManager, so a login outlives a restart once CacheManager is set up.
 */
public class UserManager {

    private static UserManager instance;

    private Context context;
    private Application application;
    private Activity currentActivity;

    private UserModel user;
    private AgencyUser agencyUser;
    private MemberAndKennelInformation.MemberBean member;
    private MemberAndKennelInformation.KennelBean kennel;

    private boolean firstRun;
    private boolean versionFetched;
    private AppVersionModel appVersion;
    private GameViewModel currentGame;
    private NewHomePageDogInfoModel currentHomePageDogInfo;
    private ShareCallback shareCallback;
    private IWXAPI wxApi;
    private String orderNo;

    private UserManager() {
    }

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // ---- the user ----

    public UserModel getUser() {
        return user;
    }

    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /** A member with days of membership left. */
    public boolean isMember() {
        return isLogin() && !TextUtils.isEmpty(user.getExpireDays()) && !TextUtils.equals(user.getExpireDays(), "0");
    }

    public void saveUser(UserModel userModel) {
        user = userModel;
        CacheManager.getInstance().saveUserModel(userModel);
    }

    /**
     * Takes the identity list the server returns for the logged-in user: the token and the club in
     * use, and the fields of that club's user that the session user has too.
     */
    public void saveUser(UserNewModel userNewModel) {
        if (userNewModel == null) {
            return;
        }
        Gson gson = new Gson();
        JsonObject merged = user != null ? gson.toJsonTree(user).getAsJsonObject() : new JsonObject();
        Map<String, User> clubUsers = userNewModel.getThirdUser();
        User clubUser = clubUsers != null ? clubUsers.get(userNewModel.getClub()) : null;
        if (clubUser != null) {
            for (Map.Entry<String, JsonElement> field : gson.toJsonTree(clubUser).getAsJsonObject().entrySet()) {
                merged.add(field.getKey(), field.getValue());
            }
        }
        UserModel userModel = gson.fromJson(merged, UserModel.class);
        if (!TextUtils.isEmpty(userNewModel.getToken())) {
            userModel.setToken(userNewModel.getToken());
        }
        if (!TextUtils.isEmpty(userNewModel.getClub())) {
            userModel.setClubType(userNewModel.getClub());
        }
        saveUser(userModel);
    }

    /** The user JSON the login screen hands back. */
    public void saveLoginInfo(String userJson) {
        UserModel userModel = new Gson().fromJson(userJson, UserModel.class);
        userModel.setLoginTime(new Date().getTime());
        saveUser(userModel);
    }

    /** The user kept from the last run. */
    public void setCachedData(UserModel userModel) {
        user = userModel;
    }

    public void logout() {
        user = null;
        member = null;
        kennel = null;
        CacheManager.getInstance().saveUserModel(null);
    }

    public MemberAndKennelInformation.MemberBean getMember() {
        return member;
    }

    public void saveMember(MemberAndKennelInformation.MemberBean member) {
        this.member = member;
    }

    public void updateKennel(MemberAndKennelInformation.KennelBean kennel) {
        this.kennel = kennel;
    }

    /** Hands the message counts to the callback, or null when the request fails. */
    public void loadMessageCount(final Action1<MsgCountModel> callback) {
        ApiWrapper.getMessageCount(context).subscribe(new BaseSubscriber<MsgCountModel>() {
            @Override
            public void onSuccess(BaseModel<MsgCountModel> model) {
                callback.call(model.getData());
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<MsgCountModel> cacheResult) {
                callback.call(null);
            }
        });
    }

    // ---- the cooperating agency (organization login) ----

    public AgencyUser getAgencyUser() {
        return agencyUser;
    }

    public boolean isOrganizationLoggedIn() {
        return agencyUser != null && !TextUtils.isEmpty(agencyUser.getToken());
    }

    /** The agency JSON the organization login screen hands back. */
    public void saveOrganizationLoginInfo(String agencyJson) {
        agencyUser = new Gson().fromJson(agencyJson, AgencyUser.class);
    }

    // ---- shared state ----

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public boolean needShowGuide() {
        return firstRun;
    }

    public boolean isVersionFetched() {
        return versionFetched;
    }

    public void setVersionFetched(boolean versionFetched) {
        this.versionFetched = versionFetched;
    }

    public AppVersionModel getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionModel appVersion) {
        this.appVersion = appVersion;
    }

    public GameViewModel getCurrentGame() {
        return currentGame;
    }

    public void setCurrentGame(GameViewModel currentGame) {
        this.currentGame = currentGame;
    }

    public NewHomePageDogInfoModel getCurrentHomePageDogInfo() {
        return currentHomePageDogInfo;
    }

    public void setCurrentHomePageDogInfo(NewHomePageDogInfoModel currentHomePageDogInfo) {
        this.currentHomePageDogInfo = currentHomePageDogInfo;
    }

    /** The city picked on the hot-city list. */
    public String getLocationCity() {
        return PrefsUtils.getString(context, "locationCity", "");
    }

    public String getLocationProvince() {
        return PrefsUtils.getString(context, "locationProvince", "");
    }

    /** Receives the result of the WeChat share, pay or sign-in request in progress. */
    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void resetShareCallback() {
        shareCallback = null;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    /** The order of the WeChat payment in progress. */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /** The main screen, for what has to start from an activity (e.g. the login after a lapsed token). */
    public void bindActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
