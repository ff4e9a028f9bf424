// Stand-in for the GrowingIO Android SDK 2.x (com.growingio.android:vds-android-agent, not served
// here; analytics): the hooks the instrumented code calls after
// each click, show, page load or visibility change. Nothing is collected here, so each hook does
// nothing; the code's own call next to it does the work.
package com.growingio.android.sdk.autoburry;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

public class VdsAgent {

    public static void onClick(Object thisObject, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void clickOn(View view) {
    }

    public static void onItemClick(Object thisObject, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object thisObject, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object thisObject, RadioGroup group, int checkedId) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment, String tag,
                                                Object result) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(View webView, WebChromeClient client) {
    }

    public static void onProgressChangedStart(View webView, int progress) {
    }

    public static void onProgressChangedEnd(View webView, int progress) {
    }
}
