/*
 * Shows the user's coupons in a pull-to-refresh list and, when the fragment's type is 0, also lets
 * them redeem a code and transfer selected coupons to a phone number. Requests go through the
 * presenter, and results come back to update() with a request name that picks the UI change.
 * Coupon ids checked in the adapter collect in couponListId and are sent with the transfer
 * request. The selection is cleared on pull-to-refresh and after a successful transfer.
 * refreshData reads the type that initView sets.
 */
package com.nn.videoshop.ui.mine;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.CouponAdapter;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.model.CouponModel;
import com.nn.videoshop.presenter.CouponPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.dialog.GiveDialog;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * @Description:优惠券列表、兑换与转赠
 */

public class CouponFragment extends BaseLangFragment<CouponPresenter> {


    private View footView;
    /**
     * Frame animation from the refresh header, started on refresh and stopped 3 s after each
     * response; it stays null if the background cast fails.
     */
    private AnimationDrawable animator;


    @BindView(R.id.et_exchange)
    CleanableEditText etExchange;
    @BindView(R.id.ll_coupon_exchange)
    LinearLayout llCouponExchange;
    @BindView(R.id.lv_coupons)
    ListView lvCoupons;
    private List<Coupon> couponList;
    /**
     * Ids added when a coupon is checked and removed when unchecked; its size drives the give
     * button's label and enabled state.
     */
    private List<Long> couponListId;
    private CouponAdapter adapter;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_give)
    TextView tv_give;
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;

    /**
     * Read from the "type" argument: 0 shows the exchange bar and bottom give bar, and any other
     * value hides both.
     */
    private int type;
    /**
     * Holds the latest transfer dialog so it can be closed before a new one opens and after a
     * successful transfer.
     */
    private GiveDialog giveDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        // Needs a non-null arguments Bundle; a missing "type" key reads as 0.
        type = getArguments().getInt("type");


        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams)rl_nodata.getLayoutParams();
        // With the exchange bar shown, the empty-state view aligns to the list's top so it stays
        // below the bar; otherwise it aligns to the parent's top.
        if (type == 0) {
            llCouponExchange.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.lv_coupons);
        } else {
            llCouponExchange.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        couponList = new ArrayList<>();
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有优惠券噢～");
        iv_no_data.setImageResource(R.mipmap.nocoupon);
        couponListId = new ArrayList<>();

        final View loadingView = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        footView = LayoutInflater.from(activity).inflate(R.layout.lang_common_bottom, null);
        View iv_loading_top = loadingView.findViewById(R.id.iv_loading_top);
        try {
            iv_loading_top.setBackgroundResource(R.drawable.loading);
            animator = (AnimationDrawable) iv_loading_top.getBackground();
        } catch (Exception e) {
            Log.e("0.0", e.toString());
        }
        mRefersh.setRefreshHeader(loadingView);
        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        // Dropping the selection and resetting the button keeps the give count
                        // from pointing at coupons of the list about to be reloaded.
                        couponListId.clear();
                        tv_give.setEnabled(false);
                        tv_give.setText("转赠");
                        refreshData();
                    }

                }
            });
        }

        lvCoupons.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is only allowed when the list is scrolled to its very top
                mRefersh.setEnabled(false);
                // Refresh is enabled only when item 0 is first and its top sits at y 0; scrolled 5
                // px down, its top is -5 and refresh stays off.
                if (firstVisibleItem == 0) {
                    View topChildView = lvCoupons.getChildAt(0);
                    if (topChildView != null && topChildView.getTop() == 0) {
                        mRefersh.setEnabled(true);
                    }
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new CouponPresenter(this, (BaseLangActivity) activity, CouponModel.class);
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void update(Observable o, Object arg) {
        ((BaseLangActivity) activity).dismissWaitDialog();

        // Every response, whatever its name, ends the refresh and the wait dialog; the header
        // animation keeps running 3000 ms longer.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000L);

        if ("reqCouponList".equals(arg)) {
            // The same list object given to the adapter is refilled in place, so a later
            // notifyDataSetChanged shows the new rows.
            couponList.clear();
            couponList.addAll(((CouponModel) presenter.model).getCouponList());
            if (adapter == null) {
                adapter = new CouponAdapter(getActivity(), couponList, presenter);
                adapter.setType(type);
                lvCoupons.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            if (couponList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
            // The listener is set again after each list load; the newest one replaces the earlier
            // one.
            adapter.setOnItemClickListener(new CouponAdapter.onItemClickListener() {
                @Override
                public void onItemClick(long couponId, boolean isCheck) {
                    if (isCheck) {
                        couponListId.add(Long.valueOf(couponId));
                    } else {
                        // Boxing to Long calls remove(Object), so the first equal id is removed
                        // rather than an index.
                        couponListId.remove(Long.valueOf(couponId));
                    }
                    if (couponListId.size() > 0) {
                        tv_give.setEnabled(true);
                        // With three coupons checked the label becomes "转赠（3）".
                        tv_give.setText("转赠（" + couponListId.size() + "）");
                    } else {
                        tv_give.setEnabled(false);
                        tv_give.setText("转赠");
                    }

                }
            });


        } else if ("reqChangeCoupon".equals(arg)) {
            ToastUtil.show(activity, "兑换成功");
            //先刷新优惠券列表
            presenter.reqCouponList(type, false);

        } else if ("reqGiveCoupon".equals(arg)) {
            ToastUtil.show(activity, "转赠成功");
            // A successful transfer closes the dialog, clears the selection, reloads the list and
            // disables the give button until coupons are checked again.
            giveDialog.dismiss();
            giveDialog.cancel();
            couponListId.clear();
            //先刷新优惠券列表
            presenter.reqCouponList(type, false);
            tv_give.setText("转赠");
            tv_give.setEnabled(false);
        }

    }


    /**
     * A tap on et_exchange is bound but has no effect.
     */
    @OnClick({R.id.btn_exchange, R.id.et_exchange, R.id.tv_give})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                String couponCode = etExchange.getText().toString().trim();
                // The code is trimmed first, so input made only of spaces gets the "enter a code"
                // toast.
                if (BBCUtil.isEmpty(couponCode)) {
                    ToastUtil.show(activity, "请输入兑换码");
                    return;
                }
                presenter.reqChangeCoupon(couponCode);
                break;
            case R.id.et_exchange:
                break;
            case R.id.tv_give:
                if (giveDialog != null) {
                    giveDialog.dismiss();
                    giveDialog.cancel();

                }
                // Confirming sends the entered phone with the current couponListId; cancelling
                // sends nothing.
                giveDialog = new GiveDialog(((CouponPresenter) presenter).activity, R.style.dialog_lhp,
                        new GiveDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String phone) {
                                if (confirm) {
                                    presenter.reqGiveCoupon(phone, couponListId);
                                }

                            }
                        });
                giveDialog.show();
                break;
        }
    }

    /**
     * Does nothing unless both the activity and the presenter exist; the wait dialog it shows is
     * dismissed in update().
     */
    public void refreshData() {
        if (activity != null) {
            if(presenter!=null) {
            ((BaseLangActivity) activity).showWaitDialog();
            presenter.reqCouponList(type, false);
        }
        }
    }

}
