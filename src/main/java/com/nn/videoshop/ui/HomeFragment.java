/*
 * Runs the home screen: a banner carousel, a horizontal row of hot articles, one featured official
 * course and a three-tab course list, all fed by MainPresenter. reqData and reqAll fire the
 * banner, hot-article and official-course requests, and the presenter reports each finished
 * request through update with a string tag that picks which model result to render. update also
 * stops the pull-to-refresh spinner and sets isRefersh, after which switching course tabs reloads
 * that tab's AllCoursesFragment2. Login is checked before opening an article, the more-articles
 * page or the featured course. The featured course's buy and member status choose between its
 * details page, a message dialog or a purchase flow that ends in update's reqHotGoods branch.
 */
package com.nn.videoshop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.FragmentTabStateAdapter2;
import com.nn.videoshop.adapter.HotArticleAdapter;
import com.nn.videoshop.base.BaseFragment;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.HotArticleListBean;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.model.MainModel;
import com.nn.videoshop.presenter.MainPresenter;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.mine.AllCoursesFragment2;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.MySwipeRefreshLayout;
import com.nn.videoshop.widget.NoScrollViewPager;
import com.nn.videoshop.widget.banner.ShareCardItem;
import com.nn.videoshop.widget.banner.ShareCardView;
import com.nn.videoshop.widget.dialog.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页fragment
 */

public class HomeFragment extends BaseFragment<MainPresenter> {
    @BindView(R.id.srl_home)
    MySwipeRefreshLayout srl_home;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.recy_hot_article)
    RecyclerView recy_hot_article;
    @BindView(R.id.rl_hot_article)
    RelativeLayout rl_hot_article;
    @BindView(R.id.tab_course)
    TabLayout tab_course;
    @BindView(R.id.pager_course)
    NoScrollViewPager pager_course;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.iv_official_source)
    ImageView iv_official_source;
    @BindView(R.id.tv_official_title)
    TextView tv_official_title;
    @BindView(R.id.tv_official_content)
    TextView tv_official_content;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.li_official)
    LinearLayout li_official;



    /**
     * Backing list shared with hotArticleAdapter; update clears and refills it in place, and
     * onActivityResult indexes it with recyPosition.
     */
    private List<HotArticleListBean> hotArticleListBeans;
    private HotArticleAdapter hotArticleAdapter;

    /**
     * Index of the selected course tab, used to pick the entry of fragments that loadData and
     * reqAll refresh; starts at the first tab.
     */
    private int tabPosition = 0;
    /**
     * Row of the last hot article clicked, kept so a RESULT_OK for request code 10 can raise that
     * row's click count.
     */
    private int recyPosition = 0;
    /**
     * Holds the app bar's absolute vertical offset in pixels, not a ratio; 0 means the bar is
     * fully expanded, which the banner scroll callback requires before re-enabling refresh.
     */
    private float percentage;
    private FragmentTabStateAdapter2 adapter;
    private List<AllCoursesFragment2> fragments;
    List<String> titles;

    /**
     * False from the start of each request round until the first update callback; while false,
     * selecting a tab only moves the pager and does not reload that tab's list.
     */
    private boolean isRefersh = false;
    /**
     * Set together with tabPosition in onTabSelected, so both hold the same tab index.
     */
    private int flag;  //记录当前选中的标签位置

    /**
     * Stays false, so onResume requests data each time it runs.
     */
    private boolean isFirst = false;

    /**
     * EventBus payload matched by refreshMineInfo; other String events posted on the bus are
     * ignored there.
     */
    public static final String REFRESH_HOME_INFO = "刷新首页信息";

    /**
     * Most recent dialog from the tv_look click; dismissed before a new one is built so at most
     * one is showing at a time.
     */
    private ConfirmDialog2 confirmDialog2;

    /**
     * Featured course from the last reqOfficialSource result; null until that reply arrives or
     * when the model has none, and read by the tv_look click.
     */
    private CourseListBean courseListBean;

    // 收到 what == 0 且还有更多数据时加载当前标签页
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && presenter.haveMore) {
                // loadData refreshes whichever tab tabPosition points at when the message is
                // handled, not when it was sent.
                loadData(true);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initFragmentTitle() {
        initTitleBar(false, getResources().getString(R.string.app_name));//不显示TitleBar
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so each view lifetime must register exactly once.
        EventBus.getDefault().register(this);

        initSwipeRefresh();

        // Banner width is the screen width less the dp_30 dimension in pixels, and height keeps a
        // 375:188 ratio; e.g. a 1080 px screen with that dimension at 90 px gives w = 990 and h =
        // (int)(990 * 188.0 / 375) = (int) 496.32 = 496.
        int w = (int) (BaseLangUtil.getDisplayWidth(activity) - BBCUtil.dipToPixel(R.dimen.dp_30));
        int h = (int) (w * 188.0 / 375);
        // The same LayoutParams object is given to rl_banner and iv_official_source, so both get
        // the size w by h.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        params.width = w;
        params.height = h;
        rl_banner.setLayoutParams(params);
        iv_official_source.setLayoutParams(params);
        // The carousel fills its container's width and takes the same height h; its side margins
        // are then set to 0.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
        home_banner.setLayoutParams(params2);
        home_banner.setLeftRightMagin(0);


        hotArticleListBeans = new ArrayList<>();
        hotArticleAdapter = new HotArticleAdapter(activity, hotArticleListBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_hot_article.setLayoutManager(linearLayoutManager);
        recy_hot_article.setAdapter(hotArticleAdapter);

        hotArticleAdapter.setOnItemClickListener(new HotArticleAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the login check, so recyPosition changes even when the user is
                // sent to log in instead.
                recyPosition = position;
                if(!BBCUtil.isLogin()){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), SelfWebViewActivity.class);
                // The clicked row's article id is appended to the API host path; request code 10
                // routes the result back to onActivityResult.
                intent.putExtra("url", ApiUtil.HOST + "/douyin/courseInfo?&title=文章详情&id=" + hotArticleListBeans.get(position).getId());
                startActivityForResult(intent,10);
            }
        });


        // Builds the tab fragments during view setup, so fragments is non-null by the time
        // onResume calls reqData and loadData indexes it.
        initTabFragent();

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so pull-to-refresh is allowed only at offset 0 and turned off as soon as the bar
                // scrolls up.
                percentage = Math.abs(verticalOffset);
                //刷新
                if (verticalOffset >= 0) {
                    srl_home.setEnabled(true);
                } else {
                    srl_home.setEnabled(false);
                }


            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // This fragment is passed as the observer whose update receives the request tags; the host
        // activity must be a BaseLangActivity or the cast fails.
        presenter = new MainPresenter(this, (BaseLangActivity) activity, MainModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is false here on each call, so every resume reruns reqData and reloads the
        // banner, hot articles, official course and current tab.
        if (!isFirst) {
            reqData();
            isFirst = false;

        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Every tag stops the spinner and marks a result as received, so from then on selecting a
        // tab reloads it.
        srl_home.setRefreshing(false);
        isRefersh = true;
        if ("reqHomeBanner".equals(data)) {
            // A null or empty list makes initBanner hide the banner container.
            List<ActivityBean> bannerList = ((MainModel) presenter.model).getBannerList();

            initBanner(bannerList);

        } else if ("reqHotArticle".equals(data)) {
            //热门文章


            hotArticleListBeans.clear();
            // The list is cleared and refilled in place because the adapter was built around this
            // same list object.
            hotArticleListBeans.addAll(presenter.model.getHotArticleBean().getList());
            // An empty result hides both the section header and the list; any rows show both.
            if (hotArticleListBeans.size() > 0) {
                rl_hot_article.setVisibility(View.VISIBLE);
                recy_hot_article.setVisibility(View.VISIBLE);


            } else {
                rl_hot_article.setVisibility(View.GONE);
                recy_hot_article.setVisibility(View.GONE);

            }

            hotArticleAdapter.setData(hotArticleListBeans);
            hotArticleAdapter.notifyDataSetChanged();


        } else if ("reqOfficialSource".equals(data)) {

            // A null course hides the whole featured block; otherwise cover, title and description
            // are filled from it.
            courseListBean = presenter.model.getCourseListBean();

            if (courseListBean != null) {
                li_official.setVisibility(View.VISIBLE);
                GlideUtil.displayImageCorner(getActivity(), courseListBean.getBinnerCoverUrl(), iv_official_source, 5, false, false, true, true);
                tv_official_title.setText(courseListBean.getTitle());
                tv_official_content.setText(courseListBean.getDescri());
            } else {
                li_official.setVisibility(View.GONE);
            }

        }else if ("reqHotGoods".equals(data)){
            //立即购买
            GoodBean goodBean = presenter.model.getGoodBean();
            // When the model has a good, the product page opens with takeType 1 and that good's
            // goodsId; a null good opens nothing.
            if (goodBean != null){
                /**
                 * 跳转至商品详情页
                 */
                Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
                intent.putExtra("takeType", 1);
                intent.putExtra("goodsId", goodBean.getGoodsId()   );
                startActivity(intent);

            }
        }
    }


    //-----------------------------主方法---------------------------


    /**
     * 下拉刷新设置
     */
    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainOrange);
        // Pull-down runs reqAll, which reloads the current tab through refreshTab instead of
        // refresh.
        srl_home.setOnRefreshListener(() -> reqAll());
    }

    /**
     * 刷新当前标签页的课程列表
     *
     * @param fromNet
     */
    private void loadData(boolean fromNet) {
        // Returns without work while presenter is null; both values of fromNet lead to the same
        // refresh of the current tab with its index and false.
        if (presenter == null) {
            return;
        }
        fragments.get(tabPosition).refresh(tabPosition, false);


    }

    /**
     * 网络请求
     */
    public void reqData() {

        // Resetting isRefersh means tab switches made before the first reply only change pages
        // without reloading.
        isRefersh = false;
        // The three requests are fired without waiting on each other; their replies reach update
        // in whatever order they finish.
        presenter.reqHomeBanner(1);
        presenter.reqHotArticle(false);
        presenter.reqOfficialSource();

        // Passing false still refreshes the current tab, the same as the handler's loadData(true).
        loadData(false);
    }

    public void reqAll() {

        // Same requests as reqData, but the current tab is reloaded through refreshTab rather than
        // refresh.
        isRefersh = false;
        presenter.reqHomeBanner(1);
        presenter.reqHotArticle(false);
        presenter.reqOfficialSource();

        if (presenter == null) {
            return;
        }
        fragments.get(tabPosition).refreshTab(tabPosition, false);

    }


    private void initBanner(final List<ActivityBean> activityBeanList) {
        // Null or empty input hides the banner area; otherwise the list becomes the carousel's
        // data.
        if (activityBeanList != null && activityBeanList.size() > 0) {
            rl_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(activityBeanList);
            home_banner.setCardData(shareCardItem);

            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object shareCardItem, int position) {
                    // Items are ActivityBean because the carousel was given activityBeanList; the
                    // bean's adrUrl decides where SDJumpUtil navigates.
                    ActivityBean dataModel = (ActivityBean) shareCardItem;

                    if (dataModel != null) {
                        SDJumpUtil.goWhere(activity, dataModel.getAdrUrl());
                    }

                }
            });




            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void changeView(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Refresh is turned back on only when the carousel is idle (state 0) and the
                    // app bar is fully expanded, so a horizontal banner swipe is not taken as a
                    // pull-down.
                    srl_home.setEnabled(state == 0 && percentage == 0);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
            home_banner.hiddeProgressBar();
            // 只有一张图时隐藏圆点
            if (activityBeanList.size() == 1) {
                home_banner.hiddenPoint();
            }
        } else {
            rl_banner.setVisibility(View.GONE);
        }
    }


    /**
     * Builds five ActivityBean entries that all carry one fixed image and link URL; no other field
     * is filled in.
     */
    public List<ActivityBean> getBannerList() {
        List<ActivityBean> activityBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setAdrUrl("https://image.cdn.example/sd/bannerImg/4562112666847184.jpg");
            activityBean.setImgUrl("https://image.cdn.example/sd/bannerImg/4562112666847184.jpg");
            activityBeans.add(activityBean);
        }

        return activityBeans;
    }


    private void initTabFragent() {
        // The order here fixes both the tab titles and each fragment's lookStatus.
        titles = new ArrayList<>();

        titles.add("全部课程");
        titles.add("待学习");
        titles.add("已学习");


        fragments = new ArrayList<>();
        // Each fragment gets lookStatus equal to its index: 0 for the first tab, 1 for the second,
        // 2 for the third.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new AllCoursesFragment2());
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("lookStatus", 0);
            } else if (i == 1) {
                bundle.putInt("lookStatus", 1);
            } else if (i == 2) {
                bundle.putInt("lookStatus", 2);
            }
            fragments.get(i).setArguments(bundle);
        }


        // tabPosition and flag follow the selected tab even before results arrive; the reload
        // happens only once isRefersh is true.
        tab_course.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                flag = tab.getPosition();
                tabPosition = flag;
                if (isRefersh) {
                    refreshFragment(flag);
                }

                ((TextView) ((LinearLayout) ((LinearLayout) tab_course.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1))
                        .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }

            // Reaches into TabLayout's child views, taking the first child as the strip that holds
            // one LinearLayout per tab whose second child is its TextView, and sets the label back
            // to normal weight; onTabSelected does the same with bold.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) ((LinearLayout) ((LinearLayout) tab_course.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter gets fragments and titles in the same order, so tab index, fragment index
        // and lookStatus all match.
        adapter = new FragmentTabStateAdapter2(getChildFragmentManager(), fragments, titles);
        pager_course.setAdapter(adapter);
        pager_course.setNoScroll(true);
        tab_course.setupWithViewPager(pager_course);
        tab_course.setTabMode(TabLayout.MODE_FIXED);

    }

    /**
     * Passing -1 means use the tab TabLayout reports as selected; the index also serves as the
     * lookStatus set before reloading.
     */
    public void refreshFragment(int flag) {
        if (flag == -1) {
            flag = tab_course.getSelectedTabPosition();
        }

        fragments.get(flag).setLookStatus(flag);
        fragments.get(flag).refresh(flag, false);
    }


    /**
     * 视图点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_look,R.id.rl_more})
    public void onViewClick(View view) {
        // Both branches send a logged-out user to LoginActivity and stop there.
        switch (view.getId()) {
            case R.id.rl_more:
                //更多
                if(!BBCUtil.isLogin()){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                startActivity(new Intent(activity, HotArticleActivity.class));
                break;
            case R.id.tv_look:
                if(!BBCUtil.isLogin()){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                // Dismisses any dialog left from an earlier click before a new one may be created.
                if (confirmDialog2 != null){
                    confirmDialog2.dismiss();
                    confirmDialog2.cancel();
                }


                // buyStatus 1 with memberStatus 1 opens the course details under request code 20;
                // buyStatus 1 otherwise shows the course message with a single confirm label; any
                // other buyStatus offers purchase.
                if (courseListBean.getBuyStatus() == 1){

                    if (courseListBean.getMemberStatus() == 1){

                        Intent intent = new Intent(activity, CourseDetailsActivity.class);
                        intent.putExtra("curriculumId", courseListBean.getId());
                        intent.putExtra("img", courseListBean.getCoverUrl()   );
                        startActivityForResult(intent,20);

                    }else {

                       confirmDialog2 = new ConfirmDialog2(activity, courseListBean.getMessage(), "确定", R.style.dialog_lhp, new ConfirmDialog2.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                            }
                        });
                        confirmDialog2.show();

                    }

                }else{

                    //立即购买
                    confirmDialog2 = new ConfirmDialog2(activity, courseListBean.getMessage(), "立即购买", R.style.dialog_lhp, new ConfirmDialog2.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Shows the wait dialog and asks for the goods; update's reqHotGoods
                            // branch then opens the product page.
                            showWaitDialog();
                            presenter.reqHotGoods();
                        }
                    });
                    confirmDialog2.show();

                }
                break;


        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineInfo(String data) {
        // Matches only the home-refresh payload, and the matching branch has no statements, so
        // receiving it changes nothing.
        if (REFRESH_HOME_INFO.equals(data)) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The counterpart of the register in initView, so no events reach this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);//解注册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 is the article page opened from the hot-article row; on RESULT_OK the
        // clicked row's virtual click count goes up by one, e.g. 41 to 42, and only that row is
        // rebound.
        if (requestCode == 10){
            if (resultCode == Activity.RESULT_OK){
                hotArticleListBeans.get(recyPosition).setVirtualClickNum(hotArticleListBeans.get(recyPosition).getVirtualClickNum() + 1L);
                hotArticleAdapter.notifyItemChanged(recyPosition);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
