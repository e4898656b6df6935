/*
 * Full-screen player for one video with no presenter. It supplies its base class with the
 * SampleCoerVideo and a fresh option builder carrying the url. initView wires the start image,
 * sets the look status, optionally hides the speed button and then calls initVideoBuilderMode.
 * initData starts playback with playVideo. update ignores every notification.
 */
package com.nn.videoshop.ui.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.nn.videoshop.R;
import com.nn.videoshop.ui.base.BaseVideoActivity;
import com.nn.videoshop.widget.SampleCoerVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.Observable;

/**
 * Plays one video (extra "videoUrl") over the whole screen; "ifHiddenOption" hides the speed button.
 */
public class VideoSimpleActivity extends BaseVideoActivity<BaseLangPresenter, SampleCoerVideo> {

    /**
     * Injected by ButterKnife from the layout id, and returned as the player the base class works
     * with.
     */
    @BindView(R.id.video_player)
    SampleCoerVideo video_player;
    @BindView(R.id.iv_start_video)
    ImageView iv_start_video;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_simple;
    }

    @Override
    public void initView() {
        setIvStartVideo(iv_start_video);
        iv_start_video.setOnClickListener(v -> onClickBlank(null));
        // not a course: seeking is free
        video_player.setLookStatus(2);
        if (getIntent().getBooleanExtra("ifHiddenOption", false)) {
            // The speed button lives inside the player's own layout, so the lookup runs on
            // video_player and not on the activity.
            video_player.findViewById(R.id.tv_speed).setVisibility(View.GONE);
        }
        initVideoBuilderMode();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        playVideo();
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public SampleCoerVideo getGSYVideoPlayer() {
        return video_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Built anew on each call from the intent extra; only the url is set, and every other
        // option keeps the builder's default.
        return new GSYVideoOptionBuilder().setUrl(getIntent().getStringExtra("videoUrl"));
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Answering false tells the base class not to rotate the detail view automatically.
        return false;
    }
}
