/*
 * An EditText built on CleanableEditText that shows the right-hand clear drawable only when the
 * field has focus. The other three compound drawables stay as they are.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.example.test.andlang.widget.editview.CleanableEditText;

/**
 * 描述：带有删除按钮的EditText
 */

public class MyCleanableEditText extends CleanableEditText {
    public MyCleanableEditText(Context context) {
        super(context);
    }

    public MyCleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断一下是否显示右边的删除按钮
     *
     * @param hasFocus true：显示右侧删除按钮
     */
    @Override
    public void setClearDrawableVisible(boolean hasFocus) {
        // Null takes the right drawable off, so an unfocused field shows no clear button.
        Drawable rightDrawable = null;
        if (hasFocus) {
            rightDrawable = mRightDrawable;
        }

        // Indexes 0, 1 and 3 are the left, top and bottom drawables. setCompoundDrawables uses
        // each drawable's existing bounds, so mRightDrawable must already have bounds set.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }
}
