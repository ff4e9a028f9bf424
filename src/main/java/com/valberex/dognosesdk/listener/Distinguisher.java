package com.valberex.dognosesdk.listener;

import android.content.Context;

import config.server.api.endpoint.ApiUrls;

/**
 * Entry to nose recognition: {@code Distinguisher.with(context)} gives the DistinguishManager that
 * starts it.
 */
public class Distinguisher {

    public static DistinguishManager with(Context context) {
        ApiUrls.init(context);
        return new DistinguishManager(context);
    }
}
