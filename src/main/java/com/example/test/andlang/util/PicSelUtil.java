package com.example.test.andlang.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Camera and gallery picking: cache file names, permission sets, the camera output URI.
 */
public class PicSelUtil {
    /**
     * Fixed names, so each use of the same name reuses one cache file.
     */
    public static final String[] CACHE_FILE_NAME = {"lang_take_photo.jpg", "lang_crop_photo.jpg"};
    public static final String[] TAKE_PHOTO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static Uri getImageCacheUri(Context context, String fileName) {
        return Uri.fromFile(new File(context.getCacheDir(), fileName));
    }
}
