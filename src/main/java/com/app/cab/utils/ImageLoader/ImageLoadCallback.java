package com.app.cab.utils.ImageLoader;

import android.graphics.Bitmap;

/**
 * onLoadSuccess may receive null when the loaded resource has no bitmap form.
 */
public interface ImageLoadCallback {

    /**
     * 加载完成回调
     *
     * @param bitmap 位图
     */
    void onLoadSuccess(Bitmap bitmap);

    /**
     * 加载失败回调
     */
    void onLoadFailed();

}
