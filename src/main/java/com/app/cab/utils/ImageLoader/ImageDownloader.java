/*
 * Saves a remote image to local storage in one of two ways, and neither returns a result to the
 * caller. saveImageFromUrl fetches the bytes through an ApiWrapper Rx stream and writes them to a
 * timestamp-named .jpg. It then reports the outcome with toasts, registers the file with
 * MediaStore and broadcasts a media scan. downloadImageToGallery opens its own HTTP GET on a new
 * thread, decodes the body to a Bitmap and hands it to BitmapUtils for saving before broadcasting
 * a scan. Its failures are only printed. The two methods take the directory and the url in
 * opposite argument order.
 */
package com.app.cab.utils.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import okhttp3.ResponseBody;

public class ImageDownloader {
    /**
     * 保存图片到指定文件夹
     *
     * @param context 上下文
     * @param dirPath 保存文件的目录
     * @param url     资源地址
     */
    public static void saveImageFromUrl(final Context context, final String dirPath, String url) {

        // The download runs on the io scheduler, but results are observed on the main thread, so
        // the whole file write in onNext also runs on the main thread.
        ApiWrapper.downLoadImage(context, url).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or API errors only show a toast; nothing is passed back to the
                        // caller.
                        ToastUtils.showCenter("保存失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        // A 2 KB buffer, so the body is copied in 2048-byte chunks rather than
                        // loaded whole.
                        byte[] buffer = new byte[2 * 1024];
                        try {
                            inputStream = responseBody.byteStream();
                            File imgPath = new File(dirPath);
                            // mkdir creates only the last path segment; if a parent is missing,
                            // the directory stays absent and the FileOutputStream below throws,
                            // which lands in the IOException branch.
                            if (!imgPath.exists()) {
                                imgPath.mkdir();
                            }

                            // The name is the current time in milliseconds, so two saves within
                            // the same millisecond into the same directory write to the same file.
                            String fileName = new Date().getTime() + ".jpg";
                            File imgFile = new File(dirPath, fileName);//传递路径
                            outputStream = new FileOutputStream(imgFile);
                            int temp;
                            while ((temp = inputStream.read(buffer)) != -1) {//将 buffer 字节 从数据源流送到指定的目标 直到没有字节可读取
                                outputStream.write(buffer, 0, temp);//temp（实际读了多少个字节）
                            }
                            outputStream.flush();
                            // The success toast appears only when at least one byte was written,
                            // but MediaStore insertion and the scan broadcast still run for an
                            // empty file.
                            if (imgFile.length() > 0) {
                                ToastUtils.showCenter("保存成功");
                            }
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), imgFile.getAbsolutePath(), fileName, null);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(imgFile));
                            // The scan broadcast goes through the UserManager's context, not the
                            // context argument, which is used only for the content resolver.
                            UserManager.getInstance().getContext().sendBroadcast(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showCenter("保存失败");
                        } finally {
                            // Both streams are closed in finally so they are released on success
                            // and on IOException alike; errors while closing are ignored.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 将图片保存到相册
     *
     * @param context 上下文
     * @param dirName 保存的目录
     * @param url     图片的网络地址
     */
    public static void downloadImageToGallery(final Context context, final String url, final String dirName) {
        // Each call starts a new thread with no handle returned, so callers cannot wait for or
        // cancel the download.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL imgUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                    // Only the connect timeout is set, at 5000 ms.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    int code = conn.getResponseCode();
                    // Any status other than 200 falls through silently, with no file written and
                    // no broadcast.
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        try {
                            Bitmap bm = BitmapFactory.decodeStream(is);
                            String fileName = System.currentTimeMillis() + ".jpg";
                            File file = BitmapUtils.saveBitmapToFile(bm, dirName, fileName);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            context.sendBroadcast(intent);
                        } finally {
                            // The connection and the stream are released in finally, so they are
                            // freed even if decoding or saving throws.
                            conn.disconnect();
                            is.close();
                        }
                    }
                } catch (Exception e) {
                    // Every failure, including a malformed URL or a save error, is only printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
