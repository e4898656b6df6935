// Stand-in for GSYVideoPlayer: the media manager as player views see it (not served by the registry).
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {

    boolean isPlaying();

    void start();

    void pause();

    /** Milliseconds. */
    long getCurrentPosition();

    long getDuration();
}
