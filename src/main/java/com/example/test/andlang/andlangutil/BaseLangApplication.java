package com.example.test.andlang.andlangutil;

import android.app.Application;

import com.example.test.andlang.util.ActivityUtil;

/**
 * Application base: the static instance (a Context for the utilities), foreground and activity tracking.
 * Subclasses call super.onCreate() first.
 */
public class BaseLangApplication extends Application {
    /** Debug builds: shaking opens LangTestActivity. */
    public static boolean ifOpenShake = true;
    private static BaseLangApplication instance;

    public static BaseLangApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ForegroundCallbacks.get(this);
        ActivityUtil.init(this);
    }
}
