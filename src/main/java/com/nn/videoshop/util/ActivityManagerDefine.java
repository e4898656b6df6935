/*
 * Process-wide eager singleton keeping pushed activities on a stack of weak references.
 */
package com.nn.videoshop.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Stack of pushed activities (held weakly).
 */
public class ActivityManagerDefine {

    private static final ActivityManagerDefine instance = new ActivityManagerDefine();
    /**
     * Weak references let a pushed activity be collected after it finishes, and its entry then
     * holds null.
     */
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static ActivityManagerDefine getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(new WeakReference<>(activity));
    }
}
