package com.za.lib.common.listener;

/**
 * Handed to a {@link RefreshListener}; the listener reports through it that its refresh or load
 * has ended.
 */
public interface RefreshCallback {

    void onComplete(int state);
}
