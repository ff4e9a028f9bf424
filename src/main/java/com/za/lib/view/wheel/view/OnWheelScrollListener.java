package com.za.lib.view.wheel.view;

/**
 * Told when the user starts turning a {@link WheelView} and when the wheel has come to rest on an
 * item ({@link WheelView#getCurrentItem()} then holds the picked index).
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
