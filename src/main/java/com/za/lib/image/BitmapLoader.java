/*
 * Each image is downloaded once into a cache file named from the MD5 of its URL. It is then
 * decoded with a power-of-two sample size and scaled to exactly the size asked for. Exceptions
 * during the download or the decoding give null rather than reaching the caller.
 */
package com.za.lib.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.za.lib.encrypt.EncryptUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads small images for shares. Runs on a background thread (it reads the network).
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Fetches the image at {@code url} into {@code cacheDir} (kept there for the next call) and
     * returns it scaled to {@code width} x {@code height}, or null when it can't be had.
     */
    public static Bitmap loadThumbnail(String cacheDir, String url, int width, int height) {
        if (url == null || url.length() == 0) {
            return null;
        }
        // Hashing the URL gives a file name with no path characters and one file per distinct URL.
        File file = new File(cacheDir, "thumb_" + EncryptUtils.md5(url));
        try {
            if (!file.exists()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // The download goes into a side file that is renamed only after the whole stream
                // is read. A broken download therefore leaves no file that the exists() check
                // would later take as complete.
                File part = new File(cacheDir, file.getName() + ".part");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(file)) {
                    return null;
                }
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles while the halved image still covers both target sides.
            // Example: for 1600x1200 to 200x150, halving gives 800x600, 400x300 and 200x150, which
            // all fit, so the sample size ends at 8. The next step, 100x75, is too small.
            while (bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
            if (decoded == null) {
                return null;
            }
            // The image is stretched to exactly width x height without keeping its aspect ratio.
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
            // createScaledBitmap can return the same object when no scaling is needed, and
            // recycling it would destroy the result.
            if (scaled != decoded) {
                decoded.recycle();
            }
            return scaled;
        } catch (Exception e) {
            return null;
        }
    }
}
