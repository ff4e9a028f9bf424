package com.app.cab.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap encoding, compression, saving and QR codes.
 */
public class BitmapUtils {

    /** JPEG bytes of bitmap (quality 85), e.g. for a share thumbnail. */
    public static byte[] compressToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * bitmap re-encoded as JPEG at the highest quality (from 100 down in steps of 10) whose size
     * is at most maxSizeKb, decoded again; quality 10 when none is small enough.
     */
    public static Bitmap compressToSize(Bitmap bitmap, float maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** A width x height black-on-white QR code of content, with a quiet zone around it. */
    public static Bitmap createQrCode(String content, int width, int height) {
        boolean[][] modules = QrMatrix.encode(content);
        int count = modules.length + 8;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int my = y * count / height - 4;
            for (int x = 0; x < width; x++) {
                int mx = x * count / width - 4;
                boolean dark = my >= 0 && mx >= 0 && my < modules.length && mx < modules.length && modules[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The bitmap in base64 image text; null when it is not an image. */
    public static Bitmap decodeBase64Bitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Writes bitmap as a JPEG file dir/fileName (the folder is made if missing, an existing file
     * is replaced) and returns the file; null when it can't be written.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
