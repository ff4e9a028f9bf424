/*
 * Feeds React Native page changes, page variables, view setup and clicks into the GrowingIO
 * auto-tracking SDK. changeRNPage renames the current native page (an Activity or fragment) to the
 * RN page name, records it with the message processor, and reapplies any variables cached for that
 * name. setPageVariable stores or clears a page's variables in a small LRU cache keyed by page
 * name, but pushes them to the SDK only while that page is current. The cache lets variables set
 * before a page appears take effect once changeRNPage switches to it.
 */
package com.growingio.plugin.rnsdk.agent;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.JSTouchDispatcher;
import com.growingio.android.sdk.autoburry.AutoBuryAppState;
import com.growingio.android.sdk.autoburry.AutoBuryMessageProcessor;
import com.growingio.android.sdk.autoburry.AutoBuryObservableInitialize;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.GConfig;
import com.growingio.android.sdk.utils.ClassExistHelper;
import com.growingio.android.sdk.utils.LogUtil;
import com.growingio.android.sdk.utils.ObjectUtils;
import com.growingio.plugin.rnsdk.rnPackge.GrowingIOModule;

import java.util.WeakHashMap;

import org.json.JSONObject;

public class RnVdsAgent {

    private static final String TAG = "GIORN.RnVdsAgent";

    private static final WeakHashMap<JSTouchDispatcher, ViewGroup> jsTouchDispatcherViewGroupWeakHashMap = new WeakHashMap<>();

    /**
     * Page variables by RN page name; holds at most 15 entries and evicts the least recently used
     * one.
     */
    private static final LruCache<String, JSONObject> sPVarCache = new LruCache<>(15);

    /**
     * Only child is used: it gets its React view attributes initialised, while target, parent and
     * index are ignored.
     */
    public static void addView(Object target, ViewGroup parent, View child, int index) {
        GrowingIOModule.initReactViewAttrs(child);
    }

    public static void changeRNPage(String pageName) {
        AutoBuryAppState autoBuryAppState = AutoBuryObservableInitialize.autoBuryAppState();
        // Does nothing while hooking is disabled or before the SDK's app state exists.
        if (!GConfig.sCanHook || autoBuryAppState == null) {
            return;
        }
        Object page = autoBuryAppState.getCurrentPage();
        if (page == null) {
            return;
        }
        String currentPageName = autoBuryAppState.getPageName();
        // A repeated event for the page already shown returns here, so the page is not recorded
        // twice.
        if (ObjectUtils.equals(currentPageName, pageName)) {
            return;
        }
        // The setPageName overload is chosen by the page's concrete type, and the platform
        // Fragment is matched only on HONEYCOMB or later.
        if (page instanceof Activity) {
            AbstractGrowingIO.getInstance().setPageName((Activity) page, pageName);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && page instanceof Fragment) {
            AbstractGrowingIO.getInstance().setPageName((Fragment) page, pageName);
        } else if (ClassExistHelper.instanceOfAndroidXFragment(page)) {
            AbstractGrowingIO.getInstance().setPageNameX((androidx.fragment.app.Fragment) page, pageName);
        } else if (ClassExistHelper.instanceOfSupportFragment(page)) {
            AbstractGrowingIO.getInstance().setPageName((androidx.fragment.app.Fragment) page, pageName);
        }

        // An empty name falls back to whatever page name the app state now reports.
        if (TextUtils.isEmpty(pageName)) {
            Log.e(TAG, "\u65e0\u6cd5\u68c0\u6d4b\u5230\u5f53\u524dReactNative\u9875\u9762\u540d\u79f0");
            pageName = autoBuryAppState.getPageName(); // 未获取到 pageName 使用 当前的 pageName
        } else {
            LogUtil.d(TAG, "pageName", pageName);
        }
        if (!TextUtils.isEmpty(pageName)) {
            AutoBuryMessageProcessor messageProcessor = AutoBuryObservableInitialize.autoBuryMessageProcessor();
            // The cached variables must be read first, because setPageVariable(name, null) on the
            // next line removes this entry from the cache. Without that, the variables could not
            // be reapplied.
            JSONObject jsonObject = sPVarCache.get(pageName);
            setPageVariable(pageName, null); // 先把之前的 pageVar 清除
            messageProcessor.saveRNPage(pageName, page);
            // Reapplying also puts the variables back into the cache.
            if (jsonObject != null) {
                setPageVariable(pageName, jsonObject);
            }
        }

    }

    public static void clickOnRNView(View view) {
        VdsAgent.clickOn(view);
    }

    /**
     * A null pVarJsonObject clears the page's variables, and a non-null one replaces them.
     */
    public static void setPageVariable(String pageName, JSONObject pVarJsonObject) {
        if (!GConfig.sCanHook) {
            return;
        }
        AutoBuryAppState autoBuryAppState = AutoBuryObservableInitialize.autoBuryAppState();
        if (autoBuryAppState == null) {
            return;
        }
        // The cache changes even when pageName is not the current page, so changeRNPage can apply
        // the value later.
        if (pVarJsonObject == null){
            sPVarCache.remove(pageName);
        }
        else {
            sPVarCache.put(pageName, pVarJsonObject);
        }

        // The variables reach the SDK only if pageName equals the page now shown.
        if (!ObjectUtils.equals(autoBuryAppState.getPageName(), pageName)) {
            return;
        }
        Object page = autoBuryAppState.getCurrentPage();
        if (page instanceof Activity) {
            AbstractGrowingIO.getInstance().setPageVariable((Activity) page, pVarJsonObject);
        } else if (ClassExistHelper.instanceOfAndroidXFragment(page)) {
            AbstractGrowingIO.getInstance().setPageVariableX((androidx.fragment.app.Fragment) page, pVarJsonObject);
        } else if (ClassExistHelper.instanceOfSupportFragment(page)) {
            AbstractGrowingIO.getInstance().setPageVariable((androidx.fragment.app.Fragment) page, pVarJsonObject);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && page instanceof Fragment) {
            AbstractGrowingIO.getInstance().setPageVariable((Fragment) page, pVarJsonObject);
        } else {
            Log.e(TAG, "\u65e0\u6cd5\u8bc6\u522b\u5f53\u524dPageVariable\u6240\u5c5e\u5bf9\u8c61");
        }
    }

}
