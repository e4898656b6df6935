package com.nn.videoshop.widget;

import android.content.Context;

/**
 * Glide 圆角: all four corners rounded by radius px.
 */
public class GlideRoundTransform extends GlideCornerTransform {
    public GlideRoundTransform(Context context, int radius) {
        super(context, radius, true, true, true, true);
    }
}
