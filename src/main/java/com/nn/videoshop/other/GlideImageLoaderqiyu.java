/*
 * Adapts Glide to the Qiyu Unicorn SDK's image loader. loadImage fetches a URI as a bitmap in the
 * background and passes the bitmap, or an exception naming the URI, to the SDK's listener.
 */
package com.nn.videoshop.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoaderqiyu implements UnicornImageLoader {
    private Context context;
    /**
     * Only the application context is kept, so Glide ties loads to the application's lifecycle
     * rather than to a screen.
     */
    public GlideImageLoaderqiyu(Context context){this.context=context.getApplicationContext();}
    @Override
    public void loadImage(final String uri, int width, int height, final ImageLoaderListener listener) {
        // The requested width and height are not passed to Glide, so the bitmap arrives at Glide's
        // default size.
        Glide.with(context).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The listener may be null; the result is then dropped.
                if(listener!=null){
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(listener!=null){
                    listener.onLoadFailed(new Exception("Image load failed: " + uri));
                }
            }
        });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Returns null for every request, so images arrive only through loadImage's listener.
        return null;
    }
}
