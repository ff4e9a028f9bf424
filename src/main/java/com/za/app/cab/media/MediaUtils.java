/*
 * Queries the media store for external videos, asking only for the file path column, and wraps
 * each path in a VideoMediaEntity.
 */
package com.za.app.cab.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.za.app.cab.media.entity.impl.VideoMediaEntity;

import java.util.ArrayList;

/**
 * Reads the device's media store.
 */
public class MediaUtils {

    /**
     * The videos on the device, newest first.
     */
    public static ArrayList<VideoMediaEntity> getLocalVideos(Context context) {
        ArrayList<VideoMediaEntity> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor, returned when the query cannot run, gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column requested.
                videos.add(new VideoMediaEntity(cursor.getString(0)));
            }
            cursor.close();
        }
        return videos;
    }
}
