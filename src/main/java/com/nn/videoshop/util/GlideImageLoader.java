/*
 * Adapts the gallery library's image loader interface to Glide so that gallery thumbnails load
 * from local files. Each call builds one Glide request sized to the given width and height and
 * puts the result into the gallery's image view. The default drawable is shown both while loading
 * and on failure.
 */
package com.nn.videoshop.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, final int width, int height) {

        Glide.with(activity)                             //配置上下文
                .asDrawable()
                .load("file://" + path)      //设置图片路径
                .placeholder(defaultDrawable)            //设置占位图
                .error(defaultDrawable)                  //设置错误图片
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//设置硬盘缓存
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set here by hand, and returning false lets into() also
                        // set it on the same view.
                        imageView.setImageDrawable(resource);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Left empty; the loads above never use Glide's memory cache anyway.
     */
    @Override
    public void clearMemoryCache() {
    }

}
