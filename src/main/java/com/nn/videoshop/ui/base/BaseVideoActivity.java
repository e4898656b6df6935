/*
 * Wires a GSY video player into an activity's lifecycle and receives every VideoAllCallBack event
 * from it. Subclasses supply the player, its option builder, the full-screen click action and the
 * rotation setting. initVideoBuilderMode creates the OrientationUtils, hooks up the full-screen
 * button and builds the player with this activity as its callback. onPrepared sets isPlay;
 * together with isPause, set in onPause and onResume, it controls rotation handling in
 * onConfigurationChanged and player release in onDestroy. An optional start icon is shown when
 * playback stops or a tap pauses it, and hidden when it starts or resumes.
 */
package com.nn.videoshop.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.util.LogUtil;
import com.nn.videoshop.widget.SampleCoerVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class BaseVideoActivity<K extends BaseLangPresenter, T extends GSYBaseVideoPlayer> extends BaseLangActivity<K> implements VideoAllCallBack {

    /**
     * Created in initVideo; onPrepared throws if it is still null, so one of the init methods must
     * run before the player reports it is prepared.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Set only in onPrepared and never cleared here; it decides whether onDestroy releases the
     * player and whether rotation is passed on to it.
     */
    protected boolean isPlay;
    /**
     * Follows the activity lifecycle, not the player: true after onPause, false after onResume.
     */
    protected boolean isPause;

    /**
     * Optional overlay set through setIvStartVideo; every use checks it for null first.
     */
    private ImageView ivStartVideo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 逻辑处理部分
     * 初始化video
     */
    public void initVideo(){

        // OrientationUtils is bound to the current player, so getGSYVideoPlayer must return
        // non-null here; initVideoBuilderMode checks this before calling.
        orientationUtils = new OrientationUtils(this,getGSYVideoPlayer());
        //关闭自动旋转
        orientationUtils.setEnable(false);
        // The player layout may have no full-screen button. When it has one, a tap first rotates
        // and enters full screen through showFull, then runs the subclass hook.
        if(getGSYVideoPlayer().getFullscreenButton()!=null){
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGSYVideoPlayer().getGSYVideoManager().isPlaying();
                    showFull();
                    clickForFullScreen();
                }
            });
        }

    }
    /**
     * 播放的时候调用
     */
    public void playVideo(){
        //显示等待框
        showWaitDialog();
        // The wait dialog opened above stays up until onPrepared dismisses it.
        if(ivStartVideo!=null){
            ivStartVideo.setVisibility(View.GONE);
        }

        if(getGSYVideoPlayer()!=null){
            //播放
            getGSYVideoPlayer().startPlayLogic();
        }
    }

    /**
     * 调用builder模式
     */
    public void initVideoBuilderMode(){

        if(getGSYVideoPlayer() ==null){
            return;
        }

        // initVideo runs before build, so orientationUtils already exists when callbacks
        // registered through setVideoAllCallBack start arriving.
        initVideo();

        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());

    }
    public abstract T getGSYVideoPlayer();
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();
    public abstract void clickForFullScreen();
    public void setIvStartVideo(ImageView ivStartVideo) {
        this.ivStartVideo = ivStartVideo;
    }
    public void showFull(){
        LogUtil.e("0.0","video showFull");
        // Rotation is requested only when getIsLand reports something other than 1, so a repeated
        // tap does not rotate again.
        if(orientationUtils.getIsLand()!=1){
            orientationUtils.resolveByClick();
        }

        // Full screen starts 100 ms after the rotation request, in this activity's window, with
        // the bars hidden according to the two overridable flags.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().startWindowFullscreen(BaseVideoActivity.this, hideActionBarWhenFull(), hideStatusBarWhenFull());
            }
        },100);
    }
    @Override
    public void onBackPressed() {
        LogUtil.e("0.0","video onBackPressed");
        if(orientationUtils!=null){
            // Orientation returns to portrait first. If GSYVideoManager closes a full-screen
            // window, that handles the back press; otherwise the activity handles back as usual.
            orientationUtils.backToProtVideo();
        }
        if(GSYVideoManager.backFromWindowFull(this)){
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        LogUtil.e("0.0","video onPause");
        super.onPause();
        // Pause and resume go to getCurrentPlayer rather than the embedded view, so a player in
        // full screen is also reached.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        LogUtil.e("0.0","video onResume");
        super.onResume();
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        LogUtil.e("0.0","video onDestroy");


        super.onDestroy();
        // The player is released only if a video was ever prepared; the orientation listener is
        // released whenever it was created.
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.e("0.0","video onConfigurationChanged");
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, hideActionBarWhenFull(), hideStatusBarWhenFull());
        }
    }

    /**
     * 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
     * @return 是否
     */
    public boolean isAutoFullWithSize() {
        // Returning false keeps size-based full screen off, which lets onPrepared turn on auto
        // rotation when the subclass asks for it.
        return false;
    }

    /**
     * 是否需要隐藏actionbar，默认隐藏
     * @return 是否
     */
    public boolean hideActionBarWhenFull() {
        return true;
    }

    /**
     * 是否需要隐藏状态栏，默认隐藏
     * @return 是否
     */
    public boolean hideStatusBarWhenFull() {
        return true;
    }

    /**
     * 监听VideoAllCallBack的方法
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtil.e("0.0","video onStartPrepared");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtil.e("0.0","video onPrepared");
        dismissWaitDialog();
        if (orientationUtils == null)
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");

        // Auto rotation needs both conditions; with the defaults, a subclass returning true gives
        // true && !false, so rotation is enabled.
        orientationUtils.setEnable(getDetailOrientationRotateAuto() && !isAutoFullWithSize());

        isPlay = true;
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtil.e("0.0","video onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtil.e("0.0","video onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtil.e("0.0","video onClickStop");
        // Stop shows the start icon again; resume and thumb clicks hide it.
        if(ivStartVideo!=null){
            ivStartVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtil.e("0.0","video onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtil.e("0.0","video onClickResume");
        if(ivStartVideo!=null){
            ivStartVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtil.e("0.0","video onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtil.e("0.0","video onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving full screen also returns the orientation to portrait.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtil.e("0.0","video onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtil.e("0.0","video onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtil.e("0.0","video onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtil.e("0.0","video onPlayError");
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtil.e("0.0","video onClickStartThumb");
        if(ivStartVideo!=null){
            ivStartVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtil.e("0.0","video onClickBlank");
        if(getGSYVideoPlayer()==null){
            return;
        }
        SampleCoerVideo videoPlayer = (SampleCoerVideo) getGSYVideoPlayer();
        if(videoPlayer==null){
            return;
        }
        // ifMovePostion is reached through the SampleCoerVideo cast. When the flag is set, this
        // tap is used up by clearing it, and playback is not toggled.
        if(videoPlayer.ifMovePostion){

            videoPlayer.ifMovePostion=false;
            return;
        }

        // Otherwise a tap toggles playback through the manager, and the start icon is visible only
        // while paused.
        if(getGSYVideoPlayer().getGSYVideoManager().isPlaying()){
            //暂停
            getGSYVideoPlayer().getGSYVideoManager().pause();
            if(ivStartVideo!=null){
                ivStartVideo.setVisibility(View.VISIBLE);
            }
        }else {
            getGSYVideoPlayer().getGSYVideoManager().start();
            if(ivStartVideo!=null){
                ivStartVideo.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtil.e("0.0","video onClickBlankFullscreen");
    }



    /**
     * 获取详情播放页的旋转配置
     * @return 是否需要
     */
    public abstract boolean getDetailOrientationRotateAuto();

}
