/*
 * Shows the user's courses in three fixed tabs: all, to study and studied. Each tab is backed by
 * its own AllCoursesFragment, whose "lookStatus" argument equals its tab index. Selecting a tab
 * refreshes that tab's fragment through refreshFragment and bolds its title; unselecting sets the
 * title back to normal. A presenter is created, but update does nothing with its notifications.
 */
package com.nn.videoshop.ui.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.FragmentTabStateAdapter;
import com.nn.videoshop.model.MineCourseModel;
import com.nn.videoshop.presenter.MineCoursePresenter;
import com.nn.videoshop.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyCourseActivity extends BaseLangActivity<MineCoursePresenter> {

    @BindView(R.id.tab_course)
    TabLayout tab_course;

    @BindView(R.id.pager_course)
    NoScrollViewPager pager_course;
    /**
     * Index i of titles and index i of fragments describe the same tab.
     */
    List<String> titles;
    private List<AllCoursesFragment> fragments;
    private FragmentTabStateAdapter adapter;
    /**
     * Index of the last selected tab, which is also the look status passed to refreshFragment.
     */
    private int flag;


    @Override
    public void initView() {
        initTitleBar(true, "我的课程");
        initLoading();
        initTabFragent();
    }

    @Override
    public void initData() {

    }

    private void initTabFragent() {
        titles = new ArrayList<>();
        titles.add("全部课程");
        titles.add("待学习");
        titles.add("已学习");
        fragments = new ArrayList<>();
        // Tab index and lookStatus coincide: tab 0 gets 0, tab 1 gets 1 and tab 2 gets 2.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new AllCoursesFragment());
            Bundle bundle = new Bundle();
            if (i == 0) {
                //全部课程
                bundle.putInt("lookStatus", 0);
            } else if (i == 1) {
                //待学习
                bundle.putInt("lookStatus", 1);
            } else if (i == 2) {
                //已学习
                bundle.putInt("lookStatus", 2);
            }
            fragments.get(i).setArguments(bundle);
        }

        tab_course.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // flag holds the tab index, which equals the lookStatus given to that tab's
                // fragment.
                flag = tab.getPosition();
                // 刷新选中标签对应的课程列表
                refreshFragment(flag);
                //对指定标签名称设置字体
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) tab_course.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // The lookup above assumes the tab strip is the TabLayout's first child and each
                // tab view holds its label at child 1; any other layout makes the casts fail.
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //对指定标签名称设置字体
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) tab_course.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // Resets the title of the tab being left, so only the selected tab stays bold.
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter = new FragmentTabStateAdapter(getSupportFragmentManager(), fragments, titles);
        pager_course.setAdapter(adapter);
        pager_course.setNoScroll(true);
        // setupWithViewPager creates the tabs from the pager's adapter, so the adapter has to be
        // set first.
        tab_course.setupWithViewPager(pager_course);
        // Shows all three tabs at once, without a scrolling tab bar.
        tab_course.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void initPresenter() {
        presenter = new MineCoursePresenter(this, MineCourseModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    /**
     * No presenter notifications are handled on this screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * 刷新指定位置的课程列表，-1 表示当前选中的标签
     */
    public void refreshFragment(int flag) {
        // Any value other than -1 must be 0 to 2, because it indexes fragments directly.
        if (flag == -1) {
            flag = tab_course.getSelectedTabPosition();
        }
        // The same number is used as the index and as the look status; for example, flag 2 calls
        // setLookStatus(2) on the third fragment.
        fragments.get(flag).setLookStatus(flag);
    }

}
