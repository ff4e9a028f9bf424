/*
 * Static analytics hooks that take a context with an event id, label and tag, or value map; every
 * body is empty.
 */
package com.za.app.cab.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * 统计事件接口，当前均为空实现.
 */
public class AnalyticsHelper {

    public static void onEvent(Context context, String eventId) {

    }

    public static void onEvent(Context context, String eventLabel, String tag) {

    }

    public static void onEvent(Context context, String eventId, HashMap values) {

    }
}
