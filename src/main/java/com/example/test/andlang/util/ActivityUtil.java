/*
 * Keeps the app's live activities in creation order, with the newest last, and finishes screens by
 * position or class. init registers the instance for lifecycle callbacks, so every activity is
 * added on create and removed on destroy. BaseLangActivity also adds and removes itself
 * explicitly. Every exit path goes through exit, which drops the activity from the list before
 * finishing it, so the list stops reporting it before onDestroy runs.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities (oldest first), kept through ActivityLifecycleCallbacks, and navigation helpers.
 */
public class ActivityUtil implements Application.ActivityLifecycleCallbacks {
    private static ActivityUtil instance;
    /**
     * This list is the only shared state. It is accessed without locking, which assumes use from
     * the main thread, where lifecycle callbacks arrive.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Creates an unregistered instance when init has not run; that instance only sees explicit add
     * and remove calls.
     */
    public static synchronized ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    /**
     * Starts a fresh stack tracking every activity of the application.
     */
    public static synchronized void init(Application application) {
        // Replaces any earlier instance, so activities it tracked are no longer listed.
        instance = new ActivityUtil();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public void add(Activity activity) {
        // Both the lifecycle callback and BaseLangActivity.onCreate add the same activity; this
        // check keeps one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void start(Activity activity, Intent intent, int enterAnim, int exitAnim) {
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public void startResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void exit(Activity activity) {
        remove(activity);
        activity.finish();
    }

    public void exitResult(Activity activity, Intent data, int resultCode) {
        // With no data, only the result code is set.
        if (data == null) {
            activity.setResult(resultCode);
        } else {
            activity.setResult(resultCode, data);
        }
        exit(activity);
    }

    /**
     * Finishes every activity above the last instance of cls; without one, finishes the given activity.
     */
    public void exitToActivity(Activity activity, Class<?> cls) {
        // The loop has no break, so index ends at the last match. For example, in [Main, List,
        // Detail, Edit] with cls List, index is 1; Edit and then Detail are finished, leaving two
        // entries.
        int index = -1;
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass() == cls) {
                index = i;
            }
        }
        if (index == -1) {
            exit(activity);
            return;
        }
        // Each exit removes the current last entry, so the list shrinks by one per pass and the
        // loop stops.
        while (activities.size() > index + 1) {
            exit(activities.get(activities.size() - 1));
        }
    }

    public void exitActivity(Class<?> cls) {
        // Iterates over a copy because exit removes from activities while the loop runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                exit(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            exit(activity);
        }
    }

    public Activity getLastActivity() {
        // Scans from the newest down and skips activities already finishing; with none left it
        // returns null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public boolean isTopActivity(Class<?> cls) {
        Activity last = getLastActivity();
        return last != null && last.getClass() == cls;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
