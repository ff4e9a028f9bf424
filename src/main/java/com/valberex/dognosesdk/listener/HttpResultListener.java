package com.valberex.dognosesdk.listener;

import org.json.JSONObject;

/**
 * The outcome of a request to the SDK server: the answer when its code is 200, otherwise its code
 * and message (500 when the server could not be reached).
 */
public interface HttpResultListener {

    void onSuccess(JSONObject json);

    void onFail(int code, String msg);
}
