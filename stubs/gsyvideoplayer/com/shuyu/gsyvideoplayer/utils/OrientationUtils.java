// Stand-in for GSYVideoPlayer: screen rotation on request; no sensor rotation (not served by the registry).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    /** 1 after a rotation to landscape was requested, 0 in portrait. */
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
    }

    /**
     * Sensor rotation is not simulated, so there is nothing to switch on or off.
     */
    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void resolveByClick() {
        mIsLand = mIsLand == 1 ? 0 : 1;
        mActivity.setRequestedOrientation(mIsLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * @return the delay the caller may wait for the rotation back, 0 when already in portrait
     */
    public int backToProtVideo() {
        if (mIsLand == 0) {
            return 0;
        }
        mIsLand = 0;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }
}
