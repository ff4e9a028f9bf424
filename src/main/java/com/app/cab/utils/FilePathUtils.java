package com.app.cab.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File paths of picked content, and the device fields the upload forms send with them (these two
 * are DeviceInfoUtils' values).
 */
public class FilePathUtils {

    /** The file path behind a file: or media content: uri; null when the provider gives none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public static String getDeviceModel() {
        return DeviceInfoUtils.getModel();
    }

    public static String getSerialNumber() {
        return DeviceInfoUtils.getDeviceNumber();
    }
}
