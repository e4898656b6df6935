/*
 * Glide transformation that rounds a chosen subset of corners: the constructor turns each flag
 * into the radius or 0, and transform passes the four radii to Glide's roundedCorners.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角: rounds only the chosen corners by radius px.
 */
public class GlideCornerTransform extends BitmapTransformation {
    private final float leftTop, rightTop, leftBottom, rightBottom;

    public GlideCornerTransform(Context context, int radius, boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBottom) {
        leftTop = isLeftTop ? radius : 0;
        rightTop = isRightTop ? radius : 0;
        leftBottom = isLeftBottom ? radius : 0;
        rightBottom = isRightBottom ? radius : 0;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's argument order is top-left, top-right, bottom-right, bottom-left, which is why
        // the bottom pair appears swapped against the field order.
        return TransformationUtils.roundedCorners(pool, toTransform, leftTop, rightTop, rightBottom, leftBottom);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key includes the four radii so different corner sets do not share disk-cache
        // entries; radius 8 on the top-left only gives the class name followed by "8.00.00.00.0".
        messageDigest.update((getClass().getName() + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
