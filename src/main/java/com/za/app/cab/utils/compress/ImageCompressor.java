package com.za.app.cab.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.cab.utils.BitmapUtils;

import java.io.File;

/**
 * Shrinks a picture for upload: at most MAX_SIDE pixels on its longer side, saved as a JPEG in
 * the app's cache folder.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    /** The compressed copy of the picture at path; null when it can't be read or written. */
    public File compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        return BitmapUtils.saveBitmapToFile(bitmap, dir.getAbsolutePath(), System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
    }

    public File compressToFile(String path) {
        return compress(path);
    }
}
