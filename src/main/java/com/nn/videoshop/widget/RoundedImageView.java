/*
 * Clips the image's drawing to a rounded rectangle the size of the view, with a corner radius in
 * pixels that defaults to 5dp and is set through setConner.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: the image is clipped to rounded corners (5dp unless setConner changes it).
 */
public class RoundedImageView extends AppCompatImageView {
    private Path path = new Path();
    private int conner;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp turned into pixels.
        conner = (int) (5 * getResources().getDisplayMetrics().density);
    }

    /**
     * Takes pixels, not dp, and redraws at once.
     */
    public void setConner(int conner) {
        this.conner = conner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), conner, conner, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
