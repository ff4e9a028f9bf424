package com.za.app.cab.callback;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives the result of a WeChat request (share, pay or sign-in): the response on success, the
 * error code otherwise.
 */
public interface ShareCallback {
    void onSuccess(BaseResp resp);

    void onError(int errorCode);
}
