// Stand-in for the Qiyu customer-service SDK: image loading the app supplies (not served by the registry).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {

    /** May return null when the image is not at hand. */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
