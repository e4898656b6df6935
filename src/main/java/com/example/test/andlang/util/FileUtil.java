package com.example.test.andlang.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * File URIs of the picking flow (PicSelUtil.getImageCacheUri and file2Uri give file:// URIs).
 */
public class FileUtil {

    /**
     * The existing file behind a file:// URI, else null.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme())) {
            return null;
        }
        File file = new File(uri.getPath());
        return file.exists() ? file : null;
    }

    public static Uri file2Uri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
