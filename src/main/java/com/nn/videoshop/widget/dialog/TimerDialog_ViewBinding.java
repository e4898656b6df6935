/*
 * Binds the single TextView tv_waitsecond of a TimerDialog from a given root view and clears it
 * again in unbind; no click listeners are attached or removed.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class TimerDialog_ViewBinding implements Unbinder {
    private TimerDialog target;

    @UiThread
    public TimerDialog_ViewBinding(TimerDialog target, View source) {
        this.target = target;

        // Finds and casts in one step, and throws if the id is missing or the view is not a
        // TextView.
        target.tv_waitsecond = Utils.findRequiredViewAsType(source, R.id.tv_waitsecond, "field 'tv_waitsecond'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_waitsecond = null;
    }
}
