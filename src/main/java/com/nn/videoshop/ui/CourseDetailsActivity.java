/*
 * The screen runs on tagged callbacks. initView reads the extras, resets the shared speed state
 * and wires the player and both lists. initData asks for the course details. update then
 * dispatches on the tag string the presenter sends. "reqCourseDetails" configures the player and
 * the labels and then requests the label's comments, "getLabelDetails" replaces the comment list,
 * and the like tags change one row. Play progress goes back through saveLook on pause and on
 * completion.
 */
package com.nn.videoshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nn.videoshop.R;
import com.nn.videoshop.adapter.CommentsAdapter;
import com.nn.videoshop.adapter.LabelAdapter;
import com.nn.videoshop.bean.CourseDetailsBean;
import com.nn.videoshop.bean.LebalListBean;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.model.MineCourseModel;
import com.nn.videoshop.presenter.MineCoursePresenter;
import com.nn.videoshop.ui.base.BaseVideoActivity;
import com.nn.videoshop.util.GlideUtil;
import com.nn.videoshop.widget.FeedLayoutManager;
import com.nn.videoshop.widget.SampleCoerVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 课程视频详情: plays the course, saves the position reached, lists its evaluations by label.
 * Seeking stays blocked until the course is studied (lookStatus 2).
 */
public class CourseDetailsActivity extends BaseVideoActivity<MineCoursePresenter, SampleCoerVideo> {

    // read and written by SampleCoerVideo and its SpeedDialog
    public static boolean isSpeed;
    /**
     * Copied from the course details. The speed control is shown only when isSpeed is true and
     * this is 0, so isSpeed true with isOpenSpeed 1 still hides it.
     */
    public static int isOpenSpeed;
    public static float speed = 1f;
    /**
     * Reset to 3 in initView together with speed, so values left in these statics by an earlier
     * open do not carry over.
     */
    public static int position = 3;
    public static int top;

    private SampleCoerVideo video_player;
    private ImageView iv_start_video;
    private String curriculumId;
    private String img;
    private CourseDetailsBean bean;
    /**
     * 2 means the course is studied. saveLook raises it to 2 on completion, and applyLookStatus
     * turns it into seek permission.
     */
    private int lookStatus;
    /**
     * An empty string means no label filter. A label click sets it to that label's id, and
     * unchecking sets it back to empty.
     */
    private String labId = "";
    /**
     * The comment row whose like or unlike request was sent last. update reads it when the reply
     * comes back to decide which row to change.
     */
    private int givePosition;
    private List<LebalListBean> labels = new ArrayList<>();
    private List<CourseListBean> comments = new ArrayList<>();
    private LabelAdapter labelAdapter;
    private CommentsAdapter commentsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {
        initTitleBar(true, "课程详情");
        curriculumId = getIntent().getStringExtra("curriculumId");
        img = getIntent().getStringExtra("img");
        speed = 1f;
        position = 3;
        video_player = findViewById(R.id.video_player);
        // The speed button stays hidden until the course details arrive, when the check in update
        // decides its visibility.
        video_player.findViewById(R.id.tv_speed).setVisibility(View.GONE);
        iv_start_video = findViewById(R.id.iv_start_video);
        setIvStartVideo(iv_start_video);
        // One button toggles. While playing it calls onClickBlank(null), otherwise it starts
        // playback.
        iv_start_video.setOnClickListener(v -> {
            if (isPlay) {
                onClickBlank(null);
            } else {
                playVideo();
            }
        });
        findViewById(R.id.tv_evaluate).setOnClickListener(v -> {
            // Ignored until the details have loaded, because the title for the evaluation screen
            // comes from bean.
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(this, CommendsActivity.class);
            intent.putExtra("id", curriculumId);
            intent.putExtra("type", "result");
            intent.putExtra("img", img);
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        });

        RecyclerView recy_label = findViewById(R.id.recy_label);
        FeedLayoutManager manager = new FeedLayoutManager();
        // Lets the RecyclerView take its size from the laid-out label items.
        manager.setAutoMeasureEnabled(true);
        recy_label.setLayoutManager(manager);
        labelAdapter = new LabelAdapter(this, labels);
        recy_label.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener((pos, isChecked) -> {
            // Checking a label filters by its id and unchecking clears the filter. Either way
            // comments are reloaded with false, as on the first load, while the scroll listener
            // passes true.
            labId = isChecked ? labels.get(pos).getId() : "";
            presenter.getLabelDetails(curriculumId, labId, false);
        });

        RecyclerView recy_comments = findViewById(R.id.recy_comments);
        recy_comments.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CommentsAdapter(this, comments);
        recy_comments.setAdapter(commentsAdapter);
        commentsAdapter.setOnItemClickListener(new CommentsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                givePosition = position;
                // clickStatus 2: not liked yet
                if (comments.get(position).getClickStatus() == 2) {
                    presenter.reqGive(comments.get(position).getId());
                } else {
                    presenter.cancelGive(comments.get(position).getId());
                }
            }

            @Override
            public void onItemReport(int position) {
                Intent intent = new Intent(CourseDetailsActivity.this, CommendsActivity.class);
                intent.putExtra("id", comments.get(position).getId());
                intent.putExtra("type", "report");
                startActivity(intent);
            }
        });
        recy_comments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot scroll further down, that
                // is, at its bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.getLabelDetails(curriculumId, labId, true);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MineCoursePresenter(this, MineCourseModel.class);
    }

    @Override
    public void initData() {
        presenter.reqCourseDetails(curriculumId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqCourseDetails".equals(arg)) {
            bean = presenter.model.getCourseDetailsBean();
            // the caller counts a view
            setResult(RESULT_OK);
            setTitle(bean.getTitle());
            lookStatus = bean.getLookStatus();
            isOpenSpeed = bean.getIsOpenSpeed();
            // Example: isSpeed true and isOpenSpeed 0 show the speed button, while any other
            // isOpenSpeed hides it.
            video_player.findViewById(R.id.tv_speed).setVisibility(isSpeed && isOpenSpeed == 0 ? View.VISIBLE : View.GONE);
            // The seek lock is applied before the video is built, so playback never starts with
            // seeking open on an unstudied course.
            applyLookStatus();
            video_player.setLookTime(bean.getLookTime());
            // The saved time is always handed to the player, but playback resumes from it only
            // when it is above 0.
            if (bean.getLookTime() > 0) {
                video_player.setSeekOnStart(bean.getLookTime());
            }
            // Must run after bean is set, because getGSYVideoOptionBuilder reads the url and title
            // from bean.
            initVideoBuilderMode();
            iv_start_video.setVisibility(View.VISIBLE);
            labels.clear();
            if (bean.getLebalList() != null) {
                labels.addAll(bean.getLebalList());
            }
            labelAdapter.notifyDataSetChanged();
            // Comments are requested only after the details arrive, filtered by the current labId.
            presenter.getLabelDetails(curriculumId, labId, false);
        } else if ("getLabelDetails".equals(arg)) {
            comments.clear();
            // The whole comment list is replaced by the model's list.
            comments.addAll(presenter.model.getList());
            commentsAdapter.notifyDataSetChanged();
        } else if ("reqGive".equals(arg) || "cancelGive".equals(arg)) {
            boolean give = "reqGive".equals(arg);
            CourseListBean comment = comments.get(givePosition);
            // clickStatus 1 means liked and 2 means not liked. A count of 5 goes to 6 with status
            // 1 after reqGive, and back to 5 with status 2 after cancelGive.
            comment.setClickStatus(give ? 1 : 2);
            comment.setLikeNum(comment.getLikeNum() + (give ? 1 : -1));
            commentsAdapter.notifyItemChanged(givePosition);
        }
    }

    /**
     * Drags and the seek bar work only once the course is studied, in the inline and the fullscreen player.
     */
    private void applyLookStatus() {
        // The lock is set on both the inline player and the one getCurrentPlayer returns. When
        // they are the same object, the calls simply repeat.
        SampleCoerVideo current = (SampleCoerVideo) video_player.getCurrentPlayer();
        video_player.setLookStatus(lookStatus);
        current.setLookStatus(lookStatus);
        video_player.setSeekBarClickable(video_player, lookStatus == 2);
        video_player.setSeekBarClickable(current, lookStatus == 2);
    }

    /**
     * Reports status 2 once the course is studied or just finished, otherwise 1, and sends the
     * full duration as position when finished. Example with duration 600000: a pause at 120000
     * sends reqLook(1, 120000, id, 600000), and completion sends reqLook(2, 600000, id, 600000).
     */
    private void saveLook(boolean finished) {
        long duration = video_player.getGSYVideoManager().getDuration();
        if (finished) {
            // Kept at 2 from here on, so later pauses also report 2 and the seek lock opens.
            lookStatus = 2;
        }
        presenter.reqLook(lookStatus == 2 ? 2 : 1, finished ? duration : video_player.getGSYVideoManager().getCurrentPosition(), curriculumId, duration);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved only while a video is playing.
        if (isPlay) {
            saveLook(false);
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        saveLook(true);
        // Seeking unlocks right after the first full play, without reopening the screen.
        applyLookStatus();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // The lock is reapplied on entering fullscreen, so the player shown there gets the same
        // seek rule.
        applyLookStatus();
    }

    @Override
    public SampleCoerVideo getGSYVideoPlayer() {
        return video_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new thumbnail view is built on each call and loaded from the "img" extra.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.displayImage(this, img, thumb);
        return new GSYVideoOptionBuilder()
                .setUrl(bean.getUrl())
                .setVideoTitle(bean.getTitle())
                .setThumbImageView(thumb);
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }
}
