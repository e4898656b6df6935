/*
 * Lazily created, shared cached thread pool that starts threads on demand and reuses idle ones.
 */
package com.example.test.andlang.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pool for background work (uploads).
 */
public class ExecutorServiceUtil {
    private static ExecutorService executorService;

    /**
     * Synchronized so concurrent first calls still create one pool.
     */
    public static synchronized ExecutorService getInstence() {
        if (executorService == null) {
            executorService = Executors.newCachedThreadPool();
        }
        return executorService;
    }
}
