// Stand-in for the Umeng share SDK: a shared image (not served by the registry).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    private Bitmap bitmap;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap shared, or null for an image given by resource or URL. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
