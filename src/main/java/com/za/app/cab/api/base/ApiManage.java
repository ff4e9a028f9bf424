/*
 * Single entry point for calls to the app's backend: it builds the CKU and WeChat Retrofit
 * services once and wraps each request so that a stale login is renewed first. doHttpRequest reads
 * the stored user, and when the login is older than TOKEN_LIFETIME it puts a fresh login call in
 * front of the original request. TokenTransformer uses that login's result to save or clear the
 * session. The result is then optionally bound to a LifecycleProvider context and passed through
 * ResponseTransformer for threading and code checking.
 */
package com.za.app.cab.api.base;

import android.content.Context;
import android.text.TextUtils;

import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.UserLoginType;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.CollectSessionUtils;
import com.app.cab.utils.LogUtils;
import com.za.lib.encrypt.EncryptUtils;

import java.util.Date;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @Title: 管理类
 */
public class ApiManage {

    /**
     * 29 minutes in milliseconds: 29 × 60 × 1000 = 1,740,000; checkTokenTime compares the age of
     * the login against it.
     */
    public static final long TOKEN_LIFETIME = 29 * 60 * 1000; //token的生命期
    private CKUApiService mCKUApiService;
    private WXApiService mWXApiService;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ApiManage apiManage;

    private TokenTransformer mTokenTransformer;
    /**
     * Server code for success; ResponseTransformer and the cache lookups in BaseSubscriber treat
     * any other code as a failure.
     */
    public static final int CODE_RESPONSE_OK = 0;
    /**
     * Code reported to onFailure when an error cannot be mapped to a more specific one.
     */
    public static final int CODE_ERROR = -11111;

    /**
     * Services are created from the Retrofit instances that exist now; a later
     * RetrofitFactory.setRetrofit only reaches the CKU service after setmCKUApiService.
     */
    private ApiManage() {
        RetrofitFactory retrofitFactory = RetrofitFactory.getInstance();
        mCKUApiService = retrofitFactory.getCKURetrofit().create(CKUApiService.class);
        mWXApiService = retrofitFactory.getWXRetrofit().create(WXApiService.class);
        mTokenTransformer = new TokenTransformer();
    }

    //重新刷新token
    private Observable<BaseModel<UserModel>> requestToken(UserModel userModel) {
        // Builds a login call matching how the user signed in; the Retrofit Observable sends
        // nothing until doHttpRequest's chain is subscribed.
        @SuppressWarnings("UnnecessaryLocalVariable")
        Observable<BaseModel<UserModel>> observable = null;
        UserLoginType userLoginType = userModel.getUserLoginType();
        // Account login: the stored password is first encoded, then combined with a fresh nonce
        // and encrypted, and the nonce is sent alongside it.
        if (UserLoginType.cku == userLoginType) {
            String password = EncryptUtils.encode(userModel.getPassword());
            String nonce = CollectSessionUtils.getNonce();
            String newPassword = EncryptUtils.encrypt(password + nonce);
            observable = mCKUApiService.getCKULogin(userModel.getUserName(), newPassword, nonce, null, "Android");
        } else if (UserLoginType.wx == userLoginType) {
            // WeChat login sends no password, only the login type name, user name, avatar and
            // display name.
            observable = mCKUApiService.getThirdLogin(userLoginType.toString(), userModel.getUserName(),
                    userModel.getAvatar(), userModel.getName(), "Android");
        } else {
            // Any other login type, a null one included, encrypts the raw stored password plus
            // nonce without the encode step used for cku.
            String nonce = CollectSessionUtils.getNonce();
            String newPassword = EncryptUtils.encrypt(userModel.getPassword() + nonce);
            observable = mCKUApiService.getLogin(userModel.getUserName(), newPassword, nonce, "Android");
        }
        return observable;
    }

    /**
     * The unsynchronized check skips the lock after the first call; the inner check stops two
     * threads that both saw null from building two instances.
     */
    public static ApiManage getInstance() {
        if (apiManage == null) {
            synchronized (ApiManage.class) {
                if (apiManage == null) {
                    apiManage = new ApiManage();
                }
            }
        }
        return apiManage;
    }

    /**
     * Same as the two-argument form with no context, so the request is not tied to any lifecycle.
     */
    public <T> Observable<BaseModel<T>> doHttpRequest(Observable<BaseModel<T>> observable) {
        return doHttpRequest(null, observable);
    }

    /**
     * The user is read and the token age checked when the chain is built, not when it is
     * subscribed.
     */
    public <T> Observable<BaseModel<T>> doHttpRequest(Context context, Observable<BaseModel<T>> observable) {
        UserModel userModel = UserManager.getInstance().getUser();
        //token过期时先重新登录，再发出请求
        if (checkTokenTime(userModel)) {
            // Kept in a final local so the lambda can return the caller's request; flatMap ignores
            // the emitted login value, so the request runs whatever TokenTransformer passed on.
            final Observable<BaseModel<T>> request = observable;
            observable = requestToken(userModel).compose(mTokenTransformer).flatMap(refreshed -> request);
        }

        ResponseTransformer<T> transformer = new ResponseTransformer<>();

        if (context != null && context instanceof com.trello.rxlifecycle.LifecycleProvider) {
            com.trello.rxlifecycle.LifecycleProvider lifecycleContext = (com.trello.rxlifecycle.LifecycleProvider) context;

            // The lifecycle provider ends the stream on its lifecycle events, so a closed screen
            // does not receive the result.
            return observable.compose(lifecycleContext.bindToLifecycle()).compose(transformer);
        } else {
            return observable.compose(transformer);
        }
    }

    //token异常时退出登录，成功时保存user信息
    private class TokenTransformer implements Observable.Transformer<BaseModel<UserModel>, BaseModel<UserModel>> {

        @Override
        public Observable<BaseModel<UserModel>> call(Observable<BaseModel<UserModel>> baseModelObservable) {
            // Used only on the re-login call: a success replaces the saved user, and token error
            // codes, whether in the body or in a thrown error, log the user out.
            return baseModelObservable
                    .doOnNext(new Action1<BaseModel<UserModel>>() {
                        @Override
                        public void call(BaseModel<UserModel> model) {
                            int code = model.getCode();
                            // -20, -21 and -30 are treated as token failures; onErrorReturn below
                            // checks the same three codes.
                            if (-20 == code || -21 == code || -30 == code) {
                                UserManager.getInstance().logout();
                            } else if (code == CODE_RESPONSE_OK) {
                                LogUtils.log("devlog", "token");
                                //保存user信息
                                UserModel oldUserModel = UserManager.getInstance().getUser();
                                // The returned user gets the stored name, password and login type
                                // copied in, because requestToken needs them for the next renewal;
                                // the new login time restarts the 1,740,000 ms window.
                                UserModel newUserModel = model.getData();
                                newUserModel.setUserName(oldUserModel.getUserName());
                                newUserModel.setPassword(oldUserModel.getPassword());
                                newUserModel.setUserLoginType(oldUserModel.getUserLoginType());
                                newUserModel.setLoginTime(new Date().getTime());
                                UserManager.getInstance().saveUser(newUserModel);
                            }
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, BaseModel<UserModel>>() {
                        @Override
                        public BaseModel<UserModel> call(Throwable throwable) {
                            // ApiWrapper turns the throwable into a code; any code outside the
                            // three leaves the session as it is.
                            int errorCode = ApiWrapper.getErrorCode(throwable);
                            //判断token是否过期
                            if (-20 == errorCode
                                    || -21 == errorCode
                                    || -30 == errorCode) {
                                //要执行重新登录
                                UserManager.getInstance().logout();
                            }
                            // Returning null turns the error into a null item, so the stream
                            // continues and doHttpRequest's flatMap still runs the original
                            // request.
                            return null;
                        }
                    });
        }
    }

    //check the time of the token
    private boolean checkTokenTime(UserModel userModel) {
        if (null == userModel) {
            return false;
        }
        Date date = new Date();
        long currentTime = date.getTime();
        long loginTime = userModel.getLoginTime();
        // Example: login at 1,000,000 ms and now 2,800,000 ms gives 1,800,000, above 1,740,000, so
        // a refresh is needed; a negative age from a clock set back also forces one, and an empty
        // user name never does.
        long time = currentTime - loginTime;
        return !TextUtils.isEmpty(userModel.getUserName())
                && (time < 0 || time > TOKEN_LIFETIME);
    }

    public CKUApiService getCKUApiService() {
        return mCKUApiService;
    }

    public WXApiService getWXApiService() {
        return mWXApiService;
    }

    /**
     * Rebuilds the CKU service from the current Retrofit instance, picking up one swapped in by
     * RetrofitFactory.setRetrofit; the WeChat service is left unchanged.
     */
    public void setmCKUApiService() {
        mCKUApiService = RetrofitFactory.getInstance().getCKURetrofit().create(CKUApiService.class);
    }
}
