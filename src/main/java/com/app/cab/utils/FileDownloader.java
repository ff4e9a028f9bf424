/*
 * Streams an HTTP download into a file, on a new thread for each call, through one shared
 * OkHttpClient behind a single instance. The caller learns the result only through
 * DownloadListener: onProgress each time the whole percent changes, then either onComplete with
 * the written file or onError with whatever was thrown.
 */
package com.app.cab.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on a background thread, reporting progress in percent; the listener is called
 * on that thread.
 */
public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    /**
     * Shared by every download, so all calls reuse the same connection pool and settings.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /** Saves url as dir/fileName (the folder is made if missing). */
    public void download(final String url, final String dir, final String fileName, final DownloadListener listener) {
        // Each call starts its own thread and returns at once, before any listener call is made.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File folder = new File(dir);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File file = new File(folder, fileName);
                // try-with-resources closes the response, and with it the body, on every path,
                // including the IOException thrown just below.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx status is turned into an exception so that it reaches onError the
                    // same way a network failure does.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // 0.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Worked example: total 200000 and done 8192 give 819200 / 200000 = 4.
                            // done * 100 is computed in long, so large files do not overflow an
                            // int here.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only changes are reported. A known length gives at most 101
                            // onProgress calls, whatever the number of reads. An unknown length
                            // gives a single call with 0.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onProgress(progress);
                            }
                        }
                    }
                    // Runs after the inner try has closed the file stream, so the file is complete
                    // on disk when the listener sees it.
                    listener.onComplete(file);
                } catch (Exception e) {
                    // Also receives anything thrown by onProgress or onComplete, since those calls
                    // sit inside this try.
                    listener.onError(e);
                }
            }
        }).start();
    }

    public interface DownloadListener {
        void onProgress(int progress);

        void onComplete(File file);

        void onError(Exception e);
    }
}
