/*
 * Visibility of the clear icon is recomputed on two paths: the text watcher on every edit and the
 * focus callback. Both call setClearDrawableVisible, which swaps only the right compound slot and
 * keeps the other three drawables. The tap test reads that slot directly, so whatever is shown
 * there decides the hit area.
 */
package com.example.test.andlang.widget.editview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.nn.videoshop.R;

/**
 * An EditText with a clear icon on the right while it has focus and text; tapping the icon clears the text.
 */
public class CleanableEditText extends AppCompatEditText {
    /**
     * The clear icon kept between hide and show. It comes from the right drawable set in XML if
     * there is one, else the default icon.
     */
    public Drawable mRightDrawable;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRightDrawable = getCompoundDrawables()[2];
        if (mRightDrawable == null) {
            mRightDrawable = ContextCompat.getDrawable(context, R.drawable.lang_ic_clear);
        }
        // Bounds are required because setCompoundDrawables uses each drawable's bounds as given.
        mRightDrawable.setBounds(0, 0, mRightDrawable.getIntrinsicWidth(), mRightDrawable.getIntrinsicHeight());
        // Starts hidden until focus and text make it visible.
        setClearDrawableVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearDrawableVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearDrawableVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hidden icon leaves the slot null, so touches pass through to normal editing.
        Drawable right = getCompoundDrawables()[2];
        // Hit area runs from the icon's left edge to the right padding; width 300, padding 10 and
        // icon 40 give x from 250 to 290.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setClearDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mRightDrawable : null, drawables[3]);
    }

    public void hiddenRightDraw() {
        setClearDrawableVisible(false);
    }
}
