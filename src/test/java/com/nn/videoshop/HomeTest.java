/*
 * Robolectric tests that drive the home tab against the in-memory ShopServer store. Each test logs
 * in by phone, opens MainActivity on tab 0, finds the shown fragment and clicks its views. It then
 * checks the started intents, dialogs and list row texts. Some tests edit store tables first
 * (themes, articles, courseMembers) or between steps, and then refresh the screen to see the
 * change.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nn.videoshop.ui.CourseDetailsActivity;
import com.nn.videoshop.ui.HomeFragment;
import com.nn.videoshop.ui.HotArticleActivity;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.mine.AllCoursesFragment;
import com.nn.videoshop.ui.mine.AllCoursesFragment2;
import com.nn.videoshop.ui.mine.MyCourseActivity;
import com.nn.videoshop.ui.video.VideoSimpleActivity;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.banner.ShareCardView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import shopserver.ShopServer;

/** The home tab, featured articles, my courses, and the course check. */
public class HomeTest extends ShopTestBase {

    /**
     * Finds the view with listId, casts it to RecyclerView and returns its adapter's item count; a
     * missing view, a non-RecyclerView id or an unset adapter throws instead of returning 0.
     */
    static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * The login comes before main(0), so the home tab's first loads run as this user; 0 is the tab
     * index passed to main.
     */
    private static MainActivity homeReady(String mobile) throws Exception {
        loginAs(mobile);
        return main(0);
    }

    @Test
    public void homeShowsBannerArticlesAndOfficialCourse() throws Exception {
        // 13800000001 is the user with store id 1001 (see LoginTest), who has bought the official
        // course and is a member, so its check opens the course directly.
        MainActivity main = homeReady("13800000001");
        View root = shown(main, HomeFragment.class, 0).getView();
        assertTrue(texts(root).contains("抖音小店从0到1 | 官方出品的开店全流程"));

        ShareCardView banner = root.findViewById(R.id.home_banner);
        // The store seeds two banner entries; the theme added further down raises this to 3.
        assertEquals(2, banner.getCount());
        // Clicks the image on the first banner page, which starts VideoSimpleActivity; settle lets
        // the player begin before isPlaying is checked.
        banner.mViewPager.getChildAt(0).findViewById(R.id.iv_banner_item).performClick();
        next(main, VideoSimpleActivity.class);
        settle();
        assertTrue(GSYVideoManager.instance().isPlaying());

        RecyclerView articles = root.findViewById(R.id.recy_hot_article);
        row(articles, 0).findViewById(R.id.rl_article).performClick();
        Intent web = started(main, SelfWebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/douyin/courseInfo?&title=文章详情&id=1"));
        // Feeding RESULT_OK back for the web page makes the fragment reload, and row 0's joined
        // text is then expected to carry 1201.
        shadowOf(main).receiveResult(web, Activity.RESULT_OK, null);
        settle();
        assertEquals("短视频开头三秒怎么抓人 | 1201", texts(row(articles, 0)));

        // For a bought member the check button starts CourseDetailsActivity at once, with
        // curriculumId 1 and an image URL built on ApiUtil.HOST.
        root.findViewById(R.id.tv_look).performClick();
        Intent course = started(main, CourseDetailsActivity.class);
        assertEquals("1", course.getStringExtra("curriculumId"));
        assertEquals(ApiUtil.HOST + "/img/course/1.png", course.getStringExtra("img"));

        // Adds a type-1 theme and empties the articles table, so the pulled refresh must show 3
        // banners and hide the hot-article block when it has no rows.
        JsonObject theme = new JsonObject();
        theme.addProperty("type", 1);
        theme.addProperty("imgUrl", "http://img.shop.example/banner/new.png");
        ShopServer.store().table("themes").add(theme);
        ShopServer.store().table("articles").clear();
        pull(root.findViewById(R.id.srl_home));
        waitFor(() -> banner.getCount() == 3 && root.findViewById(R.id.rl_hot_article).getVisibility() == View.GONE);
    }

    /** Bought and member opens the course (above); bought but not member shows the message; not bought offers the first hot good. */
    @Test
    public void courseCheckBranches() throws Exception {
        // The membership row is set to status 0 before login, so the first check meets a bought
        // course with an expired membership.
        ShopServer.store().find("courseMembers", "userId", "1001").addProperty("memberStatus", 0);
        MainActivity main = homeReady("13800000001");
        View root = shown(main, HomeFragment.class, 0).getView();
        root.findViewById(R.id.tv_look).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的会员已到期，续费后即可学习 | 确定", texts(dialog.getWindow().getDecorView()));
        tap(dialog.findViewById(R.id.tv_sure));
        // Confirming the expired-membership dialog starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The second phone has bought nothing, so its dialog offers to buy. Confirming it starts
        // ProductInfoActivity for goods 501; getIntExtra defaults to 0 here, so a result of 1
        // proves takeType was set.
        MainActivity other = homeReady("13800000002");
        shown(other, HomeFragment.class, 0).getView().findViewById(R.id.tv_look).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未购买课程，购买后即可学习 | 立即购买", texts(dialog.getWindow().getDecorView()));
        tap(dialog.findViewById(R.id.tv_sure));
        Intent product = started(other, ProductInfoActivity.class);
        assertEquals("501", product.getStringExtra("goodsId"));
        assertEquals(1, product.getIntExtra("takeType", 0));
    }

    @Test
    public void featuredArticlesPageToTheLastAndCountAReading() throws Exception {
        MainActivity main = homeReady("13800000001");
        // rl_more opens the full hot-article list.
        shown(main, HomeFragment.class, 0).getView().findViewById(R.id.rl_more).performClick();
        HotArticleActivity articles = next(main, HotArticleActivity.class);
        View root = articles.findViewById(android.R.id.content);
        RecyclerView list = root.findViewById(R.id.recy_hot_article);
        // Reaching row 9, the last of a first page of 10, is followed by a wait for 12 rows, so
        // the second page holds 2. Reaching row 11 and settling then shows that no third page is
        // added.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(list, 11);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 11 is article 12; after the web page returns RESULT_OK its row is expected to read
        // 211.
        row(list, 11).findViewById(R.id.rl_article).performClick();
        Intent web = started(articles, SelfWebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("&id=12"));
        shadowOf(articles).receiveResult(web, Activity.RESULT_OK, null);
        settle();
        assertEquals("数据看板怎么读 | 阅读量：211", texts(row(list, 11)));

        // Goes back to the top before pulling; the refresh resets the list to the first page of 10
        // rows.
        row(list, 0);
        pull(root.findViewById(R.id.m_refersh));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void myCoursesByStatusAndTag() throws Exception {
        MainActivity main = homeReady("13800000001");
        HomeFragment home = shown(main, HomeFragment.class, 0);
        // Fragment index 0 under the home page lists all 3 of the user's courses. Its tag strip
        // has 4 tabs, and tag 2 narrows the list to 1.
        AllCoursesFragment2 all = shown(home, AllCoursesFragment2.class, 0);
        waitFor(() -> count(all.getView(), R.id.recy_courses) == 3);
        TabLayout tags = all.getView().findViewById(R.id.tab_course);
        assertEquals(4, tags.getTabCount());
        assertEquals("直播", tags.getTabAt(2).getText());
        tags.getTabAt(2).select();
        waitFor(() -> count(all.getView(), R.id.recy_courses) == 1);
        RecyclerView list = all.getView().findViewById(R.id.recy_courses);
        assertTrue(texts(row(list, 0)).startsWith("直播带货实战"));

        ((TabLayout) home.getView().findViewById(R.id.tab_course)).getTabAt(1).select();
        // Selecting status tab 1 swaps in a new AllCoursesFragment2. The wait checks for a null
        // view because that fragment may not have laid out yet.
        settle();
        AllCoursesFragment2 toStudy = shown(home, AllCoursesFragment2.class, 1);
        waitFor(() -> toStudy.getView() != null && count(toStudy.getView(), R.id.recy_courses) == 2);
        RecyclerView toStudyList = toStudy.getView().findViewById(R.id.recy_courses);
        // li_go on the first to-study row opens course 1. The returned result reloads the row,
        // whose full joined text is then compared.
        row(toStudyList, 0).findViewById(R.id.li_go).performClick();
        Intent course = started(main, CourseDetailsActivity.class);
        assertEquals("1", course.getStringExtra("curriculumId"));
        shadowOf(main).receiveResult(course, Activity.RESULT_OK, null);
        settle();
        assertEquals("抖音小店从0到1 | 官方出品的开店全流程 | 王老师 | 2026-01-05 | 3211 | 去学习", texts(row(toStudyList, 0)));
        // 已学习: the list scrolls to its end, asking for page 2, before the tab's page-1 answer is taken.
        ((TabLayout) home.getView().findViewById(R.id.tab_course)).getTabAt(2).select();
        RecyclerView studied = shown(home, AllCoursesFragment2.class, 1).getView().findViewById(R.id.recy_courses);
        // dispatchOnScrolled is not public, so it is called through reflection with dx 0 and dy 0.
        // This fires the list's scroll listeners, which ask for the next page.
        ReflectionHelpers.callInstanceMethod(studied, "dispatchOnScrolled", ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        settle();
        // After both the page-2 request and the tab's page-1 answer settle, one row is expected.
        assertEquals(1, studied.getAdapter().getItemCount());

        // MyCourseActivity is started on its own; its first AllCoursesFragment lists 3 courses,
        // and tv_go on the third row opens curriculum 3.
        MyCourseActivity mine = start(MyCourseActivity.class, null);
        AllCoursesFragment first = shown(mine, AllCoursesFragment.class, 0);
        waitFor(() -> count(first.getView(), R.id.recy_courses) == 3);
        row(first.getView().findViewById(R.id.recy_courses), 2).findViewById(R.id.tv_go).performClick();
        assertEquals("3", started(mine, CourseDetailsActivity.class).getStringExtra("curriculumId"));
    }
}
