/*
 * Shows a paged list of balance records for one type and month, with pull-to-refresh and loading
 * of further pages when the list is scrolled to the bottom. initView reads the type, month and
 * lookStatus arguments and wires up the refresh header and the scroll listener. initData, refresh,
 * scrolling and refersh all ask the CashPresenter for the list, and update receives the result,
 * appending it to data and showing or hiding the empty-state layout. The month sent in every
 * request is read from the hosting BalanceDetialActivity's public month field, so this fragment
 * must be hosted by that activity.
 */
package com.nn.videoshop.ui.mine;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.BalanceAdapter;
import com.nn.videoshop.bean.mine.BalanceInfoEntity;
import com.nn.videoshop.model.CashModel;
import com.nn.videoshop.presenter.CashPresenter;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class BalanceDetailFragment extends BaseLangFragment<CashPresenter> {
    @BindView(R.id.rv_balance)
    RecyclerView rvBalance;
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    private BaseLangActivity myActivity;
    private List<BalanceInfoEntity> data;
    private BalanceAdapter balanceAdapter;
    private int lookStatus = 0;
    private String type, month;
    private View footView;
    private AnimationDrawable animator;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_detial;
    }


    @Override
    public void initView() {
        // The loading view becomes the refresh header; its frame animation is started on refresh
        // and stopped three seconds after each update.
        View view = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        footView = LayoutInflater.from(activity).inflate(R.layout.lang_common_bottom, null);
        //下拉刷新
        View loadingLoadTop = view.findViewById(R.id.iv_loading_top);//刷新动画
        // If the background cannot be set or is not an AnimationDrawable, the error is only logged
        // and animator stays null.
        try {
            loadingLoadTop.setBackgroundResource(R.drawable.loading);
            animator = (AnimationDrawable) loadingLoadTop.getBackground();
        } catch (Exception e) {
            Log.e("0.0", e.toString());
        }
        mRefersh.setRefreshHeader(view);
        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {

                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        presenter.getBalanceList(type, ((BalanceDetialActivity) activity).month, false);
                    }
                }
            });

        }
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有相关的信息噢～");
        iv_no_data.setImageResource(R.mipmap.no_order);
        myActivity = (BaseLangActivity)activity;
        // getArguments() must be non-null here; BalanceDetialActivity sets the bundle for each tab
        // before the fragment is shown.
        type = getArguments().getString("type");
        month = getArguments().getString("month");
        lookStatus = getArguments().getInt("lookStatus");
        data = new ArrayList<>();
        // The adapter starts with its own empty list; update later hands it the data list through
        // setNewData.
        balanceAdapter = new BalanceAdapter(R.layout.item_balance_info, new ArrayList<>());
        rvBalance.setAdapter(balanceAdapter);
        rvBalance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on a scroll callback while the list is at the bottom and more pages may
                // follow, asking for the next page (the true flag).
                boolean atBottom = isSlideToBottom(rvBalance);
                if (atBottom && presenter.haveMore) {
                    presenter.getBalanceList(type, ((BalanceDetialActivity) activity).month, true);
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, (BaseLangActivity) activity, CashModel.class);
    }

    @Override
    public void initData() {
        presenter.getBalanceList(type, ((BalanceDetialActivity) activity).month, false);
    }


    @Override
    public void update(Observable o, Object arg) {
        // Every update hides the wait dialog and ends the refresh gesture, whichever call produced
        // it.
        myActivity.dismissWaitDialog();
        mRefersh.refreshComplete();
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        },3000);

        if ("getBalanceList".equals(arg)) {
            // A first page replaces the earlier rows; any other page is appended.
            if (((CashPresenter) presenter).pageIndex == 1) {
                data.clear();
            }
            data.addAll(((CashModel) ((CashPresenter) presenter).model).getBalanceInfoEntities());
            if (data.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
            balanceAdapter.setNewData(data);
            // The code assumes a page size of 10. With pageIndex 2 the whole list is redrawn; with
            // pageIndex 3, rows from 20 on are marked changed with a count of 30.
            if (((CashPresenter) presenter).pageIndex - 1==1){
                balanceAdapter.notifyDataSetChanged();
            }else{
                int start = (((CashPresenter) presenter).pageIndex - 1) * 10;
                int count = ((CashPresenter) presenter).pageIndex * 10;
                balanceAdapter.notifyItemRangeChanged(start, count);
            }
        }
    }

    /**
     * Stores the tab position, type and month without loading anything; refersh stores the same
     * values and then reloads.
     */
    public void setLookStatus(int lookStatus, String type, String month) {
        this.lookStatus = lookStatus;
        this.month = month;
        this.type = type;
    }

    public void refersh(int position, String type, String month) {
        this.lookStatus = position;
        this.month = month;
        this.type = type;
        // The reload starts again from the first page (false flag) and uses the activity's month
        // rather than the month argument.
        if (presenter != null)
            presenter.getBalanceList(type, ((BalanceDetialActivity) activity).month, false);
    }

    /**
     * 判断是否滑到底部
     * @param recyclerView RecyclerView
     * @return 是否到达底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // Compares the visible height plus the scrolled distance with the total content height.
        // For example, an extent of 400 and an offset of 600 against a range of 1000 counts as the
        // bottom.
        if (recyclerView == null){
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()){
            return true;
        }
        return false;
    }
}
