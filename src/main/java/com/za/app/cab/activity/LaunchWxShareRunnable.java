/*
 * Asks the hosting activity for storage read and write permission, then hands an image reference
 * to a background thread for sharing. An http or https URL goes to DownloadShareImageTask, and a
 * PNG data URI goes to ShareBitmapTask. A refusal shows a toast instead.
 */
package com.za.app.cab.activity;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.app.cab.utils.ToastUtils;

class LaunchWxShareRunnable implements Runnable {

    final WebViewActivity activity;

    final String url;

    final boolean toFriend;

    LaunchWxShareRunnable(WebViewActivity webViewActivity, String url, boolean isFriend) {
        this.activity = webViewActivity;
        this.url = url;
        this.toFriend = isFriend;
    }

    @Override
    public void run() {

        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {

            if (granted) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    new Thread(new DownloadShareImageTask(activity, url, toFriend)).start();
                } else if (url.startsWith("data:image/png;base64")) {
                    // Only the leading PNG marker and its comma are removed, so the task gets bare
                    // base64 text. A reference with any other scheme starts no task.
                    String base64Image = url.replace("data:image/png;base64,", "");
                    new Thread(new ShareBitmapTask(activity,base64Image, toFriend)).start();

                }
            } else {
                ToastUtils.showCenter("保存需要存储权限，请到设置-应用-爪爪乐园中开启存储权限!");
            }
        });
    }
}
