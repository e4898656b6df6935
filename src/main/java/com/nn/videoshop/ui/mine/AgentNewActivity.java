/*
 * Shows a searchable, sortable and filterable list of team members for the current user, loaded
 * page by page through MinePresenter, and lets the user edit each member's remark name. The search
 * key, sort field, sort direction and type filter are kept in fields, and every request passes all
 * of them, whether it comes from the first load, a pull-to-refresh, scrolling to the bottom, a
 * sort or filter tap, or the search button. Results come back through update() when the model
 * reports "reqTeamNew", which copies the model's list into the adapter. A row tap opens
 * UpdateNickActivity, and onActivityResult writes the returned remark into the row that was
 * tapped.
 */
package com.nn.videoshop.ui.mine;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.AgentNewAdapter;
import com.nn.videoshop.bean.mine.MyTeamTotalDetailnfo;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.myinterface.SelectI;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.LevelSelPop;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AgentNewActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.phone_edit)
    EditText phone_edit;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.iv_fans_type)
    ImageView iv_fans_type;

    @BindView(R.id.iv_fans)
    ImageView iv_fans;

    @BindView(R.id.tv_add_time)
    TextView tv_add_time;

    @BindView(R.id.tv_fans)
    TextView tv_fans;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.recy_details)
    RecyclerView recy_details;

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;

    @BindView(R.id.network_mask)
    LinearLayout network_mask;

    @BindView(R.id.refresh_btn)
    TextView refresh_btn;

    /**
     * Filled in place from the model in update() and shared with the adapter, so both see the same
     * rows.
     */
    private List<MyTeamTotalDetailnfo> list;
    private AgentNewAdapter adapter;
    private View footView;
    /**
     * Taken from the launching Intent; 0 starts with no type filter, and any other value starts
     * filtered to type "1" (see initData).
     */
    private int index;
    private LevelSelPop levelSelPop;
    /**
     * Toggle state for the join-time sort: 1 means the next tap sorts ascending, 2 means
     * descending. It starts at 1 because the default sort is already createTime desc, so the first
     * tap switches to ascending.
     */
    private int positionOne = 1;
    /**
     * Toggle state for the count sort; it starts at 2, so the first tap on that column sorts
     * descending.
     */
    private int positionTwo = 2;
    private String title = "";//当前标题
    /**
     * An empty string means no filter and is sent to the presenter as is; the popup sets "0" or
     * "1".
     */
    private String ifBillVip = "";//0注册用户   1短视频带货达人
    /**
     * The defaults createTime/desc match the arrow icons before any sort tap.
     */
    private String order = "createTime";
    private String sort = "desc";
    private String key = "";
    private AnimationDrawable animator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_agent;
    }

    @Override
    public void initView() {
        initTitleBar(true, "市场详情");
        // The title extra is used only in the search hint.
        title = getIntent().getStringExtra("title");
        index = getIntent().getIntExtra("index", 0);
        phone_edit.setHint("请输入" + title + "的昵称或手机号码");
        list = new ArrayList<>();
        recy_details.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AgentNewAdapter(this, list);
        recy_details.setAdapter(adapter);
        adapter.setOnItemClickListener(new AgentNewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Kept so onActivityResult knows which row gets the returned remark; it assumes
                // the list has not been reloaded in between.
                currentPosition = position;
                String nickName = list.get(position).getNickName().trim();
                String nickToShow;
                // An existing remark takes precedence over the nickname as the prefilled text.
                if (!BBCUtil.isEmpty(list.get(position).getRemarkName())) {
                    nickToShow = list.get(position).getRemarkName();
                } else {
                    nickToShow = nickName;
                }
                Intent intent = new Intent(AgentNewActivity.this, UpdateNickActivity.class);
                intent.putExtra("type", 222);
                intent.putExtra("nickname", nickToShow);
                intent.putExtra("xjUserId", list.get(position).getId());
                intent.putExtra("title", "修改备注");
                intent.putExtra("hint", "请输入备注");
                intent.putExtra("alert", "注意：与一键小铺业务冲突的昵称，一键小铺将有权收回");
                intent.putExtra("id", list.get(position).getId());
                startActivityForResult(intent, REQ_UPDATEREMARK);
            }
        });
        footView = LayoutInflater.from(this).inflate(R.layout.lang_common_bottom, null);

        View topView = LayoutInflater.from(this).inflate(R.layout.include_loading, null);

        View mImgTop = topView.findViewById(R.id.iv_loading_top);
        //设置刷新头部图片
        try {
            mImgTop.setBackgroundResource(R.drawable.loading);
            animator = (AnimationDrawable) mImgTop.getBackground();
        } catch (Exception ex) {
            Log.e("0.0", ex.toString());

        }
        mRefersh.setRefreshHeader(topView);
        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        // false requests the list again from the first page with the current key,
                        // order, sort and filter.
                        presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                    }
                }
            });
        }
        recy_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on a scroll callback while the list is at the bottom and more pages may
                // follow. true asks the presenter for the next page.
                if (presenter.haveMore && isSlideToBottom(recy_details)) {
                    //加载下一页
                    presenter.reqAgentDetail(index, key, order, sort, ifBillVip, true);
                }
            }
        });
        // The mask stays visible until update() receives a non-empty list.
        network_mask.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // Index 0 sends an empty filter and shows the generic label; any other index fixes the
        // filter to "1" before the first request.
        if (index == 0) {
            tv_type.setText("粉丝类型");
            presenter.reqAgentDetail(index, key, order, sort, "", false);
        } else {
            tv_type.setText("短视频带货达人");
            ifBillVip = "1";
            presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        // These three steps run for every notification, whatever arg is. The refresh animation is
        // stopped 3000 ms after the response.
        dismissWaitDialog();
        mRefersh.refreshComplete();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);

        if ("reqTeamNew".equals(arg)) {
            list.clear();
            // The model's list replaces the whole local list, so it is expected to hold every page
            // loaded so far, not just the latest one.
            list.addAll(((MineModel) presenter.model).getList());
            // An empty result shows the mask (with its refresh button) instead of the list.
            if (list.size() > 0) {
                network_mask.setVisibility(View.GONE);
                recy_details.setVisibility(View.VISIBLE);
            } else {
                network_mask.setVisibility(View.VISIBLE);
                recy_details.setVisibility(View.GONE);
            }
            adapter.setData(list);
            if (presenter.pageIndex == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Pages are assumed to hold 10 rows. For example, on pageIndex 3 with 27 rows,
                // start = 20, and rows 20 to 26 (7 rows) are reported as inserted.
                int start = (presenter.pageIndex - 1) * 10;
                adapter.notifyItemRangeInserted(start, list.size() - start);
            }

        }

    }


    @OnClick({R.id.li_add_time, R.id.li_fans, R.id.li_fans_type, R.id.select, R.id.refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sorts by join time. The count column's icon and colour are reset, but positionTwo is
            // kept, so that column resumes its own toggle when tapped again. Each tap flips
            // positionOne and sends the new direction with the current search text.
            case R.id.li_add_time:
                order = "createTime";
                iv_fans.setImageResource(R.mipmap.fragment_team_default);
                tv_add_time.setTextColor(getResources().getColor(R.color.black));
                tv_fans.setTextColor(getResources().getColor(R.color.color_666666));
                iv_fans_type.setImageResource(R.mipmap.icon_team_arrow_down);
                tv_type.setTextColor(getResources().getColor(R.color.color_666666));
                key = phone_edit.getText().toString();
                switch (positionOne) {
                    case 1://升序
                        iv_add.setImageResource(R.mipmap.fragment_team_top);
                        positionOne = 2;
                        sort = "asc";
                        presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                        break;
                    case 2://降序
                        iv_add.setImageResource(R.mipmap.fragment_team_bottom);
                        positionOne = 1;
                        sort = "desc";
                        presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                        break;

                }
                break;
            // The popup is created once, preselected from ifBillVip ("" maps to -1), and later
            // taps show or hide it with the matching arrow icon.
            case R.id.li_fans_type:
                if (levelSelPop == null) {
                    // This local list holds only the popup labels and shadows the field of the
                    // same name.
                    List<String> list = new ArrayList<>();
                    list.add("注册用户");
                    list.add("短视频带货达人");
                    levelSelPop = new LevelSelPop(this, list, ifBillVip.equals("") ? -1 : Integer.parseInt(ifBillVip), new SelectI() {
                        @Override
                        public void selectStr(String s) {
                            // It is reset first, so a label that matches neither case clears the
                            // filter and restores the generic label.
                            ifBillVip = "";
                            switch (s) {
                                case "注册用户":
                                    ifBillVip = "0";
                                    break;
                                case "短视频带货达人":
                                    ifBillVip = "1";
                                    break;
                            }
                            if (!ifBillVip.equals("")) {
                                tv_type.setText(s);
                            } else {
                                tv_type.setText("粉丝类型");
                            }
                            key = phone_edit.getText().toString();
                            presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                            iv_fans_type.setImageResource(R.mipmap.icon_team_arrow_down);
                            levelSelPop.dismiss();
                        }
                    });
                }
                if (levelSelPop.isShowing()) {
                    iv_fans_type.setImageResource(R.mipmap.icon_team_arrow_down);
                    levelSelPop.dismiss();
                } else {
                    iv_fans_type.setImageResource(R.mipmap.icon_team_arrow_up);
                    levelSelPop.showWindow(iv_fans_type);
                }
                break;
            // Sorts by the "acnt" field, with the same toggle scheme as join time, but driven by
            // positionTwo and the iv_fans icon.
            case R.id.li_fans:
                order = "acnt";
                iv_add.setImageResource(R.mipmap.fragment_team_default);
                tv_add_time.setTextColor(getResources().getColor(R.color.color_666666));
                tv_fans.setTextColor(getResources().getColor(R.color.black));
                iv_fans_type.setImageResource(R.mipmap.icon_team_arrow_down);
                tv_type.setTextColor(getResources().getColor(R.color.color_666666));
                key = phone_edit.getText().toString();
                switch (positionTwo) {
                    case 1://升序
                        iv_fans.setImageResource(R.mipmap.fragment_team_top);
                        positionTwo = 2;
                        sort = "asc";
                        presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                        break;
                    case 2://降序
                        iv_fans.setImageResource(R.mipmap.fragment_team_bottom);
                        positionTwo = 1;
                        sort = "desc";
                        presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                        break;
                }
                break;
            // Searches with the edit text while keeping the current sort and filter.
            case R.id.select:
                key = phone_edit.getText().toString();
                presenter.reqAgentDetail(index, key, order, sort, ifBillVip, false);
                break;
            // This button sits in the empty-list mask and opens ShareDownActivity instead of
            // reloading.
            case R.id.refresh_btn:
                Intent intent = new Intent(AgentNewActivity.this, ShareDownActivity.class);
                ActivityUtil.getInstance().start(AgentNewActivity.this, intent);
                break;
        }
    }


    /**
     * 是否滑动到底部
     *
     * @param recycler_content
     * @return
     */
    private boolean isSlideToBottom(RecyclerView recycler_content) {
        // Bottom means the visible extent plus the scroll offset reaches the total range. For
        // example, extent 800 + offset 1200 >= range 2000 is true.
        if (recycler_content == null) return false;
        return recycler_content.computeVerticalScrollExtent() + recycler_content.computeVerticalScrollOffset() >= recycler_content.computeVerticalScrollRange();
    }

    private int currentPosition = 0;
    public final static int REQ_UPDATEREMARK = 1;

    /**
     * 修改备注参数返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave the row unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_UPDATEREMARK:
                if (data != null) {
                    String nickname = data.getStringExtra("nickname");
                    // The "nickname" extra returned by the editor is stored as the remark on the
                    // row at currentPosition, and only that row is redrawn.
                    list.get(currentPosition).setRemarkName(nickname);
                    adapter.notifyItemChanged(currentPosition);
                }
                break;
        }
    }
}
