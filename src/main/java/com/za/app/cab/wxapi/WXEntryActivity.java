/*
 * Receives the results WeChat sends back to the app. Each incoming intent is passed to the shared
 * IWXAPI from UserManager, which calls onResp here. onResp forwards the result to the
 * ShareCallback held by UserManager and then closes the activity.
 */
package com.za.app.cab.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.theweflex.react.WeChatModule;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.session.UserManager;
import com.za.lib.ui.kit.BaseActivity;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is not created here, so UserManager must already hold one; a null value
        // would make the next line and onNewIntent throw.
        api = UserManager.getInstance().getWxApi();
        api.handleIntent(getIntent(), this);
        // The first intent also goes to WeChatModule, but intents arriving through onNewIntent do
        // not.
        WeChatModule.handleIntent(getIntent());
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent on the next line return the new intent rather than the one the
        // activity started with.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        ShareCallback listener= UserManager.getInstance().getShareCallback();
        // Any code other than ERR_OK, including a user cancel, goes to onError as the raw code.
        // With no listener the result is dropped, but the activity still finishes.
        if(baseResp.errCode!=BaseResp.ErrCode.ERR_OK){
            if(listener!=null){
                listener.onError(baseResp.errCode);
            }
        }else{
            if(listener!=null){
                listener.onSuccess(baseResp);
            }
        }
        finish();
    }
}
