/*
 * Rx observer that turns a request's outcome into one of two callbacks, onSuccess or onFailure,
 * with an optional local cache. When built with a cache key and a Type, each response reaching
 * onNext is serialized to JSON and stored under that key, and a later failure hands the stored
 * copy to onFailure as a fallback. onError maps network exceptions and server codes to a code and
 * a user-facing message. On token errors for a logged-in user it also logs out and opens the login
 * screen.
 */
package com.za.app.cab.api.base;

import android.text.TextUtils;

import com.za.app.cab.R;
import com.za.app.cab.cache.CacheEntry;
import com.za.app.cab.cache.CacheManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.Navigator;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Date;

import rx.Observer;

/**
 * @Title: 基于Rx风格的返回处理类 <BR>
 * <p>
 * 用户请求异常的反馈 <BR>
 * <p>
 * 该类只提供两个回调方法  <BR>
 * <p>
 * 抽象类  <BR>
 */
public abstract class BaseSubscriber<T> implements Observer<BaseModel<T>> {

    /**
     * Only the two-argument constructor turns caching on; the no-argument form leaves cacheKey and
     * clazz null and never touches the cache.
     */
    protected boolean canCache = false;
    protected String cacheKey; //缓存key用于保存在本地做缓存处理的文件名
    //用于反序列类的Type
    protected Type clazz;


    public BaseSubscriber() {
    }

    public BaseSubscriber(String cacheKey, Type clazz) {
        canCache = true;
        this.cacheKey = cacheKey;
        this.clazz = clazz;
    }

    /**
     * Reads the cached bytes as UTF-8 and parses them back into a BaseModel with the given Type; a
     * missing entry gives null.
     */
    private static BaseModel<Object> loadCacheData(String key, Type clazz) {
        CacheEntry cacheEntry = CacheManager.getInstance().get(key);
        if (null != cacheEntry) {
            String response = null;
            try {
                response = new String(cacheEntry.getData(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return BaseModel.fromJson(response, clazz);
        } else {
            return null;
        }
    }

    /**
     * Stores the whole response, code and message included, not just the data, with the save time
     * and the Type's name.
     */
    private void saveCache(BaseModel<T> baseModel) {
        try {
            CacheEntry cacheEntry = new CacheEntry();
            cacheEntry.setKey(cacheKey);
            cacheEntry.setTime(new Date());
            cacheEntry.setType(clazz.toString());
            String responseBody = BaseModel.toJson(baseModel, clazz);
            cacheEntry.setData(responseBody.getBytes("utf-8"));
            CacheManager.getInstance().put(cacheEntry);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static lookup for callers without a subscriber; data comes back only when the cached
     * response had the success code, otherwise null.
     */
    public static Object loadCache(String key, Type clazz) {
        BaseModel<Object> cacheResult = loadCacheData(key, clazz);
        if (null != cacheResult && cacheResult.getCode() == ApiManage.CODE_RESPONSE_OK) {
            return cacheResult.getData();
        } else {
            return null;
        }
    }

    /**
     * The unchecked cast relies on clazz describing T, since the data was parsed with it.
     */
    public T loadCache() {
        BaseModel<Object> cacheResult = loadCacheData(cacheKey, clazz);
        if (null != cacheResult && cacheResult.getCode() == ApiManage.CODE_RESPONSE_OK) {
            return (T) cacheResult.getData();
        } else {
            return null;
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A null error still produces a failure callback with the generic service error text.
        if (null == e) {
            onFailure(null, ApiManage.CODE_ERROR, UserManager.getInstance().getContext().getString(R.string.service_error), null);
            return;
        }
        //记录error错误
        e.printStackTrace();
        String message = UserManager.getInstance().getContext().getString(R.string.service_error);
        int code = ApiManage.CODE_ERROR;
        // ConnectException and SocketTimeoutException extend IOException, so they must be tested
        // before the IOException branch or they would get code 1005.
        if (e instanceof ConnectException) {
            code = 1004;
            message = "不好意思，我们的服务器去度假啦！";
        } else if (e instanceof SocketTimeoutException) {
            code = 1003;
            message = "网络请求超时，请稍后重试！";
        } else if (e instanceof HttpException) {
            // HttpException carries the server's own code and message, as raised by
            // ResponseTransformer for non-zero codes; an empty server message keeps the generic
            // text.
            HttpException httpException = (HttpException) e;
            code = httpException.getErrorCode();
            String message2 = httpException.getErrorMessage();
            if (!TextUtils.isEmpty(message2)) {
                message = message2;
            }
        } else if (e instanceof IOException) {
            code = 1005;
            message = "网络异常，请检查当前网络状态！";
        }
        // 10001 and -30 count as an expired token; for a logged-in user the callback runs first,
        // then the session is cleared and the main activity opened with the login extra.
        if (10001 == code || -30 == code) {
            message = UserManager.getInstance().getContext().getString(R.string.token_error);
            if (UserManager.getInstance().isLogin()) {
                onFailure(e, code, message, null);
                //token过期重新登录
                UserManager.getInstance().logout();
                Navigator.startMainActivity(UserManager.getInstance().getCurrentActivity(), "login");
            } else {
                onFailure(e, code, message, null);
            }
        } else {
            // Other failures pass the cached response, which is still null when nothing was saved
            // under the key.
            BaseModel<T> cacheResult = null;
            if (canCache) {
                cacheResult = (BaseModel<T>) loadCacheData(cacheKey, clazz);
                onFailure(e, code, message, cacheResult);
            } else {
                onFailure(e, code, message, null);
            }
        }

    }

    @Override
    public void onNext(BaseModel<T> baseModel) {
        // Each response reaching onNext is cached before onSuccess, so a later failure can fall
        // back to it.
        if (canCache) {
            saveCache(baseModel);
        }
        onSuccess(baseModel);
    }

    public abstract void onSuccess(BaseModel<T> bindModel);

    public abstract void onFailure(Throwable e, int code, String message, BaseModel<T> cacheResult);
}
