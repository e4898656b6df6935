// Stand-in for the Qiyu customer-service SDK: result of an asynchronous image load (not served by the registry).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    default void onLoadFailed(Throwable e) {
    }
}
