/*
 * Static helpers that load an image URL into an ImageView through Glide, either with a shape
 * transform or plainly. The three shape helpers load through the application context with a 20%
 * thumbnail. displayImage picks a GIF or a still-image path from the URL text and swallows any
 * exception so that image loading never crashes the caller.
 */
package com.nn.videoshop.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.example.test.andlang.util.LogUtil;
import com.nn.videoshop.widget.GlideCircleTransform;
import com.nn.videoshop.widget.GlideCornerTransform;
import com.nn.videoshop.widget.GlideRoundTransform;

/**
 * 基于glide的封装和规范
 */
public class GlideUtil {
    // 单纯的圆形
    public static void displayImageCircular(Context context, String imgUrl, ImageView view) {
        // The application context ties this request to the app's lifetime, so it is not cancelled
        // when the calling screen stops.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)//图片URL地址
                .circleCrop()
                .thumbnail(.2f)//可以在图片加载完成前显示的缩略的图片
                .transform(new GlideCircleTransform(context))
                .into(view);//图片显示的位置
    }

    // 圆形
    public static void displayImageRound(Context context, String imgUrl, ImageView view, int radius) {
        Glide.with(context.getApplicationContext())
                .load(imgUrl)//图片URL地址
                .circleCrop()
                .thumbnail(.2f)//可以在图片加载完成前显示的缩略的图片
                .transform(new GlideRoundTransform(context,radius))
                .into(view);//图片显示的位置
    }

    // 圆角
    public static void displayImageCorner(Context context, String imgUrl, ImageView view, int radius,boolean isLeftTop,boolean isRightTop,boolean isLeftBottom,boolean isRightBottom) {
        Glide.with(context.getApplicationContext())
                .load(imgUrl)//图片URL地址
                .circleCrop()
                .thumbnail(.2f)//可以在图片加载完成前显示的缩略的图片
                .transform(new GlideCornerTransform(context,radius,isLeftTop,isRightTop,isLeftBottom,isRightBottom))
                .into(view);//图片显示的位置
    }

    /**
     * Uses the caller's context directly, so the request follows that context's lifecycle.
     */
    public static void displayImage(Context context, String imgUrl, ImageView view) {
        try {
            // The GIF test looks for ".gif" anywhere in the lowercased URL, so "a.GIF?x=1"
            // matches. A URL that BBCUtil.isEmpty reports as empty takes the still-image branch.
            if (!BBCUtil.isEmpty(imgUrl) && imgUrl.toLowerCase().contains(".gif")) {
                // Caches only the decoded resource on disk. The anonymous target just defers to
                // its superclass, so the drawable is set as usual.
                Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new DrawableImageViewTarget(view) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        super.setResource(resource);
                    }
                });
            } else {
                Glide.with(context)
                        .load(imgUrl)//图片URL地址
                        .dontAnimate()//加载GIF时显示第一帧
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//设置磁盘缓存
                        .thumbnail(0.2f)//可以在图片加载完成前显示的缩略的图片
                        .into(view);//图片显示的位置
            }
        } catch (Exception error) {
            // Any exception from building the request, such as one thrown for a destroyed
            // activity, is logged here and the view is left unchanged.
            LogUtil.e("0.0",error.toString());
        }

    }
}
