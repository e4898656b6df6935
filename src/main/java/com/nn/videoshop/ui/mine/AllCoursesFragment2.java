/*
 * Shows the user's courses split into tabs whose list comes from the server, and checks login
 * before any row action. initData calls refreshTab, which requests the tabs ("reqVideoTab").
 * update then rebuilds the tabs and requests courses for the selected tab's type; later tab taps
 * request that tab's courses. isRefersh stays false until a "reqAllCourse" reply arrives, so tab
 * events fired while tabs are being built send no extra request. recyPosition records the clicked
 * row, so onActivityResult can raise its view count when the details screen returns OK.
 */
package com.nn.videoshop.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.HotCurricuLumAdapter;
import com.nn.videoshop.bean.CourseTabListBean;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.model.MineCourseModel;
import com.nn.videoshop.presenter.MineCoursePresenter;
import com.nn.videoshop.ui.CourseDetailsActivity;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.SearchSKULayout;
import com.nn.videoshop.widget.dialog.ConfirmDialog2;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AllCoursesFragment2 extends BaseLangFragment<MineCoursePresenter> {
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.recy_courses)
    RecyclerView recy_courses;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    /**
     * Tab i is built from courseTabListBeans entry i, and onTabSelected relies on that index
     * match.
     */
    @BindView(R.id.tab_course)
    TabLayout tab_course;
    private List<CourseTabListBean> courseTabListBeans;

    private View footView;
    private AnimationDrawable animator;
    private BaseLangActivity myActivity;

    private List<CourseListBean> data;
    private HotCurricuLumAdapter adapter;
    private ConfirmDialog2 confirmDialog2;
    //课程状态
    private int lookStatus = 0;
    /**
     * Course type sent with every course request, copied from the selected tab's bean; it is null
     * until a tab is selected.
     */
    private String type;
    /**
     * Last loadMore value given to refresh or refreshTab, reused for the course request sent once
     * tabs arrive.
     */
    private boolean loadMore = false;
    private int recyPosition;
    /**
     * Gate for tab-selection requests: set true by a "reqAllCourse" reply, and set false by
     * refresh, refreshTab, setLookStatus and initData.
     */
    private boolean isRefersh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_course;
    }

    @Override
    public void initView() {

        View header = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        footView = LayoutInflater.from(activity).inflate(R.layout.lang_common_bottom, null);
        View imageView = header.findViewById(R.id.iv_loading_top);
        try {
            imageView.setBackgroundResource(R.drawable.loading);
            animator = (AnimationDrawable) imageView.getBackground();
        } catch (Exception e) {
            Log.e("0.0", e.toString());
        }
        mRefersh.setRefreshHeader(header);

        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        refresh(lookStatus, false);
                    }
                }
            });
        }
        mRefersh.setEnabled(false);

        recy_courses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //自己实现RecyclerView 上拉加载时，判断是否滑动到了底部，主要调用以下方法
                if (presenter.haveMore && isSlideToBottom(recy_courses)) {
                    // Calls the presenter directly with the current tab type, so isRefersh and the
                    // stored loadMore stay as they are.
                    presenter.reqAllCourse(lookStatus, type, true);
                }
            }
        });

        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有相关的课程噢～");
        iv_no_data.setImageResource(R.mipmap.no_order);

        myActivity = (BaseLangActivity) activity;
        data = new ArrayList<>();
        recy_courses.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HotCurricuLumAdapter(activity, data);
        recy_courses.setAdapter(adapter);
        adapter.setOnItemClickListener(new HotCurricuLumAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the login check, so a later return from details updates the right
                // row.
                recyPosition = position;

                // A logged-out user is only sent to login; no dialog or detail screen opens.
                if (!BBCUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    if (confirmDialog2 != null) {
                        confirmDialog2.dismiss();
                        confirmDialog2.cancel();
                    }
                    if (data.get(position).getBuyStatus() == 1) {
                        //说明已经购买view
                        if (data.get(position).getMemberStatus() == 1) {
                            Intent intent = new Intent(activity, CourseDetailsActivity.class);
                            intent.putExtra("curriculumId", data.get(position).getId());
                            intent.putExtra("img", data.get(position).getCoverUrl());
                            // Request code 20 is matched in onActivityResult to count the view.
                            startActivityForResult(intent, 20);
                        } else {
                            confirmDialog2 = new ConfirmDialog2(activity, data.get(position).getMessage(), "确定", R.style.dialog_lhp, new ConfirmDialog2.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {

                                }
                            });
                            confirmDialog2.show();
                        }
                    } else {
                        confirmDialog2 = new ConfirmDialog2(activity, data.get(position).getMessage(), "立即购买", R.style.dialog_lhp, new ConfirmDialog2.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                showWaitDialog();
                                presenter.reqHotGoods();
                            }
                        });
                        confirmDialog2.show();
                    }
                }
            }
        });

        courseTabListBeans = new ArrayList<>();
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides the selected-tab underline.
        tab_course.setSelectedTabIndicatorHeight(SearchSKULayout.dp2px(0));// 指示器高度
        tab_course.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                type = courseTabListBeans.get(position).getType();
                // While initTab adds tabs, TabLayout selects the first tab added and fires this
                // callback. isRefersh is still false then, so only type is recorded; the request
                // sent after the tabs are built carries that type.
                if (isRefersh) {
                    //防止首次加载就加载到了这里来
                    presenter.reqAllCourse(lookStatus, type, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new MineCoursePresenter(this, (BaseLangActivity) activity, MineCourseModel.class);

    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            lookStatus = bundle.getInt("lookStatus");
        }
        myActivity.showWaitDialog();
        refreshTab(lookStatus, false);
        // Blocks tab-triggered requests until the first course reply.
        isRefersh = false;
    }

    @Override
    public void update(Observable o, Object arg) {
        myActivity.dismissWaitDialog();
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);

        if ("reqAllCourse".equals(arg)) {
            data.clear();
            data.addAll(((MineCourseModel) presenter.model).getList());
            //查看是否需要置空页面
            if (data.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            // From here on, a tab tap sends its own course request.
            isRefersh = true;
        } else if ("reqHotGoods".equals(arg)) {
            GoodBean goodBean = presenter.model.getGoodBean();
            if (goodBean != null) {
                Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
                intent.putExtra("takeType", 1);
                intent.putExtra("goodsId", goodBean.getGoodsId());
                startActivity(intent);
            }
        } else if ("reqVideoTab".equals(arg)) {
            // The tab list is replaced by the model's and the tabs rebuilt, which records type
            // from the first tab. Courses are then requested with the stored lookStatus and
            // loadMore.
            courseTabListBeans.clear();
            courseTabListBeans = ((MineCourseModel) presenter.model).getCourseTabListBeans();
            initTab(courseTabListBeans);
            presenter.reqAllCourse(lookStatus, type, loadMore);
        }
    }


    /**
     * Reloads courses for the current tab without refetching tabs. Until the reply arrives, tab
     * taps send no request.
     */
    public void refresh(int lookStatus, boolean loadMore) {
        isRefersh = false;
        this.lookStatus = lookStatus;
        this.loadMore = loadMore;
        if (presenter != null) {
            presenter.reqAllCourse(lookStatus, type, loadMore);
        }
    }

    /**
     * Refetches the tab list first; the course request follows from update once the tabs reply.
     */
    public void refreshTab(int lookStatus, boolean loadMore) {
        isRefersh = false;
        this.lookStatus = lookStatus;
        this.loadMore = loadMore;
        if (presenter != null) {
            presenter.reqVideoTab();
        }
    }

    /**
     * Also clears isRefersh, so tab taps send no request until the next course reply.
     */
    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
        isRefersh = false;
    }

    /**
     * 判断RecyclerView是否滑动到了底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 20 from the details screen is handled; with RESULT_OK the remembered row's
        // view count goes up by one and only that row is redrawn, for example 41 becomes 42.
        if (requestCode == 20) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                this.data.get(recyPosition).setViewsNum(this.data.get(recyPosition).getViewsNum() + 1L);
                this.adapter.notifyItemChanged(recyPosition);
            }
        }
    }

    private void initTab(List<CourseTabListBean> data) {
        // Tabs are rebuilt in list order after removing the old ones. An empty list leaves no tabs
        // and leaves type unchanged.
        tab_course.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            tab_course.addTab(tab_course.newTab().setText(data.get(i).getName()));
        }
    }

}
