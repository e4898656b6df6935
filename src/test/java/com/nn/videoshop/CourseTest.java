/*
 * Robolectric tests for the course details screen: video playback and the progress saved on pause,
 * the seek lock and the speed choice, evaluation labels, comments and likes, and CommendsActivity
 * in its evaluate and report modes. course keeps the ActivityController so a test can pause and
 * resume the screen, which is when progress is sent. play taps start and advances the main
 * looper's clock, so simulated playback time passes. drag sends a full touch gesture over the
 * player to attempt a seek. Results are read back from ShopServer's store tables.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nn.videoshop.ui.CommendsActivity;
import com.nn.videoshop.ui.CourseDetailsActivity;
import com.nn.videoshop.widget.SampleCoerVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

/** A course's video, progress, evaluations and likes; evaluating and reporting. */
public class CourseTest extends ShopTestBase {

    /**
     * setup() runs the activity through create, start and resume; the controller is returned so
     * tests can later drive pause and resume themselves.
     */
    private static ActivityController<CourseDetailsActivity> course(String id) throws Exception {
        Intent intent = new Intent().putExtra("curriculumId", id).putExtra("img", "http://img.shop.example/course/" + id + ".png");
        // The intent carries curriculumId, which selects the course, and an img URL built from the
        // same id.
        ActivityController<CourseDetailsActivity> c = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        settle();
        return c;
    }

    /** The progress the server keeps for user 1001 and this course, or null. */
    private static JsonObject look(String videoId) {
        return ShopServer.store().find("videoLooks", "videoId", videoId, "userId", "1001");
    }

    /** A horizontal drag over the player, from x1 to x2. */
    private static void drag(View player, float x1, float x2) {
        // All four events share one time t and a fixed y of 50; the middle move splits the drag,
        // so drag(player, 40, 200) passes through x = 120.
        long t = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 50, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 50, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x2, 50, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, 50, 0));
    }

    private static void play(CourseDetailsActivity a, long ms) {
        tap(a.findViewById(R.id.iv_start_video));
        // idleFor advances the looper clock by ms and runs everything due in that time, so play(a,
        // 20000) moves playback on by about 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void courseShowsVideoEvaluationsSavesProgressAndLikes() throws Exception {
        loginAs("13800000001");
        ActivityController<CourseDetailsActivity> c = course("1");
        CourseDetailsActivity a = c.get();
        assertTrue(texts(a.findViewById(R.id.view_title_bar)).contains("抖音小店从0到1"));
        // The course's viewsNum is read from the store after the screen has opened.
        assertEquals("3211", ShopServer.store().find("courses", "id", "1").get("viewsNum").getAsString());
        RecyclerView labels = a.findViewById(R.id.recy_label);
        // Each label shows its count of evaluations in brackets.
        assertEquals("讲得清楚(1) | 内容实用(1) | 节奏太快(0)", texts(labels));
        RecyclerView comments = a.findViewById(R.id.recy_comments);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertTrue(texts(row(comments, 1)).startsWith("李四 | "));
        // Course 1 hides the speed control.
        assertEquals(View.GONE, a.findViewById(R.id.tv_speed).getVisibility());

        play(a, 20000);
        assertTrue(GSYVideoManager.instance().isPlaying());
        // Pausing the screen sends the progress: after 20 s of play the stored lookTime is 20000 ±
        // 50 ms with lookStatus 1.
        c.pause();
        settle();
        assertEquals(20000, look("1").get("lookTime").getAsLong(), 50);
        assertEquals(1, look("1").get("lookStatus").getAsInt());
        c.resume();

        // The like button toggles: the count goes 3 → 4 → 3 → 4 over three taps.
        tap(row(comments, 1).findViewById(R.id.iv_give));
        waitFor(() -> texts(row(comments, 1)).endsWith("4"));
        tap(row(comments, 1).findViewById(R.id.iv_give));
        waitFor(() -> texts(row(comments, 1)).endsWith("3"));
        tap(row(comments, 1).findViewById(R.id.iv_give));
        waitFor(() -> texts(row(comments, 1)).endsWith("4"));
        // After like, unlike, like, exactly one evaluateLikes row remains, so unliking removes the
        // row and does not add one.
        assertEquals(1, ShopServer.store().table("evaluateLikes").size());

        // Tapping label 0 filters the comments to those with that label, leaving one.
        tap(row(labels, 0).findViewById(R.id.tv_label));
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(comments, 0)).startsWith("李四 | "));

        // no speed in fullscreen either, nor on the inline player left behind
        SampleCoerVideo player = a.findViewById(R.id.video_player);
        // Fullscreen hands playback to a separate player object, so the speed control is checked
        // on that player and again on the inline one.
        tap(player.getFullscreenButton());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(player.getCurrentPlayer().isIfCurrentIsFullscreen());
        assertEquals(View.GONE, player.getCurrentPlayer().findViewById(R.id.tv_speed).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.tv_speed).getVisibility());
    }

    /** Seeking stays blocked until the course is studied to its end; speed only where isOpenSpeed is 0. */
    @Test
    public void seekLockedUntilStudiedAndSpeedWhereOpen() throws Exception {
        loginAs("13800000001");
        CourseDetailsActivity a = course("3").get();
        View player = a.findViewById(R.id.video_player);
        // The seek bar starts disabled because course 3 has not been studied to its end.
        assertFalse(a.findViewById(R.id.progress).isEnabled());
        play(a, 5000);
        // A drag from x 40 to 200 does not move playback: the position stays at the 5 s already
        // played.
        drag(player, 40, 200);
        assertEquals(5000, GSYVideoManager.instance().getCurrentPosition(), 50);

        tap(a.findViewById(R.id.tv_speed));
        Dialog speed = ShadowDialog.getLatestDialog();
        tap(speed.findViewById(R.id.tv_speed20));
        // speed is a static field, so the 2x choice lives on in CourseDetailsActivity after this
        // screen.
        assertEquals(2f, CourseDetailsActivity.speed, 0);
        // Playing a further 30 s at double speed reaches the end; the stored lookStatus becomes 2
        // and the seek bar unlocks.
        play(a, 30000);
        settle();
        assertEquals(2, look("3").get("lookStatus").getAsInt());
        assertTrue(a.findViewById(R.id.progress).isEnabled());

        // Course 2 is already studied, so seeking is open at once and the same drag jumps past 20
        // s.
        CourseDetailsActivity studied = course("2").get();
        assertTrue(studied.findViewById(R.id.progress).isEnabled());
        play(studied, 5000);
        drag(studied.findViewById(R.id.video_player), 40, 200);
        assertTrue(GSYVideoManager.instance().getCurrentPosition() > 20000);
    }

    /**
     * Starts CommendsActivity and waits until its label list has at least one item, since tests
     * tap labels right away.
     */
    private static CommendsActivity commends(Intent intent) throws Exception {
        CommendsActivity c = start(CommendsActivity.class, intent);
        waitFor(() -> ((RecyclerView) c.findViewById(R.id.recy_label)).getAdapter().getItemCount() > 0);
        return c;
    }

    @Test
    public void evaluateACourseAndReportAnEvaluation() throws Exception {
        loginAs("13800000001");
        CourseDetailsActivity a = course("3").get();
        tap(a.findViewById(R.id.tv_evaluate));
        // started returns the intent that the evaluate button launched; commends then starts that
        // screen from it.
        CommendsActivity evaluate = commends(started(a, CommendsActivity.class));
        RecyclerView labels = evaluate.findViewById(R.id.recy_label);
        assertEquals("讲得清楚 | 内容实用 | 节奏太快", texts(labels));
        // Label index 1 is 内容实用; after the submit, only its count rises, as checked below.
        tap(row(labels, 1).findViewById(R.id.tv_label));
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("剪辑思路很清楚");
        tap(evaluate.findViewById(R.id.tv_commit));
        // The screen finishes once the submit succeeds.
        waitFor(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // Opening the course again reloads the counts and lists the new evaluation first.
        CourseDetailsActivity again = course("3").get();
        assertEquals("讲得清楚(0) | 内容实用(1) | 节奏太快(0)", texts(again.findViewById(R.id.recy_label)));
        RecyclerView comments = again.findViewById(R.id.recy_comments);
        assertTrue(texts(row(comments, 0)).startsWith("张三 | "));
        // Reporting opens the same CommendsActivity, which this time lists report reasons instead
        // of labels.
        tap(row(comments, 0).findViewById(R.id.iv_report));
        CommendsActivity report = commends(started(again, CommendsActivity.class));
        RecyclerView reasons = report.findViewById(R.id.recy_label);
        assertEquals("广告 | 不实信息", texts(reasons));
        tap(row(reasons, 0).findViewById(R.id.tv_label));
        ((EditText) report.findViewById(R.id.et_content)).setText("内容里有广告");
        tap(report.findViewById(R.id.tv_commit));
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = ShopServer.store().table("evaluateReports").get(0);
        // The saved report names the evaluation it came from (3) and the chosen reason's id (11).
        assertEquals("3", sent.get("evaluateId").getAsString());
        assertEquals("11", sent.get("labelId").getAsString());
    }

    /** A label and a text are both required; nothing is sent without them. */
    @Test
    public void evaluationNeedsALabelAndAText() throws Exception {
        loginAs("13800000001");
        // type "result" puts the screen in evaluate mode; type "report", used below, puts it in
        // report mode with its own toast.
        CommendsActivity c = commends(new Intent().putExtra("id", "3").putExtra("type", "result").putExtra("title", "短视频剪辑入门"));
        ((EditText) c.findViewById(R.id.et_content)).setText("很好");
        tap(c.findViewById(R.id.tv_commit));
        // The label check comes first: text without a label is refused with the label toast.
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        tap(row(c.findViewById(R.id.recy_label), 0).findViewById(R.id.tv_label));
        ((EditText) c.findViewById(R.id.et_content)).setText("");
        tap(c.findViewById(R.id.tv_commit));
        assertEquals("请留下您的宝贵评论！", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(c.isFinishing());
        // Both refusals left the seeded 2 evaluations as the only rows.
        assertEquals(2, ShopServer.store().table("evaluations").size());

        CommendsActivity r = commends(new Intent().putExtra("id", "1").putExtra("type", "report"));
        ((EditText) r.findViewById(R.id.et_content)).setText("广告");
        tap(r.findViewById(R.id.tv_commit));
        assertEquals("请选择举报标签", ShadowToast.getTextOfLatestToast());
    }
}
