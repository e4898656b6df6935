package com.example.test.andlang.util.imageload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading with Glide; a null or empty URL leaves the view empty.
 */
public class ImageLoadUtils {

    public static void doLoadImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void doLoadImageUrlCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }
}
