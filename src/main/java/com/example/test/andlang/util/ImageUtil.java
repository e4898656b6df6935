package com.example.test.andlang.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

public class ImageUtil {

    /**
     * The image picked in the gallery, or null.
     */
    public static Uri getUri(Intent data, ContentResolver resolver) {
        return data == null ? null : data.getData();
    }
}
