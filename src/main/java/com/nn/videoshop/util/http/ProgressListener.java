/*
 * Abstract callback that receives an int progress value through onProgress.
 */
package com.nn.videoshop.util.http;

public abstract class ProgressListener {
    /**
     * 更新进度条
     * @param progress
     */
    protected abstract void onProgress(int progress);
}
