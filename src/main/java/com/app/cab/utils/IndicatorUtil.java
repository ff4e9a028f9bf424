package com.app.cab.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line under the selected tab of the app's pager tabs; the caller sets its size and colours.
 */
public class IndicatorUtil extends LinePagerIndicator {

    public IndicatorUtil(Context context) {
        super(context);
    }
}
