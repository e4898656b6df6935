/*
 * Shows a paged list of hot articles with pull-to-refresh and load-more on scroll, and opens each
 * article in an in-app web page. Requests go through the presenter's reqHotArticle: false asks for
 * a fresh first page and true asks for the next page. The presenter's model holds the fetched
 * page, and update merges it when it receives the "reqHotArticle" notice. The row list is shared
 * with the adapter, which gets it at creation and again on each update. The last opened row is
 * remembered, so a successful return from the web page raises that row's click count.
 */
package com.nn.videoshop.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.HotArticleAdapter2;
import com.nn.videoshop.bean.HotArticleListBean;
import com.nn.videoshop.model.MainModel;
import com.nn.videoshop.presenter.MainPresenter;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class HotArticleActivity extends BaseLangActivity<MainPresenter> {

    private View footView;

    /**
     * Frame animation of the refresh header; it stays null if the header background is not an
     * AnimationDrawable, because that cast failure is only logged.
     */
    private AnimationDrawable animator;
    /**
     * Index of the row whose article was opened last, read back when the web page returns.
     */
    private int recyPosition = 0;

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.recy_hot_article)
    RecyclerView recy_hot_article;

    private HotArticleAdapter2 hotArticleAdapter;
    /**
     * Rows shown by the adapter; cleared when a first-page result arrives and appended to for
     * later pages.
     */
    private List<HotArticleListBean> hotArticleListBeans;





    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_article;
    }

    @Override
    public void initView() {
        initTitleBar(true, "精选文章");
        // Header view shown by the refresh layout while pulling; its top image carries the loading
        // animation.
        View headView = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
        footView = LayoutInflater.from(this).inflate(R.layout.lang_common_bottom, null);
        View iv_top = headView.findViewById(R.id.iv_loading_top);
        try {
            iv_top.setBackgroundResource(R.drawable.loading);
            animator = (AnimationDrawable) iv_top.getBackground();
        } catch (Exception e) {
            Log.e("0.0", e.toString());
        }
        mRefersh.setRefreshHeader(headView);
        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull always reloads from the first page (false), which makes update clear
                    // the list before adding rows.
                    mRefersh.startAnim(animator);
                    if (null != presenter) {
                        presenter.reqHotArticle(false);
                    }
                }
            });
        }

        recy_hot_article.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
                // Loads the next page (true) when a scroll event finds the list at its bottom and
                // more pages may follow.
                if (presenter.haveMore && isSlideToBottom(recy_hot_article)) {// 滑动到最底部

                    presenter.reqHotArticle(true);
                }
            }
        });

        // The empty-state text and image are set once here; update only toggles the visibility of
        // their container.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有精选文章噢～");
        iv_no_data.setImageResource(R.mipmap.no_order);

        hotArticleListBeans = new ArrayList<>();
        hotArticleAdapter = new HotArticleAdapter2(this, hotArticleListBeans);
        recy_hot_article.setLayoutManager(new LinearLayoutManager(this));
        recy_hot_article.setAdapter(hotArticleAdapter);

        hotArticleAdapter.setOnItemClickListener(new HotArticleAdapter2.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored so onActivityResult knows which row to update after the article page
                // closes.
                recyPosition = position;

                Intent selfWebViewIntent = new Intent(HotArticleActivity.this, SelfWebViewActivity.class);
                // The detail URL is built from the API host and the id of the clicked article.
                selfWebViewIntent.putExtra("url", ApiUtil.HOST + "/douyin/courseInfo?&title=文章详情&id=" + hotArticleListBeans.get(position).getId());
                // Request code 30 is the one matched in onActivityResult.
                startActivityForResult(selfWebViewIntent,30);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(HotArticleActivity.this, MainModel.class);
    }

    @Override
    public void initData() {
        // Initial load of the first page.
        presenter.reqHotArticle(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every notice ends the wait dialog and the refresh state, and the header animation is
        // stopped three seconds later through a new Handler.
        dismissWaitDialog();
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);

        if ("reqHotArticle".equals(arg)) {
            // A pageIndex of 1 means a fresh load, so earlier rows are dropped before the page is
            // added.
            if (presenter.pageIndex == 1) {
                hotArticleListBeans.clear();
            }
            hotArticleListBeans.addAll(presenter.model.getHotArticleBean().getList());
            // The empty-state container is shown only when no rows remain after merging.
            if (hotArticleListBeans.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }

            hotArticleAdapter.setData(hotArticleListBeans);
            // A first page replaces everything, so the whole list is redrawn.
            if (presenter.pageIndex == 1) {
                hotArticleAdapter.notifyDataSetChanged();
            } else {
                // The rows of this page were appended at the end of the list, so they are reported
                // as inserted there.
                int added = presenter.model.getHotArticleBean().getList().size();
                // Example: with 10 rows already shown and a page of 10 arriving, size is 20, so
                // rows 10 to 19 are announced.
                hotArticleAdapter.notifyItemRangeInserted(hotArticleListBeans.size() - added, added);
            }
        }
    }

    /**
     * 判断是否到底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The visible bottom edge is extent plus offset, and reaching the total range means the
        // end is in view. Example: range 2000, extent 800 and offset 1200 give 2000, so the result
        // is true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())

            return true;

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the article page started by a row click counts.
        if (requestCode ==30 &&resultCode == RESULT_OK){
            // Adds one to the stored click count of the row opened last, then redraws only that
            // row.
            hotArticleListBeans.get(recyPosition).setVirtualClickNum(hotArticleListBeans.get(recyPosition).getVirtualClickNum()+1);
            hotArticleAdapter.notifyItemChanged(recyPosition);
        }
    }
}
