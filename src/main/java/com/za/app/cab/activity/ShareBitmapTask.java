/*
 * Decodes a Base64 string into a bitmap and shares it through the com.tencent.mm app. After
 * decoding, it follows the same steps as DownloadShareImageTask: save to share_temp.jpg, trigger a
 * media scan, then switch to the UI thread to check that the app is installed and send ACTION_SEND
 * to the friend or timeline screen.
 */
package com.za.app.cab.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.za.app.cab.R;
import com.za.app.cab.session.AppConfig;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;

import java.io.File;

//分享功能 启动微信，并执行分享任务
    final class ShareBitmapTask implements Runnable {
        /**
         * base64Image is decoded as Base64 image data, not fetched.
         */
        final WebViewActivity activity;
        final String base64Image;
        /**
         * True targets ShareImgUI; false targets ShareToTimeLineUI.
         */
        final boolean toFriend;

        ShareBitmapTask(WebViewActivity activity, String base64Image, boolean toFriend) {
            this.activity = activity;
            this.base64Image = base64Image;
            this.toFriend = toFriend;
        }

        @Override
        public void run() {
            Bitmap shareBitmap = BitmapUtils.decodeBase64Bitmap(base64Image);
            // A null result means the input could not be decoded, and the task ends with nothing
            // saved and no message.
            if (shareBitmap != null) {
                // Declared final because the UI-thread Runnable below captures it. The file is
                // overwritten on each share.
                final File shareFile = BitmapUtils.saveBitmapToFile(shareBitmap, AppConfig.IMAGE_DIR, "share_temp.jpg");
                //通知媒体库扫描图片
                activity.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(shareFile)));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
                            // The chosen component sends the intent straight to one screen of that
                            // app instead of showing a chooser.
                            intent.setComponent(toFriend ? new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") : new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                            activity.mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
    }
