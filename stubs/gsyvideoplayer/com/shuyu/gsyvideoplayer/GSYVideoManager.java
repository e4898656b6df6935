// Stand-in for GSYVideoPlayer's media manager: a clock that keeps position, duration, speed and
// play state for the current player view; nothing is decoded (not served by the registry).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {

    /** Length in ms that every media is taken to have. */
    private static final long MEDIA_DURATION = 60000;
    private static GSYVideoManager videoManager;

    private GSYBaseVideoPlayer listener;
    private boolean playing;
    private long position;
    private long startedAt;
    private float speed = 1;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Closes the window-fullscreen player of this activity, if any.
     *
     * @return true when one was closed
     */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    /** The player view that shows the media and gets its state changes. */
    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    /** Opens a media for the given view, stopped at 0. */
    public void prepare(GSYBaseVideoPlayer player) {
        listener = player;
        playing = false;
        position = 0;
    }

    public void releaseMediaPlayer() {
        listener = null;
        playing = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void start() {
        if (playing) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        if (listener != null) {
            listener.setStateAndUi(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        if (listener != null) {
            listener.setStateAndUi(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(MEDIA_DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    @Override
    public long getDuration() {
        return MEDIA_DURATION;
    }

    public void seekTo(long time) {
        position = Math.max(0, Math.min(MEDIA_DURATION, time));
        startedAt = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }
}
