package com.za.lib.ui.kit;

/**
 * Work run by {@link UIObject#executeTask}: {@link #compressBitmap} off the main thread, then
 * {@link #shareBitmap} on the main thread with its result.
 */
public interface BackgroundTask<T> {

    T compressBitmap(Object... params) throws Exception;

    void shareBitmap(T result);
}
