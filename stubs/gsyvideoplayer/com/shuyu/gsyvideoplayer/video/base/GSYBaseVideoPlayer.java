// Stand-in for GSYVideoPlayer's player view (its GSYVideoView..GSYBaseVideoPlayer chain in one class):
// controls, gestures and window fullscreen / small copies over GSYVideoManager's clock; no decoding
// and no surface (not served by the registry).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * Inflates getLayoutId() (if any) and lays its own thumb, start button, fullscreen button and
 * seek preview over it. The first SeekBar of the layout shows the progress in percent.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnTouchListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected RelativeLayout mThumbImageViewLayout;
    /** -1 until setUp. */
    protected int mCurrentState = -1;
    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mProgressView;
    protected boolean mBrightness;
    protected boolean mChangeVolume;
    protected boolean mChangePosition;
    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;
    protected float mSpeed = 1;
    protected long mSeekOnStart = -1;
    protected VideoAllCallBack mVideoAllCallBack;

    /** The fullscreen or small copy shown for this view, and on a copy the view it came from. */
    private GSYBaseVideoPlayer mCopy;
    private GSYBaseVideoPlayer mOrigin;
    private final Runnable mProgressTask = this::updateProgress;
    private int mThreshold;
    private float mDownX;
    private float mDownY;
    private long mDownPosition;
    private long mSeekTimePosition;
    private boolean mTouchingProgressBar;

    public GSYBaseVideoPlayer(Context context) {
        this(context, false);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mProgressBar = findSeekBar(this);
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    fire(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickSeekbarFullscreen : VideoAllCallBack::onClickSeekbar);
                    if (isCurrentMediaListener()) {
                        GSYVideoManager manager = GSYVideoManager.instance();
                        manager.seekTo(seekBar.getProgress() * manager.getDuration() / 100);
                    }
                }
            });
        }
        mThumbImageViewLayout = new RelativeLayout(context);
        mThumbImageViewLayout.setOnClickListener(v -> clickStart(true));
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setOnClickListener(v -> clickStart(false));
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton = start;
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mProgressView = new TextView(context);
        mProgressView.setTextColor(Color.WHITE);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnTouchListener(this);
    }

    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * cacheWithPlay is ignored in this stub, whereas GSYVideoPlayer caches the media while it
     * plays when the flag is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    /** Prepares the media; it plays on the next main-loop pass. */
    public void startPlayLogic() {
        GSYVideoManager.instance().prepare(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        fire(VideoAllCallBack::onStartPrepared);
        HANDLER.post(this::onPrepared);
    }

    private void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || !isCurrentMediaListener()) {
            return;
        }
        GSYVideoManager.instance().setSpeed(mSpeed);
        startAfterPrepared();
        fire(VideoAllCallBack::onPrepared);
    }

    public void startAfterPrepared() {
        if (!isCurrentMediaListener()) {
            return;
        }
        if (mSeekOnStart > 0) {
            GSYVideoManager.instance().seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        GSYVideoManager.instance().start();
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    /** Asked before playing over a network other than wifi; the stand-in just plays. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    private void clickStart(boolean thumb) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            fire(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickStopFullscreen : VideoAllCallBack::onClickStop);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            fire(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickResumeFullscreen : VideoAllCallBack::onClickResume);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            fire(thumb ? VideoAllCallBack::onClickStartThumb
                    : mCurrentState == CURRENT_STATE_ERROR ? VideoAllCallBack::onClickStartError : VideoAllCallBack::onClickStartIcon);
            if (!mUrl.startsWith("file") && !NetworkUtils.isWifiConnected(mContext)) {
                showWifiDialog();
            } else {
                startPlayLogic();
            }
        }
    }

    /** Called by GSYVideoManager too, when its play state changes. */
    public void setStateAndUi(int state) {
        mCurrentState = state;
        boolean idle = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE;
        mThumbImageViewLayout.setVisibility(idle ? VISIBLE : GONE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        HANDLER.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            HANDLER.post(mProgressTask);
        }
    }

    private void updateProgress() {
        if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentMediaListener()) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        long position = manager.getCurrentPosition();
        long duration = manager.getDuration();
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress((int) (position * 100 / duration));
        }
        if (position >= duration) {
            manager.pause();
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            fire(VideoAllCallBack::onAutoComplete);
        } else {
            HANDLER.postDelayed(mProgressTask, 300);
        }
    }

    /**
     * A horizontal drag seeks, a vertical one on the left or right half is taken as brightness or
     * volume (reported only). Every release also counts as a tap on the blank area.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mBrightness = false;
                mChangeVolume = false;
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                float deltaY = event.getY() - mDownY;
                if (!mChangePosition && !mChangeVolume && !mBrightness
                        && Math.max(Math.abs(deltaX), Math.abs(deltaY)) > mThreshold) {
                    if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                        mChangePosition = isCurrentMediaListener();
                        mDownPosition = GSYVideoManager.instance().getCurrentPosition();
                    } else if (mDownX < getWidth() / 2f) {
                        mBrightness = true;
                    } else {
                        mChangeVolume = true;
                    }
                }
                touchSurfaceMove(deltaX, deltaY, event.getY());
                break;
            case MotionEvent.ACTION_UP:
                dismissProgressDialog();
                if (mChangePosition) {
                    GSYVideoManager.instance().seekTo(mSeekTimePosition);
                    fire(VideoAllCallBack::onTouchScreenSeekPosition);
                } else if (mChangeVolume) {
                    fire(VideoAllCallBack::onTouchScreenSeekVolume);
                } else if (mBrightness) {
                    fire(VideoAllCallBack::onTouchScreenSeekLight);
                }
                fire(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickBlankFullscreen : VideoAllCallBack::onClickBlank);
                break;
            default:
                break;
        }
        return true;
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (!mChangePosition) {
            return;
        }
        long duration = GSYVideoManager.instance().getDuration();
        mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (long) (deltaX * duration / Math.max(getWidth(), 1))));
        // The seek preview is an overlaid TextView in this stub, whereas GSYVideoPlayer's standard
        // player shows it in a dialog.
        mProgressView.setText(time(mSeekTimePosition) + " / " + time(duration));
        mProgressView.setVisibility(VISIBLE);
    }

    protected void dismissProgressDialog() {
        mProgressView.setVisibility(GONE);
    }

    private static String time(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mCopy != null ? mCopy : this;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            GSYVideoManager.instance().pause();
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoManager.instance().start();
        }
    }

    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Shows a copy of this player over the whole activity content; it takes over the media. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored in this stub, whereas GSYVideoPlayer hides the
        // action bar and the status bar for the fullscreen copy when they are true.
        GSYBaseVideoPlayer full = attachCopy(context, true, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fire(VideoAllCallBack::onEnterFullscreen);
        return full;
    }

    /** Shows a copy of this player of the given size at the bottom end of the activity content. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer small = attachCopy(getContext(), false, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        fire(VideoAllCallBack::onEnterSmallWidget);
        return small;
    }

    /** On a fullscreen copy: gives the media back to the player it came from. */
    public void onBackFullscreen() {
        if (mOrigin != null) {
            mOrigin.detachCopy();
        }
    }

    private GSYBaseVideoPlayer attachCopy(Context context, boolean full, LayoutParams params) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, full);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.mOrigin = this;
        copy.mFullscreenButton.setOnClickListener(v -> detachCopy());
        cloneParams(this, copy);
        Activity activity = CommonUtil.scanForActivity(context);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(copy, params);
        mCopy = copy;
        GSYVideoManager.instance().setListener(copy);
        return copy;
    }

    private void detachCopy() {
        GSYBaseVideoPlayer copy = mCopy;
        if (copy == null) {
            return;
        }
        mCopy = null;
        ((ViewGroup) copy.getParent()).removeView(copy);
        mSpeed = copy.mSpeed;
        GSYVideoManager.instance().setListener(this);
        setStateAndUi(copy.mCurrentState);
        fire(copy.mIfCurrentIsFullscreen ? VideoAllCallBack::onQuitFullscreen : VideoAllCallBack::onQuitSmallWidget);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mSpeed = from.mSpeed;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.setStateAndUi(from.mCurrentState);
        if (from.mProgressBar != null && to.mProgressBar != null) {
            to.mProgressBar.setProgress(from.mProgressBar.getProgress());
        }
    }

    /** Landscape opens window fullscreen, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mCopy == null && !mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mCopy != null && mCopy.mIfCurrentIsFullscreen) {
            detachCopy();
        }
    }

    private interface Event {
        void send(VideoAllCallBack callBack, String url, Object... objects);
    }

    private void fire(Event event) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mUrl, mTitle, this);
        }
    }
}
