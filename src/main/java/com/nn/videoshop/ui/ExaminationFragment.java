/*
 * Shows a list of exams under an optional banner. It loads both through MainPresenter and draws
 * them when the presenter calls update with the request's name. reqData asks for the banner and a
 * fresh exam list at start and on pull-to-refresh, and asks only for more exams when the scroll
 * view reaches its bottom. The data list is shared with the adapter: the first page replaces it,
 * and later pages are added and announced as an inserted range. Tapping an exam needs a login,
 * then opens the exam either in an in-app web page or in a WeChat mini program.
 */
package com.nn.videoshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.HotExaminationAdapter;
import com.nn.videoshop.base.BaseFragment;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.ExaminationListBean;
import com.nn.videoshop.model.MainModel;
import com.nn.videoshop.presenter.MainPresenter;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.banner.ShareCardItem;
import com.nn.videoshop.widget.banner.ShareCardView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ExaminationFragment extends BaseFragment<MainPresenter> {

    @BindView(R.id.n_scroll)
    NestedScrollView n_scroll;
    @BindView(R.id.recy_examination)
    RecyclerView recy_examination;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;


    /**
     * Created again and registered on every wxMinPay call.
     */
    private IWXAPI api;
    /**
     * Shared with the adapter and the click handler, so update changes it in place and positions
     * match across all three.
     */
    private List<ExaminationListBean> data;
    private HotExaminationAdapter adapter;
    private float percentage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examination;
    }

    @Override
    public void initView() {
        initSwipeRefresh();

        //广告位
        int width = BaseLangUtil.getDisplayWidth(activity) - BBCUtil.dipToPixel(R.dimen.dp_30);


        // The width is the screen width minus 30dp, and the height keeps a 375:188 ratio. Example:
        // if the width is 1080 - 90 = 990 px, the height is (int)(990 * 188 / 375) = 496 px.
        int height = (int) (width * 188.0 / 375.0);
        //外部布局
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        // The cast above requires rl_banner to sit in a LinearLayout; the container gets the
        // computed width and height.
        layoutParams.width = width;
        layoutParams.height = height;
        rl_banner.setLayoutParams(layoutParams);

        //广告位父类
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, height);
        // The banner fills the container's width (-1 is MATCH_PARENT) at the same height.
        home_banner.setLayoutParams(params);
        home_banner.setLeftRightMagin(0);


        n_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, for example 2400 - 1800 = 600. Only an exact match asks for the next
                // page.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    reqData(true);
                }
            }
        });


        // The list is created before the adapter so that both refer to the same instance.
        data = new ArrayList<>();

        adapter = new HotExaminationAdapter(getActivity(), data);
        //设置布局管理器
        recy_examination.setLayoutManager(new LinearLayoutManager(getActivity()));

        recy_examination.setAdapter(adapter);

        adapter.setOnItemClickListener(new HotExaminationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                // A user who is not logged in goes to LoginActivity, and the tap goes no further.
                boolean login = BBCUtil.isLogin();
                if (!login) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                // Type 2 opens the exam page on the API host in SelfWebViewActivity, with the
                // item's id as examId and a tip in 'backAlterTip'. Type 1 opens the exam page of a
                // WeChat mini program. Other types do nothing.
                if (type == 2) {
                    Intent intent = new Intent(getActivity(), SelfWebViewActivity.class);

                    intent.putExtra("url", ApiUtil.HOST + "/douyin/examMain?&title=考试&examId=" + data.get(position).getId());
                    intent.putExtra("backAlterTip", "当前退出考试不计算成绩!");
                    startActivity(intent);
                } else if (type == 1) {
                    wxMinPay("/pages/exam/exam");
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter reports back to this fragment through update; the host activity must be a
        // BaseLangActivity for the cast to work.
        presenter = new MainPresenter(this, (BaseLangActivity) activity, MainModel.class);
    }

    @Override
    public void initData() {
        reqData(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every update stops the refresh spinner, whichever request it answers.
        srl_home.setRefreshing(false);
        if ("reqHotExamintion".equals(arg)) {
            // pageIndex 1 means a fresh first page, so the old items are dropped before the new
            // ones are added.
            if (presenter.pageIndex == 1) {
                data.clear();
            }
            data.addAll(((MainModel) presenter.model).getExaminationListBean());
            adapter.setData(data);
            if (presenter.pageIndex == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // For later pages only the added range is announced. Example: with 20 items shown
                // and 10 new, notifyItemRangeInserted(30 - 10, 10) inserts positions 20 to 29.
                int added = ((MainModel) presenter.model).getExaminationListBean().size();
                adapter.notifyItemRangeInserted(data.size() - added, added);
            }
        } else if ("reqHomeBanner".equals(arg)) {
            List<ActivityBean> bannerList = ((MainModel) presenter.model).getBannerList();
            initBanner(bannerList);
        }
    }

    @Override
    public void initFragmentTitle() {
        initTitleBar(false, "考试");
    }


    private void initBanner(List<ActivityBean> dataList) {

        // A null or empty list hides the whole banner container.
        if (dataList != null && dataList.size() > 0) {
            rl_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(dataList);
            home_banner.setCardData(shareCardItem);
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object o, int currentPos) {
                    // The clicked item is checked for null before its adrUrl is passed to
                    // SDJumpUtil.
                    ActivityBean bean = (ActivityBean) o;
                    if (bean != null) {
                        SDJumpUtil.goWhere(activity, bean.getAdrUrl());
                    }
                }
            });

            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void changeView(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    boolean isEnable = false;
                    // Pull-to-refresh is turned on only when the banner pager is idle (state 0)
                    // and percentage is 0, so a sideways swipe does not also start a refresh.
                    if (state == 0 && percentage == 0.0) {
                        isEnable = true;
                    } else {
                        isEnable = false;
                    }

                    srl_home.setEnabled(isEnable);

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });
            home_banner.hiddeProgressBar();
            // With a single card the pager dots are hidden.
            if (dataList.size() == 1) {
                home_banner.hiddenPoint();
            }
        } else {
            rl_banner.setVisibility(View.GONE);
        }
    }

    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainOrange);
        // A pull reloads from scratch, fetching the banner and the first exam page.
        srl_home.setOnRefreshListener(() -> {
            reqData(false);
        });
    }

    private void reqData(boolean isMore) {
        //请求banner
        if (!isMore) {
            // The banner is requested only on a full reload, never when more exams are loaded.
            presenter.reqHomeBanner(19);
        }
        presenter.reqHotExamintion(isMore);
    }

    /**
     * 跳转普通小程序
     *
     * @param wxMinPay
     */
    public void wxMinPay(String wxMinPay) {
        // The API object is created and registered with the app id on every call before the launch
        // request is sent.
        api = WXAPIFactory.createWXAPI(getActivity(), Constants.weChatAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; //原始ID  这里是普通小程序原始ID
        req.path = wxMinPay;       //拉起的小程序页面的可带参路径
        req.miniprogramType = Constants.miniprogramType;  //发布版为：WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE  默认
        api.registerApp(Constants.weChatAppId);
        api.sendReq(req);
    }

}
