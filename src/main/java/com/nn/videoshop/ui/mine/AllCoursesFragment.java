/*
 * Shows the user's courses for one lookStatus filter, loading them through MineCoursePresenter and
 * redrawing when the presenter calls update. initView sets up a pull-to-refresh header and a
 * scroll listener that asks for the next page while the presenter reports haveMore. It also wires
 * row clicks that open the course, show the row's message, or fetch a product to buy. initData
 * reads lookStatus from the arguments and makes the first request. Each reply reaches update
 * tagged "reqAllCourse" or "reqHotGoods"; update first clears the wait dialog and refresh state,
 * then acts on the tag.
 */
package com.nn.videoshop.ui.mine;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.model.MineCourseModel;
import com.nn.videoshop.presenter.MineCoursePresenter;
import com.nn.videoshop.ui.CourseDetailsActivity;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.widget.dialog.ConfirmDialog2;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AllCoursesFragment extends BaseLangFragment<MineCoursePresenter> {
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
    private View footView;
    private AnimationDrawable animator;
    private BaseLangActivity myActivity;

    private List<CourseListBean> data;
    private AllCourseAdapter adapter;
    private ConfirmDialog2 confirmDialog2;
    //课程状态
    private int lookStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_course;
    }

    @Override
    public void initView() {

        View header = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        footView = LayoutInflater.from(activity).inflate(R.layout.lang_common_bottom, null);
        View imageView = header.findViewById(R.id.iv_loading_top);
        // If the loading drawable is not an AnimationDrawable the cast throws; the error is only
        // logged and animator stays null.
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
                    // The animation started here is stopped by update, 3000 ms after a reply
                    // arrives.
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        refresh(lookStatus, false);
                    }
                }
            });
        }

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
                    refresh(lookStatus, true);
                }
            }
        });

        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有相关的课程噢～");
        iv_no_data.setImageResource(R.mipmap.no_order);

        myActivity = (BaseLangActivity) activity;
        // This same list object is given to the adapter, and update refills it in place.
        data = new ArrayList<>();
        recy_courses.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AllCourseAdapter(activity, data);
        recy_courses.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllCourseAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any dialog left from an earlier click is closed first, so at most one is open.
                if (confirmDialog2 != null) {
                    confirmDialog2.dismiss();
                    confirmDialog2.cancel();
                }
                // buyStatus 1 with memberStatus 1 opens the course details with its id and cover.
                // buyStatus 1 with any other memberStatus shows the row's message with a button
                // that does nothing. Any other buyStatus offers a buy button.
                if (data.get(position).getBuyStatus() == 1) {
                    //说明已经购买view
                    if (data.get(position).getMemberStatus() == 1) {
                        Intent intent = new Intent(activity, CourseDetailsActivity.class);
                        intent.putExtra("curriculumId", data.get(position).getId());
                        intent.putExtra("img", data.get(position).getCoverUrl());
                        startActivity(intent);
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
                            // The wait dialog shown here is dismissed in update when the
                            // "reqHotGoods" reply comes back.
                            showWaitDialog();
                            presenter.reqHotGoods();
                        }
                    });
                    confirmDialog2.show();
                }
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
        // Without arguments lookStatus keeps its default of 0.
        if (bundle != null) {
            lookStatus = bundle.getInt("lookStatus");
        }
        myActivity.showWaitDialog();
        refresh(lookStatus, false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every reply, whatever its tag, so the dialog and refresh header are always
        // reset.
        myActivity.dismissWaitDialog();
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);

        if ("reqAllCourse".equals(arg)) {
            // The rows become exactly the model's current list, so what a load-more shows depends
            // entirely on what getList returns.
            data.clear();
            data.addAll(((MineCourseModel) presenter.model).getList());
            //查看是否需要置空页面
            if (data.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
            adapter.setData(data);
            // The rows were replaced with the model's full list, so the whole list is refreshed.
            adapter.notifyDataSetChanged();
        } else if ("reqHotGoods".equals(arg)) {
            // A null product means the buy flow ends silently with no navigation.
            GoodBean goodBean = presenter.model.getGoodBean();
            if (goodBean != null) {
                Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
                intent.putExtra("goodsId", goodBean.getGoodsId());
                intent.putExtra("takeType", 1);
                startActivity(intent);
            }
        }
    }


    /**
     * Stores the filter, then requests courses with the fixed type "0". Pull-to-refresh and
     * initData pass loadMore=false, the scroll listener passes true. Before initPresenter runs,
     * only the filter is stored.
     */
    public void refresh(int lookStatus, boolean loadMore) {
        this.lookStatus = lookStatus;
        if (presenter != null) {
            presenter.reqAllCourse(lookStatus, "0", loadMore);
        }
    }

    /**
     * Changes the filter without a request; the next refresh or load-more uses it.
     */
    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }

    /**
     * 判断RecyclerView是否滑动到了底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list is at its end when visible extent plus scroll offset reaches the full range.
        // For example, extent 800 plus offset 1200 is 2000, which meets range 2000 and returns
        // true; offset 1100 gives 1900 and returns false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}
