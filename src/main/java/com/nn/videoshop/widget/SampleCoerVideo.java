/*
 * Extends the GSY standard player with its own layout, picks the playback engine by device brand,
 * and adds a speed button whose dialog applies a speed and stores it in static fields of
 * CourseDetailsActivity. Those static fields (isSpeed, isOpenSpeed, speed, position, top) are
 * shared state that initView, startWindowFullscreen and showSmallVideo read and write. Going
 * fullscreen keeps the fullscreen copy in gsyBaseVideoPlayer and copies lookStatus, lookTime and
 * ifMovePostion into it, so setNowTime can later seek that copy. Touch drags are swallowed unless
 * lookStatus is 2, and dragging only seeks, never changes brightness or volume.
 */
package com.nn.videoshop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.myinterface.VideoPlayI;
import com.nn.videoshop.ui.CourseDetailsActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.dialog.ConfirmDialog;
import com.nn.videoshop.widget.dialog.SpeedDialog;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class SampleCoerVideo extends StandardGSYVideoPlayer {
    /**
     * Read once, when the class loads, from MMKV storage under the key shown.
     */
    public static final String BRAND = MMKVUtil.getString("ro.product.brand");

    public SampleCoerVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setIfMovePostion(boolean ifMovePostion) {
        this.ifMovePostion = ifMovePostion;
    }

    public boolean isIfMovePostion() {
        return ifMovePostion;
    }

    /**
     * Set to true by touchSurfaceMove once a drag starts changing position; only the setter turns
     * it back to false.
     */
    public boolean ifMovePostion = false;
    public SampleCoerVideo(Context context) {
        super(context);
    }

    public SampleCoerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored here and copied into the fullscreen copy by startWindowFullscreen.
     */
    public long lookTime;
    public void setLookTime(long lookTime) {
        this.lookTime = lookTime;
    }

     private VideoPlayI videoPlayI;
    public void setVideoPlayI(VideoPlayI videoPlayI) {
        this.videoPlayI = videoPlayI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_video_layout;
    }

    private TextView tv_speed;
    /**
     * onTouch lets move events through only when this equals 2.
     */
    private int lookStatus;
    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }
    private long nowTime;
    /**
     * The progress value goes straight onto the seek bar, while the actual seek is made by
     * setSeekOnStart followed by startAfterPrepared. Before any fullscreen switch
     * gsyBaseVideoPlayer is null, so the check fails and nothing is seeked.
     */
    public void setNowTime(long nowTime,int progress) {
        this.nowTime = nowTime;

        // While the fullscreen copy is shown, the seek and progress go to that copy. Otherwise nowTime
        // is only stored.
        if (gsyBaseVideoPlayer == getCurrentPlayer()) {
            gsyBaseVideoPlayer.setSeekOnStart(nowTime);
            SeekBar seekBar = gsyBaseVideoPlayer.findViewById(R.id.progress);
            seekBar.setProgress(progress);
            gsyBaseVideoPlayer.startAfterPrepared();
        }
    }
    /**
     * Sets this view's own seek bar, not the fullscreen copy's.
     */
    public void setProgress(int progress){
        SeekBar seekBar = this.findViewById(R.id.progress);
        seekBar.setProgress(progress);
    }

    @Override
    protected void init(Context context) {
        // super.init inflates getLayoutId, so it must run before initView looks up tv_speed and
        // surface_container.
        super.init(context);

        // vivo devices use the system player, all others use IJK
        if(android.os.Build.BRAND.toLowerCase().equals("vivo")){
            // PlayerFactory holds the manager statically, so this choice applies to every player
            // built afterwards, and each new instance sets it again.
            PlayerFactory.setPlayManager(SystemPlayerManager.class);
        }else{
            PlayerFactory.setPlayManager(IjkPlayerManager.class);
        }

        // The thumbnail is forced visible only in states -1, CURRENT_STATE_NORMAL and
        // CURRENT_STATE_ERROR. In any other state its visibility is left as it is.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        initView(context);
    }

    private void initView(final Context context) {
        // The speed button is offered only on API 23 (Android 6.0) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            CourseDetailsActivity.isSpeed = true;
        } else {
            CourseDetailsActivity.isSpeed = false;
        }
        tv_speed = findViewById(R.id.tv_speed);
        if (CourseDetailsActivity.isOpenSpeed==0){
            tv_speed.setVisibility(VISIBLE);
        }else {
            tv_speed.setVisibility(GONE);
        }
        // This second check decides the final visibility. For example, isOpenSpeed 0 with isSpeed
        // false shows the button in the first check and then hides it here.
        if (CourseDetailsActivity.isSpeed && CourseDetailsActivity.isOpenSpeed==0) {
            tv_speed.setVisibility(VISIBLE);
        } else {

            tv_speed.setVisibility(GONE);
        }
        final RelativeLayout surface_container = findViewById(R.id.surface_container);

        // height of the surface, measured once before the first draw, for the speed dialog
        final int[] height = new int[1];
        surface_container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first means the height is taken only once, and returning
                // true lets that draw go ahead.
                surface_container.getViewTreeObserver().removeOnPreDrawListener(this);

                height[0] = surface_container.getMeasuredHeight();
                return true;
            }
        });

        // Vertical offset for the speed dialog, 50dp converted to pixels; showSmallVideo sets it
        // to 0 instead.
        CourseDetailsActivity.top = BBCUtil.dipToPixel(R.dimen.dp_50);
        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the last chosen index so it can show it, plus the measured
                // surface height and the top offset.
                new SpeedDialog(context, R.style.dialog_right, CourseDetailsActivity.position, height[0], CourseDetailsActivity.top, new SpeedDialog.OnCloseListener() {
                    @Override
                    public void onClick(float speed, int position) {
                        // The speed from the dialog is applied first. The switch then records the
                        // same choice by index, for example position 2 stores 1.25f. An index
                        // outside 0 to 5 stores the position but leaves
                        // CourseDetailsActivity.speed unchanged.
                        setSpeed(speed);
                        CourseDetailsActivity.position = position;
                        switch (position) {
                            case 0:
                                CourseDetailsActivity.speed = 2;
                                break;
                            case 1:
                                CourseDetailsActivity.speed = 1.5f;
                                break;
                            case 2:
                                CourseDetailsActivity.speed = 1.25f;
                                break;
                            case 3:
                                CourseDetailsActivity.speed = 1f;
                                break;
                            case 4:
                                CourseDetailsActivity.speed = 0.75f;
                                break;
                            case 5:
                                CourseDetailsActivity.speed = 0.5f;
                                break;
                            default:
                                break;
                        }

                    }


                }).show();
            }
        });
    }


    @Override
    protected void showWifiDialog() {
        // When no network is available at all, play starts at once with no prompt; the prompt
        // appears only when a network is present.
        if (mContext == null) {
            return;
        }
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // mContext must be an Activity or this cast throws. Cancel does nothing, so playback stays
        // stopped until started again.
        new ConfirmDialog((Activity) mContext, mContext.getString(R.string.show_wifi_tip), "继续播放", "停止播放", new ConfirmOKI() {
            @Override
            public void executeOk() {
                startPlayLogic();
            }

            @Override
            public void executeCancel() {
            }
        }).textLeft();

    }


    private GSYBaseVideoPlayer gsyBaseVideoPlayer;

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Kept so setNowTime can tell, through getCurrentPlayer, whether the fullscreen copy is
        // showing.
        gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        TextView tv_speed = gsyBaseVideoPlayer.findViewById(R.id.tv_speed);
//        切换速度
        CourseDetailsActivity.speed=gsyBaseVideoPlayer.getSpeed();
        if (CourseDetailsActivity.isOpenSpeed==0){
            tv_speed.setVisibility(VISIBLE);
        }else {
            tv_speed.setVisibility(GONE);
        }
        if (CourseDetailsActivity.isSpeed && CourseDetailsActivity.isOpenSpeed==0) {
            tv_speed.setVisibility(VISIBLE);
        } else {
            tv_speed.setVisibility(GONE);
        }

        CourseDetailsActivity.top = BBCUtil.dipToPixel(R.dimen.dp_50);

        if (gsyBaseVideoPlayer != null) {
            // The cast throws if the base class builds a copy of a different class.
            SampleCoerVideo sampleCoerVideo = ((SampleCoerVideo) gsyBaseVideoPlayer);
            sampleCoerVideo.setLookStatus(lookStatus);
            sampleCoerVideo.setLookTime(lookTime);
            sampleCoerVideo.setIfMovePostion(ifMovePostion);
        }

        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small window gets the same speed-button rules, but its dialog offset is 0 rather
        // than 50dp.
        SampleCoerVideo video = (SampleCoerVideo) super.showSmallVideo(size, actionBar, statusBar);
        TextView tv_speed = video.findViewById(R.id.tv_speed);
//        切换速度
        CourseDetailsActivity.speed=video.getSpeed();
        if (CourseDetailsActivity.isOpenSpeed==0){
            tv_speed.setVisibility(VISIBLE);
        }else {
            tv_speed.setVisibility(GONE);
        }
        if (CourseDetailsActivity.isSpeed && CourseDetailsActivity.isOpenSpeed==0) {
            tv_speed.setVisibility(VISIBLE);
        } else {
            tv_speed.setVisibility(GONE);
        }
        CourseDetailsActivity.top = 0;
        video.mStartButton.setVisibility(GONE);
        // Later code that reaches this window's mStartButton gets null.
        video.mStartButton = null;
        return video;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Adds nothing to the base copy, so lookStatus, lookTime and ifMovePostion are not carried
        // by cloneParams; startWindowFullscreen copies them itself.
        super.cloneParams(from, to);

    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Both flags are cleared on every move, so vertical drags never change brightness or
        // volume, and only horizontal seeking stays.
        mBrightness = false;
        mChangeVolume = false;
        if (mChangePosition)
            ifMovePostion = true;
        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.d("0.0", "1111onTouch:" + event.getAction());
        // Each action is logged. A move is consumed without reaching the base class unless
        // lookStatus is 2, so seeking by drag is blocked. A cancel closes any seek progress dialog
        // and is then passed on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (lookStatus != 2) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dismissProgressDialog();
                break;
            default:
                break;
        }

        return super.onTouch(v, event);
    }

    /**
     * Works on the player passed in, not on this one. A null player or a missing progress bar
     * returns silently. The flag turns clickable, enabled, selected and focusable on or off
     * together.
     */
    public void setSeekBarClickable(SampleCoerVideo videoPlayer, boolean flag){
        if(videoPlayer == null){
            return ;
        }
        SeekBar seekBar = videoPlayer.findViewById(R.id.progress);
        if(seekBar == null){
            return ;
        }
        if(flag){
            seekBar.setClickable(true);
            seekBar.setEnabled(true);
            seekBar.setSelected(true);
            seekBar.setFocusable(true);
        }else{
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
            seekBar.setSelected(false);
            seekBar.setFocusable(false);
        }
    }
}
