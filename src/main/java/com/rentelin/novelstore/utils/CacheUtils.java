/*
 * Both walks go depth-first through the folder tree and use a null result from listFiles() to tell
 * a plain file from a folder.
 */
package com.rentelin.novelstore.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Measures and empties the app's cache folder (Context.getCacheDir(), where the image cache also
 * lives).
 */
public class CacheUtils {

    /**
     * The folder's total size as text, e.g. "1.20 MB".
     */
    public static String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()));
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // A plain file counts its own length, and a folder counts only what it holds. Example:
            // a folder with a 1,000-byte file and a subfolder holding 500 bytes gives 1,500.
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete() cannot remove a folder that still has
        // entries.
        file.delete();
    }
}
