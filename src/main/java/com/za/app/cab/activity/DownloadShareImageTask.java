/*
 * Downloads an image over HTTP GET, saves it as share_temp.jpg in AppConfig.IMAGE_DIR, asks the
 * media scanner to index it, then hands it to the share screen of the com.tencent.mm app. run()
 * does blocking network and file work on whatever thread executes it, then moves to the UI thread
 * through runOnUiThread for the install check, toast or ACTION_SEND launch.
 */
package com.za.app.cab.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.za.app.cab.R;
import com.za.app.cab.session.AppConfig;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//分享功能 启动微信，并执行下载图片任务
    final class DownloadShareImageTask implements Runnable {
        /**
         * Supplies the context for the broadcast and startActivity, and the UI thread that the
         * second half of run() is posted to.
         */
        final WebViewActivity activity;
        final String url;
        /**
         * True sends the image to ShareImgUI; false sends it to ShareToTimeLineUI.
         */
        final boolean toFriend;

        DownloadShareImageTask(WebViewActivity activity, String url, boolean toFriend) {
            this.activity = activity;
            this.url = url;
            this.toFriend = toFriend;
        }

        @Override
        public void run() {
            try {
                URL shareImageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) shareImageUrl.openConnection();
                // Only the connect phase is limited to 5 s (5 * 1000 ms).
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                // Any status other than 200 ends the task quietly: nothing is saved and nothing is
                // shown to the user.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = conn.getInputStream();
                    Bitmap shareBitmap;
                    try {
                        shareBitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        // The finally block closes the stream and connection even when decoding
                        // throws, before the file is written.
                        inputStream.close();
                        conn.disconnect();
                    }
                    // The fixed name is the same one ShareBitmapTask uses, so each share
                    // overwrites the last temporary image.
                    File shareFile = BitmapUtils.saveBitmapToFile(shareBitmap, AppConfig.IMAGE_DIR, "share_temp.jpg");
                    //通知媒体库扫描图片
                    activity.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(shareFile)));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the app is not installed, the user gets a toast and the saved
                            // file is left in place.
                            if (!CommonUtils.isAppInstalled(activity, "com.tencent.mm")) {
                                ToastUtils.showResString(R.string.biz_share_need_wx);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= 24) {
                                    //兼容android 7.0以上的分享功能
                                    uri = FileProvider.getUriForFile(activity.mContext, "com.za.app.cab.fileprovider", shareFile);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    uri = Uri.fromFile(shareFile);
                                }
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.setType("image/*");
                                intent.setComponent(toFriend ? new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") : new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                                activity.mContext.startActivity(intent);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure (malformed URL, I/O error, FileProvider rejecting the path) is
                // printed and dropped, with no message to the user.
                e.printStackTrace();
            }
        }
    }
