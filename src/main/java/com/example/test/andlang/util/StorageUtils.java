package com.example.test.andlang.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * The directory dirName inside the app's cache directory, created when missing.
     */
    public static File getOwnCacheDirectory(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        dir.mkdirs();
        return dir;
    }
}
