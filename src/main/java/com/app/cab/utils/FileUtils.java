package com.app.cab.utils;

import java.io.File;
import java.util.Locale;

/**
 * Size and removal of a folder, for the clear-cache setting.
 */
public class FileUtils {

    /** Bytes in all files under file (the file's own size when it is not a folder). */
    public static double getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        double size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** A byte count in megabytes with two decimals: 1572864 gives "1.50M". */
    public static String formatFileSize(double bytes) {
        return String.format(Locale.US, "%.2fM", bytes / 1024 / 1024);
    }

    /** Deletes file, and everything under it when it is a folder. */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
