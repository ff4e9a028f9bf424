package com.app.cab.utils;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where a picked video comes from.
 */
public class UriUtils {

    /**
     * True when the uri is not one of the media store's own (content://media/...) but comes from
     * another provider, whose file path the upload can't read; the caller then asks for the
     * default video picker.
     */
    public static boolean isNonMediaStoreUri(Uri uri) {
        return !MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
}
