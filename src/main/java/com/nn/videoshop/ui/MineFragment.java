/*
 * Builds the personal-center screen: a profile header with earnings, order-status badges, a fixed
 * grid of ten tool icons and a two-column hot-goods list. Data flows one way. reqData runs on
 * every onResume, on swipe-to-refresh and when the EventBus refresh string arrives, and asks
 * MainPresenter for user info, order counts and hot goods. The presenter reports back through
 * update with an arg naming the finished request, and the fragment then reads that result from
 * MainModel. Further hot-goods pages are requested through the handler given to MineHotAdapter,
 * and most click handlers send a logged-out user to LoginActivity instead of the target screen.
 */
package com.nn.videoshop.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.MineHotAdapter;
import com.nn.videoshop.adapter.PersonalAppIconAdapter;
import com.nn.videoshop.bean.OrderNumBean;
import com.nn.videoshop.bean.PersonalAppIcon;
import com.nn.videoshop.bean.UserInfoBean;
import com.nn.videoshop.model.MainModel;
import com.nn.videoshop.presenter.MainPresenter;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.mine.AAuthActivity;
import com.nn.videoshop.ui.mine.CashActivity;
import com.nn.videoshop.ui.mine.CouponActivity;
import com.nn.videoshop.ui.mine.ElectronicProtocolActivity;
import com.nn.videoshop.ui.mine.IncomeDataActivity;
import com.nn.videoshop.ui.mine.SettingActivity;
import com.nn.videoshop.ui.mine.ShareDownActivity;
import com.nn.videoshop.ui.mine.TeamNewActivity;
import com.nn.videoshop.ui.news.NewsActivity;
import com.nn.videoshop.ui.order.CloudWarehouseActivity;
import com.nn.videoshop.ui.order.OrderListActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.NNUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.CircleImageView;
import com.nn.videoshop.widget.ObserveGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseLangFragment<MainPresenter> {
    @BindView(R.id.fragment_five_tourist_avatar)
    CircleImageView fragment_five_tourist_avatar;
    @BindView(R.id.fragment_five_name)
    TextView fragment_five_name;
    @BindView(R.id.fragment_five_invitation)
    TextView fragment_five_invitation;
    @BindView(R.id.fragment_five_agent_today_text)
    TextView fragment_five_agent_today_text;
    @BindView(R.id.fragment_five_agent_last_text)
    TextView fragment_five_agent_last_text;
    @BindView(R.id.tv_dfk_dot)
    TextView tv_dfk_dot;
    @BindView(R.id.tv_dfh_dot)
    TextView tv_dfh_dot;
    @BindView(R.id.rv_hot_good)
    RecyclerView rv_hot_good;
    @BindView(R.id.fragment_five_agent_current_text)
    TextView fragment_five_agent_current_text;
    @BindView(R.id.iv_pwd_yea)
    ImageView iv_pwd_yea;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.invite_code_layout_child)
    LinearLayout invite_code_layout_child;
    @BindView(R.id.tv_ywc_dot)
    TextView tv_ywc_dot;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.gv_cygj_mine)
    ObserveGridView gv_cygj_mine;
    @BindView(R.id.tv_kf_dot)
    TextView tv_kf_dot;
    /**
     * Whether the three earnings amounts are shown in the clear; starts true and is flipped by
     * clickYea before it restyles the texts.
     */
    private boolean ifOpenPwd = true;
    /**
     * Last user info from the model; replaced on every reqDyUserInfo update, including with null,
     * which makes clickCopyInviteCode do nothing.
     */
    private UserInfoBean userInfoBean;
    /**
     * EventBus payload that refreshMineInfo compares against; any other posted String is ignored.
     */
    public static final String REFRESH_MINE_INFO="刷新我的信息";
    /**
     * Created on the first reqHotGoods update and reused afterwards, so later updates only notify
     * it.
     */
    private MineHotAdapter mineHotAdapter;
    /**
     * Adapter for the ten tool icons built by getCygjList.
     */
    private PersonalAppIconAdapter cygjMineAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroyView, so refreshMineInfo
        // only receives events while the view exists.
        EventBus.getDefault().register(this);
        initSwipeRefresh();
        // Two-column grid whose vertical scrolling is turned off, so the list never scrolls by
        // itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;  //禁用滑动
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_hot_good.setLayoutManager(gridLayoutManager);
        // Every item gets 5dp on the left and right and 10dp below, which spaces the two columns
        // and the rows.
        rv_hot_good.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
        rv_hot_good.setFocusable(false);

        cygjMineAdapter = new PersonalAppIconAdapter(getContext());
        gv_cygj_mine.setAdapter(cygjMineAdapter);
        // Handles taps on the tool grid; the funcid strings "0" to "9" match the ids set in
        // getCygjList.
        cygjMineAdapter.setOnPersonalAppIconClickListener(new PersonalAppIconAdapter.OnPersonalAppIconClickListener() {
            @Override
            public void onPersonalAppIconClick(PersonalAppIcon bean) {
                // Every icon from getCygjList has needlogin "1", so a logged-out user always lands
                // on LoginActivity and nothing else runs.
                if (bean.getNeedlogin().equals("1")){//需要登录
                    if (!BBCUtil.isLogin()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                }
                // Stays null for the course and customer-service cases, which act directly, so the
                // check at the end starts nothing for them.
                Intent intent = null;
                switch (bean.getFuncid()) {
                    case "0"://实名认证
                        intent = new Intent(getActivity(), AAuthActivity.class);
                        break;
                    case "1"://我的市场
                        intent = new Intent(getActivity(), TeamNewActivity.class);
                        break;
                    case "2"://云仓库
                        intent = new Intent(getActivity(), CloudWarehouseActivity.class);
                        break;
                    case "3"://电子协议
                        intent = new Intent(getActivity(), ElectronicProtocolActivity.class);
                        break;
                    case "4"://优惠券
                        intent = new Intent(getActivity(), CouponActivity.class);
                        break;
                    case "5"://我的课程
                        // Switches the hosting activity to page 0 instead of opening a new screen;
                        // this cast needs the host to be a MainActivity.
                        MainActivity mainActivity= (MainActivity) activity;
                        mainActivity.setSwPage(0);
                        break;
                    case "6"://操作步骤
                        intent = new Intent(getActivity(), SelfWebViewActivity.class);
                        // The web page gets its address from ApiUtil.HOST plus a fixed path, with
                        // the title passed as a query parameter.
                        intent.putExtra("url",ApiUtil.HOST+"/douyin/procedure?&title=操作步骤");
                        break;
                    case "7"://我的消息
                        intent = new Intent(getActivity(), NewsActivity.class);
                        break;
                    case "8"://联系客服
                        NNUtil.openCustomerServiceProductDetail(activity,null);
                        break;
                    case "9"://设置
                        intent = new Intent(getActivity(), SettingActivity.class);
                        break;
                }
                if (intent !=null){
                    activity.startActivity(intent);
                }
            }
        });
        // The icon list is fixed in code and set once here; no request changes it.
        cygjMineAdapter.setData(getCygjList());

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this fragment and to MainModel; update later casts
        // presenter.model back to MainModel.
        presenter = new MainPresenter(this, (BaseLangActivity) activity, MainModel.class);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Any finished request ends the swipe-refresh spinner, whichever arg it reports.
        srl_home.setRefreshing(false);
        if ("reqDyUserInfo".equals(arg)) {
            // A null result returns early, leaving the header views showing whatever they held
            // before.
            userInfoBean = ((MainModel) presenter.model).getUserInfoBean();
            if (userInfoBean == null) {
                return;
            }
            // Persists the user type and phone through MMKV under fixed keys.
            MMKVUtil.putInt("USER_TYPE", userInfoBean.getUserType());
            MMKVUtil.putString("USER_PHONE", userInfoBean.getMobile());
            ImageLoadUtils.doLoadImageUrl(fragment_five_tourist_avatar, userInfoBean.getHeadUrl());
            fragment_five_name.setText(userInfoBean.getNickName());
            fragment_five_invitation.setText(userInfoBean.getRandomCode());
            // The invite-code row and level label are made visible only once user info has
            // arrived.
            invite_code_layout_child.setVisibility(View.VISIBLE);
            tv_user_level.setText(userInfoBean.getUserLeverStr());
            tv_user_level.setVisibility(View.VISIBLE);
            // Each amount is converted to a Double and formatted by BBCUtil.getDoubleRoundOf2
            // before display.
            fragment_five_agent_today_text.setText(BBCUtil.getDoubleRoundOf2(Double.valueOf(userInfoBean.getPreAmount())));
            fragment_five_agent_current_text.setText(BBCUtil.getDoubleRoundOf2(Double.valueOf(userInfoBean.getCashAmount())));
            fragment_five_agent_last_text.setText(BBCUtil.getDoubleRoundOf2(Double.valueOf(userInfoBean.getTotalAmount())));
        } else if ("reqHotGoods".equals(arg)) {
            // The adapter keeps the list reference it was built with plus the paging handler;
            // later updates only call notifyDataSetChanged.
            if (mineHotAdapter == null) {
                mineHotAdapter = new MineHotAdapter(activity, ((MainModel) presenter.model).getGoodBeanList(), handler, 0);
                rv_hot_good.setAdapter(mineHotAdapter);
            } else {
                mineHotAdapter.notifyDataSetChanged();
            }
        } else if ("reqFindTradeCount".equals(arg)) {
            OrderNumBean orderNumBean= ((MainModel) presenter.model).getOrderNumBean();
            if (orderNumBean==null){return;}
            // Each of the four badges shows its count when above zero and is hidden otherwise; for
            // example notPayNum 3 shows "3", while 0 removes the badge with GONE.
            if (orderNumBean.getNotPayNum() > 0) {
                tv_dfk_dot.setVisibility(View.VISIBLE);
                tv_dfk_dot.setText(String.valueOf(orderNumBean.getNotPayNum()));
            } else {
                tv_dfk_dot.setVisibility(View.GONE);
            }

            if (orderNumBean.getNotSendNum()>0) {
                tv_dfh_dot.setVisibility(View.VISIBLE);
                tv_dfh_dot.setText(String.valueOf(orderNumBean.getNotSendNum()));
            } else {
                tv_dfh_dot.setVisibility(View.GONE);
            }

            if (orderNumBean.getTakeNum() > 0) {
                tv_ywc_dot.setVisibility(View.VISIBLE);
                tv_ywc_dot.setText(String.valueOf(orderNumBean.getTakeNum()));
            } else {
                tv_ywc_dot.setVisibility(View.GONE);
            }

            if (orderNumBean.getIfSndCount() > 0) {
                tv_kf_dot.setVisibility(View.VISIBLE);
                tv_kf_dot.setText(String.valueOf(orderNumBean.getIfSndCount()));
            } else {
                tv_kf_dot.setVisibility(View.GONE);
            }
        }

    }

    //设置
    @OnClick(R.id.iv_message)
    public void clickSetting() {
        // Opens settings for a logged-in user, otherwise the login screen.
        Intent intent;
        if (!BBCUtil.isLogin()) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), SettingActivity.class);
        }
        activity.startActivity(intent);
    }

    @OnClick({R.id.ll_ddz, R.id.ll_ljsy})
    public void clickDdz(View view) {
        // Both rows open IncomeDataActivity and differ only in the "type" extra: 2 for ll_ddz and
        // 1 for ll_ljsy.
        Intent intent;
        if (!BBCUtil.isLogin()) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), IncomeDataActivity.class);
            switch (view.getId()) {
                case R.id.ll_ddz:
                    intent.putExtra("type",2);
                    break;
                case R.id.ll_ljsy:
                    intent.putExtra("type",1);
                    break;

            }
        }

        activity.startActivity(intent);

    }

    @OnClick({R.id.ll_yhzs, R.id.fragment_five_agent_current})
    public void clickMineCkye() {
        // Both views lead to CashActivity once logged in.
        Intent intent;
        if (!BBCUtil.isLogin()) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), CashActivity.class);
        }
        activity.startActivity(intent);
    }




    //明文密文
    @OnClick(R.id.tv_look_my_pouch_money)
    public void clickYea() {
        // Flipped before being read, so the first tap turns the initial visible state into the
        // masked state.
        ifOpenPwd = !ifOpenPwd;
        if (ifOpenPwd) {
            iv_pwd_yea.setImageResource(R.mipmap.icon_pwd_open);
            // Visible-password variation shows the amounts as text.
            fragment_five_agent_today_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment_five_agent_current_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment_five_agent_last_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_pwd_yea.setImageResource(R.mipmap.icon_pwd_close);
            // The text class with the password variation makes each TextView mask its amount.
            fragment_five_agent_today_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment_five_agent_current_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment_five_agent_last_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.fragment_five_invitation_img)
    public void clickCopyInviteCode() {
        // Does nothing until user info has loaded, because the invite code comes from
        // userInfoBean.
        if (userInfoBean==null){return;}
        BBCUtil.copy(userInfoBean.getRandomCode(), activity);
        ToastUtil.show(activity, "已复制至剪切板");
    }


    //查看自己的订单
    @OnClick({R.id.tv_look_my_all_order,R.id.ll_dfk,R.id.ll_dfh,R.id.ll_ywc,R.id.ll_kf})
    public void clickOrderList(View view) {
        // A logged-out user gets the login screen and none of the order views open.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        Intent intent=null;
        // flag 0 opens all orders, 1 comes from ll_dfk, 2 from ll_ywc and 3 from ll_dfh; ll_kf
        // opens customer service instead of the order list.
        switch (view.getId()){
            case R.id.tv_look_my_all_order:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("flag", 0);
                break;
            case R.id.ll_dfk:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("flag", 1);
                break;
            case R.id.ll_ywc:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("flag", 2);
                break;
            case R.id.ll_dfh:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("flag", 3);
                break;
            case R.id.ll_kf:
                NNUtil.openCustomerServiceProductDetail(getActivity(),null);
                break;
        }

        if (intent!=null){
            activity.startActivity(intent);
        }

    }

    @OnClick(R.id.mine_tourist_avatar_linearLayout)
    public void clickShareImg(){
        // Logged-out users are sent to login, others to ShareDownActivity; both are started
        // through ActivityUtil.
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(),new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, ShareDownActivity.class);
        ActivityUtil.getInstance().start(activity,intent);
    }

    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainOrange);
        // Pull-to-refresh reruns the full reqData, and update hides the spinner again when a
        // result arrives.
        srl_home.setOnRefreshListener(() -> reqData());
    }


    @OnClick(R.id.fragment_five_tourist_avatar)
    public void clickLogin() {
        // Does nothing for a logged-in user.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            ActivityUtil.getInstance().start(getActivity(),intent);
        }
    }

    /**
     * 加载数据
     *
     * @param loading
     */
    private void loadData(boolean loading) {
        // Guards against the presenter not being created yet, because loadData is also reached
        // from handler messages and reqData.
        if (presenter == null) {
            return;
        }
        // The loading flag is passed on to reqHotGoods: reqData passes false, and the paging
        // handler passes true.
        presenter.reqHotGoods(loading);

    }


    public void reqData() {
        // User info is requested only when MMKV holds a non-empty USER_ID; order counts and hot
        // goods are requested in every case.
        if (!BBCUtil.isEmpty(MMKVUtil.getString("USER_ID"))) {
            presenter.reqDyUserInfo();
        }
        presenter.reqFindTradeCount();
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs reqData on every resume, so the counts and earnings are reloaded each time the
        // screen comes back.
        reqData();
    }

    //底部滑动
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {//加载下一页
                // Another page is loaded only while the presenter's haveMore flag is set, so extra
                // messages after the last page do nothing.
                if (((MainPresenter) presenter).haveMore) {
                    loadData(true);
                }
            }

            super.handleMessage(msg);
        }
    };

    //初始化 创业工具
    private List<PersonalAppIcon> getCygjList(){
        // Builds ten icons whose funcid is the loop index as a string, for example i 4 gives
        // funcid "4" with the coupon label and icon, matching the click switch in initView.
        List<PersonalAppIcon> personalAppIcons=new ArrayList<>();
        PersonalAppIcon appIcon;
        for (int i=0;i<10;i++){
            appIcon=new PersonalAppIcon();
            // Every tool is marked as needing login.
            appIcon.setNeedlogin("1");
            appIcon.setFuncid(String.valueOf(i));
            switch (i){
                case 0:
                    appIcon.setFuncname("实名认证");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_smrz);
                    break;
                case 1:
                    appIcon.setFuncname("我的市场");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_wdsc);
                    break;
                case 2:
                    appIcon.setFuncname("云仓库");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_yck);
                    break;
                case 3:
                    appIcon.setFuncname("电子协议");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_dzxy);
                    break;
                case 4:
                    appIcon.setFuncname("优惠券");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_yhq);
                    break;
                case 5:
                    appIcon.setFuncname("我的课程");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_wdkc);
                    break;
                case 6:
                    appIcon.setFuncname("操作步骤");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_czbz);
                    break;
                case 7:
                    appIcon.setFuncname("我的消息");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_wdxx);
                    break;
                case 8:
                    appIcon.setFuncname("联系客服");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_lxkf);
                    break;
                case 9:
                    appIcon.setFuncname("设置");
                    appIcon.setFuncicoResouce(R.mipmap.icon_mine_setting);
                    break;
            }
            personalAppIcons.add(appIcon);
        }
        return personalAppIcons;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineInfo(String action){
        if (REFRESH_MINE_INFO.equals(action)){
            reqData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
